/*
 * Abstract base for a checkable item view in the vertical tab layout; it only forwards the context
 * constructor.
 */
package com.renrara.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class VerticalTabItemView extends FrameLayout implements Checkable {

  public VerticalTabItemView(Context context) {
    super(context);
  }

}
