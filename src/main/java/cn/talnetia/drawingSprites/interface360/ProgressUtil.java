/*
 * Thin helpers around Android's ProgressDialog: show opens a dialog, setText relabels an open one
 * and swaps its cancel listener, and dismiss closes one, tolerating null.
 */
package cn.talnetia.drawingSprites.interface360;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The cancellable wait dialog shown while a login request runs.
 */
public class ProgressUtil {

    public static ProgressDialog show(Context context, String title, String message,
            DialogInterface.OnCancelListener onCancel) {
        // The two true flags make the spinner indeterminate and let Back cancel it, which runs
        // onCancel.
        return ProgressDialog.show(context, title, message, true, true, onCancel);
    }

    public static void setText(ProgressDialog dialog, String title, String message,
            DialogInterface.OnCancelListener onCancel) {
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setOnCancelListener(onCancel);
    }

    public static void dismiss(ProgressDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
