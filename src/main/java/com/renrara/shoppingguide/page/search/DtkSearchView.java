package com.renrara.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.renrara.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The site search page as its presenter sees it: the search bar, the hot word, category and
 * history groups with their flow layouts, and the related-word list.
 */
public interface DtkSearchView {

    Activity getHostActivity();

    Intent getHostIntent();

    CleanableEditText getSearchEditText();

    LinearLayout getKeywordTextLayout();

    TextView getKeywordTextView();

    LinearLayout getSearchIconLayout();

    LinearLayout getHotListLayout();

    LinearLayout getCategoryListLayout();

    LinearLayout getHistoryListLayout();

    TagFlowLayout getHotFlowLayout();

    TagFlowLayout getCategoryFlowLayout();

    TagFlowLayout getHistoryFlowLayout();

    LinearLayout getClearHistoryLayout();

    RelativeLayout getRelativeWordLayout();

    ListView getRelativeWordListView();
}
