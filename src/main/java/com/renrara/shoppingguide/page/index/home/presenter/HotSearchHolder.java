package com.renrara.shoppingguide.page.index.home.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;
import com.renrara.shoppingguide.model.db.Today_Classify;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.HomeCategoryFragment;
import com.renrara.shoppingguide.page.index.home.HomePickFragment;
import com.renrara.shoppingguide.page.index.home.IndexHomeFragment;
import com.renrara.shoppingguide.page.index.home.IndexHomeViews;
import com.renrara.shoppingguide.page.search.GoodsSearchProActivity;
import com.renrara.shoppingguide.util.picload.PicLoadUtil;
import com.renrara.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the home page's start data (today's categories and the hot search words, fetched from
 * the API server when the app starts) and builds the home tabs from it: the pick page first,
 * then one category page per classify; the type grid and the tab strip follow the same order.
 */
public class HotSearchHolder {

    private static final String PICK_NAME = "精选";

    /**
     * The home tabs in pager order; the first entry is the pick page.
     */
    public static List<Today_Classify> classifyList = new ArrayList<>();
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();
    private static List<Today_Classify> classifyStore;
    private static boolean classifyFailed;

    private final IndexHomeViews view;
    private List<Today_Classify> pagerTabs;

    public HotSearchHolder(IndexHomeViews view) {
        this.view = view;
    }

    /**
     * Forgets the start data of an earlier main screen.
     */
    public static void clearStartData() {
        classifyList = new ArrayList<>();
        hotSearchList = new ArrayList<>();
        classifyStore = null;
        classifyFailed = false;
    }

    /**
     * Fetches the hot words, then today's categories; when the categories arrive (or can't be
     * had) the home tabs are rebuilt, a pending push is applied and onLoaded runs.
     */
    public static void loadStartData(final Context context, final Runnable onLoaded) {
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getHotWords(ParamSigner.sign(ParamSigner.params("search/hot-words"), context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getStatus() == 0 && response.getData() != null) {
                        hotSearchList = response.getData();
                    }
                    loadClassify(context, onLoaded);
                }, e -> {
                    LogUtil.error("HotSearchHolder-hotWords-->" + e);
                    loadClassify(context, onLoaded);
                });
    }

    private static void loadClassify(Context context, final Runnable onLoaded) {
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getClassify(ParamSigner.sign(ParamSigner.params("home/classify"), context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    classifyFailed = response.getStatus() != 0 || response.getData() == null;
                    if (!classifyFailed) {
                        classifyStore = response.getData();
                    }
                    IndexHomeFragment.rebuildTabs();
                    IndexHomeFragment.applyPushPage();
                    onLoaded.run();
                }, e -> {
                    LogUtil.error("HotSearchHolder-classify-->" + e);
                    classifyFailed = true;
                    IndexHomeFragment.rebuildTabs();
                    onLoaded.run();
                });
    }

    public void loadClassifyData() {
        List<Today_Classify> tabs = new ArrayList<>();
        tabs.add(new Today_Classify(0, PICK_NAME));
        if (classifyStore != null) {
            tabs.addAll(classifyStore);
        }
        classifyList = tabs;
    }

    /**
     * Shows the error panel when the classify failed, and builds the pager unless it already
     * shows classifyList: a reset keeps the pages, after loadClassifyData they are made anew.
     */
    public void initTabs() {
        view.getErrorReloadLayout().setVisibility(classifyFailed ? View.VISIBLE : View.GONE);
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((IndexActivity) view.getPageActivity()).refreshState();
            }
        });
        final List<Today_Classify> tabs = classifyList;
        if (tabs == pagerTabs) {
            return;
        }
        pagerTabs = tabs;
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return HomePickFragment.newInstance(PICK_NAME);
                }
                return HomeCategoryFragment.newInstance(tabs.get(position).getName(), tabs.get(position).getCid());
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
    }

    public void setupTabLayout() {
        view.getTabLayout().setViewPager(view.getViewPager(), names());
    }

    public void initPopGrid() {
        view.getTodayDeployGrid().setAdapter(new ArrayAdapter<>(view.getPageActivity(),
                android.R.layout.simple_list_item_1, names()));
    }

    /**
     * Shows the assigned hot word in the search box, else 搜索, and the home promotion (when the
     * server has one) in the float, whose close button hides it.
     */
    public void afterInit() {
        Goods_Search_Hot_New word = assignedWord();
        view.getSearchKeywordView().setText(word != null ? word.getName() : "搜索");
        view.getFloatCloseLayout().setOnClickListener(v -> view.getFloatDragView().setVisibility(View.GONE));
        ApiClientFactory.create(ApiClientFactory.BASE_URL)
                .getFields(ParamSigner.sign(ParamSigner.params("home/promotion"), view.getPageActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (view.getFloatDragView() != null && response.getStatus() == 0 && response.getData() != null) {
                        view.getFloatDragView().setVisibility(View.VISIBLE);
                        PicLoadUtil.loadImage(view.getPageActivity(), response.getData().get("pic"), view.getFloatImageView());
                    }
                }, e -> LogUtil.error("HotSearchHolder-promotion-->" + e));
    }

    /**
     * Opens the search page with the assigned hot word.
     */
    public void toSearch() {
        Intent intent = new Intent(view.getPageActivity(), GoodsSearchProActivity.class);
        Goods_Search_Hot_New word = assignedWord();
        if (word != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_search_data_from", word);
            intent.putExtras(bundle);
        }
        view.getPageActivity().startActivity(intent);
    }

    /**
     * The hot word with assign 1 (the last one when several have it), or null.
     */
    private static Goods_Search_Hot_New assignedWord() {
        Goods_Search_Hot_New assigned = null;
        for (Goods_Search_Hot_New word : hotSearchList) {
            if (word.getAssign() == 1) {
                assigned = word;
            }
        }
        return assigned;
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : classifyList) {
            names.add(classify.getName());
        }
        return names;
    }
}
