// Stand-in for the base framework's permission helper (outside code that no registry serves).
package com.viterbi.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.Toast;

public class PermissionUtil {
    private static final int REQUEST_CODE = 0x7e57;
    private static PermissionCallback pending;

    /**
     * Reports at once when every permission is held. Otherwise it first explains why (when
     * explain is set; cancelling the explanation reports a refusal), then asks the system, showing
     * the prompt meanwhile when showPrompt is set, and reports the user's answer.
     */
    public static void requestPermissions(Activity activity, boolean explain, boolean showPrompt, String title,
                                          String message, boolean cancelable, String prompt,
                                          PermissionCallback callback, String... permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (allGranted) {
            callback.onResult(true);
        } else if (explain) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                            ask(activity, showPrompt, prompt, callback, permissions))
                    .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onResult(false))
                    .show();
        } else {
            ask(activity, showPrompt, prompt, callback, permissions);
        }
    }

    private static void ask(Activity activity, boolean showPrompt, String prompt, PermissionCallback callback,
                            String... permissions) {
        if (showPrompt) {
            Toast.makeText(activity, prompt, Toast.LENGTH_LONG).show();
        }
        pending = callback;
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    /** Hands the system's answer, passed on by BaseActivity, to the waiting callback. */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        PermissionCallback callback = pending;
        pending = null;
        callback.onResult(allGranted);
    }

    public interface PermissionCallback {
        void onResult(boolean isAllGranted);
    }
}
