package com.renrara.shoppingguide.ui.widget.dialog.confirm;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builds the app's confirm dialog: a message with confirm and cancel buttons.
 */
public class ConfirmDialogBuilder extends AlertDialog.Builder {

    public ConfirmDialogBuilder(Context context) {
        super(context);
    }
}
