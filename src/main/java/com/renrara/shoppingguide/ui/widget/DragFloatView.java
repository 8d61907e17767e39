/*
 * Moves itself by how far the finger travels in screen coordinates, adding each raw delta to its
 * translation so that its layout position stays the same.
 */
package com.renrara.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The home page's floating activity badge; it follows the finger when dragged.
 */
public class DragFloatView extends FrameLayout {

    private float lastX, lastY;

    public DragFloatView(Context context) {
        super(context);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - lastX);
            setTranslationY(getTranslationY() + event.getRawY() - lastY);
        }
        // Stored after every event, ACTION_DOWN included, so the first move is measured from where
        // the finger landed. Returning true keeps the rest of the gesture coming here.
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
