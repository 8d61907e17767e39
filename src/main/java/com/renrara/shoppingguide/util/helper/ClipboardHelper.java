package com.renrara.shoppingguide.util.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.renrara.shoppingguide.ShoppingGuideApp;

/**
 * Reads the text on the system clipboard.
 */
public class ClipboardHelper {

    /**
     * @return the clipboard's text, or "" when it holds none
     */
    public static String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) ShoppingGuideApp.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) {
            return "";
        }
        return clip.getItemAt(0).getText().toString();
    }
}
