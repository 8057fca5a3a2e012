package com.seldelix.new_imageedit_28.utils;

import android.content.Context;

import com.jsbz.bjt.R;

public class VTBStringUtils {
    /** The text that tells why the storage permission is asked. */
    public static String getPersmissionsPrompt(Context context) {
        return context.getString(R.string.permission_prompt);
    }
}
