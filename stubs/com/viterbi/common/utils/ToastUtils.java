// Stand-in for the base framework's toast helper (outside code that no registry serves).
package com.viterbi.common.utils;

import com.viterbi.common.util.ToastUtil;

public class ToastUtils {
    public static void showShort(String text) {
        ToastUtil.show(text);
    }
}
