/*
 * Views the all-goods search presenter needs: host activity, search box, keyword line and search
 * icon.
 */
package com.renrara.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.renrara.shoppingguide.ui.widget.CleanableEditText;

/**
 * The all-goods search page as its presenter sees it.
 */
public interface AllSearchView {

    Activity getHostActivity();

    CleanableEditText getSearchEditText();

    LinearLayout getKeywordTextLayout();

    TextView getKeywordTextView();

    LinearLayout getSearchIconLayout();
}
