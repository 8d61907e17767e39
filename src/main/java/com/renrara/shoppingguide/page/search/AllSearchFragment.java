/*
 * Search screen that hands its bound views to an AllSearchPresenter and offers to search for text
 * found on the clipboard. ButterKnife fills the view fields in onCreateView, and initPresenter
 * creates the presenter. initViews then marks the fragment prepared and calls lazyLoad, which asks
 * the presenter to load once the fragment is both prepared and visible. onStart and onResume
 * compare the clipboard with the last stored keyword and may show a confirm dialog whose positive
 * button passes the text to the presenter. showKeyword lets other code put a keyword into the
 * input and the label and start a search in one step.
 */
package com.renrara.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.data.local.LastKeywordStore;
import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;
import com.renrara.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.renrara.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.renrara.shoppingguide.ui.fragment.base.BaseFragment;
import com.renrara.shoppingguide.ui.widget.CleanableEditText;
import com.renrara.shoppingguide.ui.widget.dialog.confirm.ConfirmDialogBuilder;
import com.renrara.shoppingguide.util.helper.ClipboardHelper;
import com.renrara.shoppingguide.util.helper.KeyboardHelper;
import com.xckj.stat.sdk.page.PageStat;

public class AllSearchFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, AllSearchView {
    private static String TAG = AllSearchFragment.class.getSimpleName();
    private AllSearchPresenter presenter;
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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;
    /**
     * Set true in onStart and false in onInvisible; onResume rechecks the clipboard only while it
     * is true.
     */
    private boolean resumed = false;

    public static AllSearchFragment newInstance(String keyword_source) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag", keyword_source);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initRootView(LayoutInflater inflater, ViewGroup container,
                     Bundle savedInstanceState) {
        // Only inflates, without attaching to container; the @Bind fields are filled later in
        // onCreateView.
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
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
        // The clipboard is checked before resumed is set, and onResume, which follows onStart,
        // checks again; if the store returns the keyword this first call saved, that second check
        // shows no dialog.
        promptClipboardSearch();
        resumed = true;
        PageStat.onPageStart(TAG);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 已resumed时检查剪贴板关键词
     */
    @Override
    public void onResume() {
        super.onResume();
        if (resumed) {
            promptClipboardSearch();
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the page statistic only when the fragment had been visible, pairing with
        // onPageStart in onStart; clearing resumed stops onResume from prompting until onStart
        // runs again.
        if (wasVisible) {
            PageStat.onPageEnd();
        }
        resumed = false;
    }

    /**
     * lazyLoad data
     */
    @Override
    protected void lazyLoad() {
        // Loads only when both visible and prepared, so whichever condition becomes true last
        // triggers the load. There is no loaded flag here, so each qualifying call loads again,
        // and presenter must already exist from initPresenter.
        if (isVisibleToUser && isPrepared) {
            presenter.loadData();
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
                    // The soft keyboard is switched through the input field before the host
                    // activity finishes; the null check covers views that are already unbound.
                    KeyboardHelper.switchSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Marked prepared before calling lazyLoad, so a fragment that is already visible loads
        // right away.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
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
        // Returns the trimmed input, for example "  shoes " gives "shoes", or an empty string when
        // the input field is not bound.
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
        return linearRightIconSearchAll;
    }

    /**
     * 传递关键词
     *
     * @param keyword
     */
    public void showKeyword(String keyword) {
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            //拼装成Goods_Search_Hot_New对象，为了传递给presenter
            Goods_Search_Hot_New top_keyword = new Goods_Search_Hot_New();
            // Act 1, with the keyword as both name and describe, matches what the clipboard
            // dialog's positive button builds, so both paths hand the presenter the same shape.
            top_keyword.setAct(1);
            top_keyword.setName(keyword);
            top_keyword.setDescribe(keyword);
            // Fills the input and the label, then puts the cursor at the end, for "bag" at index
            // 3; the views must be bound here because none is null-checked.
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.searchKeyword(top_keyword);
        }
    }

    private void promptClipboardSearch() {
        // A given clipboard text is offered at most once: a dialog appears only when the clipboard
        // is non-empty and differs from the stored keyword, and that text is then stored. Stored
        // "shoes" with clipboard "bag" shows a dialog and stores "bag", and the next check finds
        // the two equal and shows nothing.
        String lastKeyword = LastKeywordStore.getLastKeyword();
        String clipboardText = ClipboardHelper.getClipboardText();
        if (!lastKeyword.equals(clipboardText)) {
            if (clipboardText != null && !clipboardText.equals("")) {
                showSearchDialog(clipboardText);
                LastKeywordStore.setLastKeyword(clipboardText);
            }
        }
    }

    private void showSearchDialog(final String keyword) {
        // Skipped when no host activity is set, since the colour lookup and the dialog both need
        // it.
        if (activity != null) {
            final String content = "" + keyword + "";
            //setSpan 改变字体颜色
            SpannableString spannable = new SpannableString(content);
            // content equals keyword, so indexOf returns 0 and the colour span covers the whole
            // message; for "bag" it runs from 0 to 3.
            spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.color_goods_detail_name_lab)), content.indexOf(keyword), content.indexOf(keyword) + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder(activity);
            builder.setMessage(spannable);
            // Confirming dismisses the dialog and builds the same act-1 object as showKeyword, but
            // it calls searchConfirmedKeyword and leaves the input and the label untouched.
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    Goods_Search_Hot_New top_keyword = new Goods_Search_Hot_New();
                    top_keyword.setAct(1);
                    top_keyword.setName(keyword);
                    top_keyword.setDescribe(keyword);
                    if (presenter != null) {
                        presenter.searchConfirmedKeyword(top_keyword);
                    }
                }
            });
            // Cancelling only dismisses; the keyword was already stored, so the same clipboard
            // text is not offered again.
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }
}
