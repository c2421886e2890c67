/*
 * Shows a short toast, or creates, wires and shows a PickNameCountDialog.
 */
package com.pelrorio.namechild.utils;

import android.content.Context;
import android.widget.Toast;

import com.pelrorio.namechild.dialog.PickNameCountDialog;

public class DialogUtils {
    public static void showShortPromptToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static PickNameCountDialog showPickNameCountDialog(Context context, PickNameCountDialog.OnNameSizeSetListener listener) {
        PickNameCountDialog dialog = new PickNameCountDialog(context);
        // The listener is set before show so it is in place before the user can pick; the dialog
        // is returned so the caller can dismiss it.
        dialog.setOnNameSizeSetListener(listener);
        dialog.show();
        return dialog;
    }
}
