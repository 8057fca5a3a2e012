// Stand-in for the base framework's confirm dialog answers (outside code that no registry serves).
package com.viterbi.common.widget.dialog;

/** The answers of the confirm dialog that DialogUtil shows. */
public class ConfirmDialog {
    public interface OnDialogClickListener {
        void onConfirm();

        void cancel();
    }
}
