// Stand-in for the base framework's log helper (outside code that no registry serves).
package com.viterbi.common.util;

import android.util.Log;

public class LogUtil {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
