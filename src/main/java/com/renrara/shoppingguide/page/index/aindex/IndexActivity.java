package com.renrara.shoppingguide.page.index.aindex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.cache.local.CategoryIdStore;
import com.renrara.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.renrara.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.renrara.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.renrara.shoppingguide.page.index.home.IndexHomeFragment;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.renrara.shoppingguide.page.index.personal.IndexPersonalFragment;

/**
 * The main screen: a bottom bar over the six tab pages. The chosen tab is shown and told it is
 * visible; the back key goes to the shown tab first, other keys to the system. The start data
 * (hot words and today's categories) is fetched when the screen is made. A push carries a category
 * id in the extra push_cid, which the home page selects once its tabs are built.
 */
public class IndexActivity extends FragmentActivity implements View.OnClickListener {

    public static final String EXTRA_PUSH_CID = "push_cid";

    public static boolean hasPush = false;

    private final Fragment[] tabs = new Fragment[6];
    private LinearLayout bottomBar;
    private int current = -1;
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        bottomBar = (LinearLayout) findViewById(R.id.linear_index_bottom_bar);
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            bottomBar.getChildAt(i).setOnClickListener(this);
        }
        String pushCid = getIntent().getStringExtra(EXTRA_PUSH_CID);
        if (pushCid != null) {
            CategoryIdStore.setCid(pushCid);
            hasPush = true;
        }
        HotSearchHolder.clearStartData();
        showTab(0);
        refreshState();
    }

    /**
     * Coming back to the main screen shows the current tab again, so it can refresh.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (resumed) {
            tabs[current].setUserVisibleHint(true);
        }
        resumed = true;
    }

    @Override
    public void onClick(View v) {
        showTab(bottomBar.indexOfChild(v));
    }

    public void showTab(int index) {
        if (index == current || index < 0) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment previous = current >= 0 ? tabs[current] : null;
        if (previous != null) {
            transaction.hide(previous);
        }
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            transaction.add(R.id.frame_index_content, tabs[index], "index_tab_" + index);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commit();
        current = index;
        if (previous != null) {
            previous.setUserVisibleHint(false);
        }
        tabs[index].setUserVisibleHint(true);
        markShownTab();
    }

    private Fragment newTab(int index) {
        String tag = "index_tab_" + index;
        switch (index) {
            case 0:
                return IndexHomeFragment.newInstance(tag);
            case 1:
                return IndexCategoryPro1Fg.newInstance();
            case 2:
                return IndexDdqNewFragment.newInstance(tag);
            case 3:
                return IndexNineNewFragment.newInstance(tag);
            case 4:
                return IndexCollectFragment.newInstance(tag);
            default:
                return IndexPersonalFragment.newInstance(tag);
        }
    }

    /**
     * Fetches the start data again; the home tabs are rebuilt when it arrives.
     */
    public void refreshState() {
        HotSearchHolder.loadStartData(this, this::refreshViews);
    }

    /**
     * Marks the shown tab in the bottom bar and shows the home page's search word and promotion.
     */
    public void refreshViews() {
        markShownTab();
        IndexHomeFragment home = (IndexHomeFragment) tabs[0];
        if (home.getSearchKeywordView() != null) {
            new HotSearchHolder(home).afterInit();
        }
    }

    private void markShownTab() {
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            ((TextView) bottomBar.getChildAt(i)).setTextColor(getResources().getColor(
                    i == current ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed;
        switch (current) {
            case 0:
                consumed = IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                consumed = IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
                break;
            case 2:
                consumed = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                consumed = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            case 5:
                consumed = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
            default:
                consumed = false;
        }
        if (!consumed && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
