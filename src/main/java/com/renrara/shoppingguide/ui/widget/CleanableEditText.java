/*
 * Adds nothing to EditText: both constructors only pass their arguments on, so it behaves as a
 * plain EditText.
 */
package com.renrara.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search pages' input box.
 */
public class CleanableEditText extends EditText {

    public CleanableEditText(Context context) {
        super(context);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
