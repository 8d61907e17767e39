/*
 * Connects DtkSearchFragment's nineteen view fields to the inflated search layout, and clears them
 * again later. bind handles each field in the same two steps: findRequiredView looks up the id in
 * source, and castView casts the view to the field's declared type, with a field description for
 * the error text. unbind sets the same nineteen fields to null in the same order. The fragment
 * calls these through ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so
 * the fields can be used only between those two calls.
 */
package com.renrara.shoppingguide.page.search;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app676486.R;

/**
 * T is bounded by DtkSearchFragment so that its package-visible fields can be assigned directly.
 */
public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The first five fields are the same header views the all-search binder fills: back
        // button, edit container, input, label container and label.
        view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'");
        target.linear_left_back =  finder.castView(view,R.id.linear_left_back,"field 'linear_left_back'");
        view = finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        target.linearSearchEditBac =  finder.castView(view,R.id.linear_search_keyword_bac,"field 'linearSearchEditBac'");
        view = finder.findRequiredView(source, R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        target.edtSearchKeyword =  finder.castView(view,R.id.edt_search_keyword,"field 'edtSearchKeyword'");
        view = finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        target.linearSearchTvBac =  finder.castView(view,R.id.linear_search_keyword_tv_bac,"field 'linearSearchTvBac'");
        view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
        target.tvSearchKeyword =  finder.castView(view,R.id.tv_search_keyword,"field 'tvSearchKeyword'");
        // Unlike the all-search binder, this binder takes the right icon from
        // linear_right_icon_search.
        view = finder.findRequiredView(source, R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
        target.linearRightIconSearch =  finder.castView(view,R.id.linear_right_icon_search,"field 'linearRightIconSearch'");
        // The related-word container and its list; castView yields a RelativeLayout and a ListView
        // here because the target field types decide the cast.
        view = finder.findRequiredView(source, R.id.layout_search_word_relative, "field 'layout_search_word_relative'");
        target.layout_search_word_relative =  finder.castView(view,R.id.layout_search_word_relative,"field 'layout_search_word_relative'");
        view = finder.findRequiredView(source, R.id.list_relative_search_word, "field 'list_relative_search_word'");
        target.list_relative_search_word =  finder.castView(view,R.id.list_relative_search_word,"field 'list_relative_search_word'");
        view = finder.findRequiredView(source, R.id.search_history_scrollview, "field 'searchHistoryScrollview'");
        target.searchHistoryScrollview =  finder.castView(view,R.id.search_history_scrollview,"field 'searchHistoryScrollview'");
        // The hot, category and history sections follow in that order, and each is bound as a
        // container, a title TextView and a TagFlowLayout.
        view = finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'");
        target.linearHotList =  finder.castView(view,R.id.linear_hot_list,"field 'linearHotList'");
        view = finder.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot'");
        target.tvSearchHot =  finder.castView(view,R.id.tv_search_hot,"field 'tvSearchHot'");
        view = finder.findRequiredView(source, R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
        target.flowlayoutSearchHot =  finder.castView(view,R.id.flowlayout_search_hot,"field 'flowlayoutSearchHot'");
        view = finder.findRequiredView(source, R.id.linear_category_list, "field 'linearCategoryList'");
        target.linearCategoryList =  finder.castView(view,R.id.linear_category_list,"field 'linearCategoryList'");
        view = finder.findRequiredView(source, R.id.tv_search_category, "field 'tvSearchCategory'");
        target.tvSearchCategory =  finder.castView(view,R.id.tv_search_category,"field 'tvSearchCategory'");
        view = finder.findRequiredView(source, R.id.flowlayout_search_category, "field 'flowlayoutSearchCategory'");
        target.flowlayoutSearchCategory =  finder.castView(view,R.id.flowlayout_search_category,"field 'flowlayoutSearchCategory'");
        view = finder.findRequiredView(source, R.id.linear_history_list, "field 'linearHistoryList'");
        target.linearHistoryList =  finder.castView(view,R.id.linear_history_list,"field 'linearHistoryList'");
        view = finder.findRequiredView(source, R.id.tv_search_history, "field 'tvSearchHistory'");
        target.tvSearchHistory =  finder.castView(view,R.id.tv_search_history,"field 'tvSearchHistory'");
        view = finder.findRequiredView(source, R.id.flowlayout_search_history, "field 'flowlayoutSearchHistory'");
        target.flowlayoutSearchHistory =  finder.castView(view,R.id.flowlayout_search_history,"field 'flowlayoutSearchHistory'");
        // The clear-history container is the last field; the fragment exposes it through
        // getClearHistoryLayout.
        view = finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'");
        target.linearClearHistory =  finder.castView(view,R.id.linear_clear_history,"field 'linearClearHistory'");
    }

    @Override
    public void unbind(T target) {
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
