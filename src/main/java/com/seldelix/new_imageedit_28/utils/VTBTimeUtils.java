package com.seldelix.new_imageedit_28.utils;

public class VTBTimeUtils {
    /** The current time in milliseconds. */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
