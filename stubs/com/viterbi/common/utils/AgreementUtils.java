// Stand-in for the base framework's agreement store (outside code that no registry serves).
package com.viterbi.common.utils;

import android.content.Context;

/** Keeps whether the user agreed to the privacy policy and the user agreement. */
public class AgreementUtils {
    private static final String PREFS = "agreement";
    private static final String AGREED = "agreed";

    public static boolean isAgreed(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(AGREED, false);
    }

    public static void setAgreed(Context context, boolean agreed) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(AGREED, agreed).apply();
    }
}
