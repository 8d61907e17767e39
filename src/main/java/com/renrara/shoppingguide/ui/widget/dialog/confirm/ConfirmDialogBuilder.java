package com.renrara.shoppingguide.ui.widget.dialog.confirm;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * Builds the app's confirm dialog: a message with confirm and cancel buttons (an empty button
 * text takes the system's OK or Cancel, so the button still shows).
 */
public class ConfirmDialogBuilder extends AlertDialog.Builder {

    public ConfirmDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return super.setPositiveButton(TextUtils.isEmpty(text) ? getContext().getText(android.R.string.ok) : text, listener);
    }

    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return super.setNegativeButton(TextUtils.isEmpty(text) ? getContext().getText(android.R.string.cancel) : text, listener);
    }
}
