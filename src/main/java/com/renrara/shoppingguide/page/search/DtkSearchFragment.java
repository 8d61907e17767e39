/*
 * Search start screen that hands its bound header, related-word and tag-section views to a
 * DtkSearchPresenter, which does the loading and searching. ButterKnife fills the fields in
 * onCreateView, and initPresenter creates the presenter. initViews then marks the fragment
 * prepared and calls lazyLoad, which asks the presenter for data and search words only once per
 * fragment instance, while onResume calls presenter.refresh on every resume. The getters give the
 * presenter the views it works on, and showKeyword puts a keyword into the input and the label and
 * starts a search.
 */
package com.renrara.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;
import com.renrara.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.renrara.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.renrara.shoppingguide.ui.fragment.base.BaseFragment;
import com.renrara.shoppingguide.ui.widget.CleanableEditText;
import com.renrara.shoppingguide.util.helper.KeyboardHelper;
import com.xckj.stat.sdk.page.PageStat;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, DtkSearchView {
    private static String TAG = DtkSearchFragment.class.getSimpleName();
    private DtkSearchPresenter presenter;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;
    /**
     * Set once lazyLoad has run its two loads and never cleared, so those loads happen at most
     * once per instance.
     */
    private boolean loaded = false;

    /**
     * Same construction as AllSearchFragment.newInstance: the source string goes into the
     * arguments under "category_tag".
     */
    public static DtkSearchFragment newInstance(String keyword_source) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", keyword_source);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container,
                     Bundle savedInstanceState) {
        // Inflates the dtk search layout without attaching it to container; binding waits for
        // onCreateView.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Bound right after super.onCreateView returns, so the @Bind fields point at the views
        // just inflated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int page) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike AllSearchFragment, this onStart does no clipboard check; it only starts the page
        // statistic named by TAG.
        PageStat.onPageStart(TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so presenter must already exist from
        // initPresenter.
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the statistic only if the page had been visible, pairing with onPageStart in
        // onStart.
        if (wasVisible) {
            PageStat.onPageEnd();
        }
    }

    /**
     * lazyLoad data，只加载一次
     */
    @Override
    protected void lazyLoad() {
        // Loads only when visible, prepared by initViews and not yet loaded. loaded is set after
        // both calls, so any later call from either side does nothing; for example, a second
        // visibility change reloads nothing.
        if (isVisibleToUser && isPrepared && !loaded) {
            presenter.loadData();
            presenter.loadSearchWords();
            loaded = true;
        }
    }

    /**
     * 初始化Listener
     */
    @Override
    protected void initViews() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    // The soft keyboard is switched through the input before the host activity
                    // finishes; the null check covers views that are already unbound.
                    KeyboardHelper.switchSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Marked prepared first, so lazyLoad can load right away if the fragment is already
        // visible.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    /**
     * 解绑
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 获取输入的关键词
     *
     * @return
     */
    public String getSearchKeyword() {
        // Returns the trimmed input text, for example " bag " gives "bag", or an empty string when
        // the input is unbound.
        String keyword = "";
        if (edtSearchKeyword != null) {
            keyword += edtSearchKeyword.getText().toString();
            keyword = keyword.trim();
        }
        return keyword;
    }

    /**
     * 获取FragmentActivity
     *
     * @return
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * 获取Activity的Intent
     *
     * @return
     */
    @Override
    public Intent getHostIntent() {
        // Reads the intent from the host activity, so activity must be set.
        return activity.getIntent();
    }

    /**
     * 获取输入框对象
     *
     * @return
     */
    @Override
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    /**
     * 获取关键词展示的LinearLayout容器
     *
     * @return
     */
    @Override
    public LinearLayout getKeywordTextLayout() {
        return linearSearchTvBac;
    }

    /**
     * 获取关键词dis对象
     *
     * @return
     */
    @Override
    public TextView getKeywordTextView() {
        return tvSearchKeyword;
    }

    /**
     * 获取右侧搜索按钮
     *
     * @return
     */
    @Override
    public LinearLayout getSearchIconLayout() {
        return linearRightIconSearch;
    }

    /**
     * 获取热搜容器
     *
     * @return
     */
    @Override
    public LinearLayout getHotListLayout() {
        // The hot, category and history getters each return one section's container or
        // TagFlowLayout, so the presenter can reach each section's container and its tags
        // separately.
        return linearHotList;
    }

    /**
     * 获取类目容器对象
     *
     * @return
     */
    @Override
    public LinearLayout getCategoryListLayout() {
        return linearCategoryList;
    }

    /**
     * 获取历史容器对象
     *
     * @return
     */
    @Override
    public LinearLayout getHistoryListLayout() {
        return linearHistoryList;
    }

    /**
     * 获取热搜流标签布局
     *
     * @return
     */
    @Override
    public TagFlowLayout getHotFlowLayout() {
        return flowlayoutSearchHot;
    }

    /**
     * 获取类目流标签布局
     *
     * @return
     */
    @Override
    public TagFlowLayout getCategoryFlowLayout() {
        return flowlayoutSearchCategory;
    }

    /**
     * 获取历史流标签布局
     *
     * @return
     */
    @Override
    public TagFlowLayout getHistoryFlowLayout() {
        return flowlayoutSearchHistory;
    }

    /**
     * 获取清空历史容器对象
     *
     * @return
     */
    @Override
    public LinearLayout getClearHistoryLayout() {
        return linearClearHistory;
    }

    /**
     * 获取关联词布局
     *
     * @return
     */
    @Override
    public RelativeLayout getRelativeWordLayout() {
        // The related-word container and its ListView are handed out apart from the tag sections.
        return layout_search_word_relative;
    }

    /**
     * 获取关联词列表
     *
     * @return
     */
    @Override
    public ListView getRelativeWordListView() {
        return list_relative_search_word;
    }

    /**
     * 传递关键词
     *
     * @param keyword
     */
    public void showKeyword(String keyword) {
        // Only non-null, non-empty keywords pass; the length check repeats the empty check.
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            //拼装成Goods_Search_Hot_New对象，为了传递给presenter
            Goods_Search_Hot_New top_keyword = new Goods_Search_Hot_New();
            top_keyword.setAct(1);
            top_keyword.setName(keyword);
            top_keyword.setDescribe(keyword);
            // The input and the label both show the keyword, and the cursor moves to its end
            // (index 3 for "bag") before the presenter searches; the views must still be bound
            // here.
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.searchKeyword(top_keyword);
        }
    }
}
