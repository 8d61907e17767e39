/*
 * Shows a category page: a vertical tab list of top-level categories beside a vertical pager of
 * second-level content, both filled from one network request. inflateLayout binds the views,
 * stores the activity, tab layout and pager in static fields, marks isPrepared and calls lazyLoad.
 * When the page is visible and prepared, lazyLoad refreshes the search-box hint and starts
 * loadCategories if the pager has no adapter yet. loadCategories turns the response into tab
 * titles and per-tab item lists on the main thread, or shows a reload panel on failure. Listeners
 * set in initViews keep tab and page in step, and onDestroyView clears the bound and static
 * fields.
 */
package com.renrara.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.db.Goods_Search_Hot_New;
import com.renrara.shoppingguide.network.ApiClientFactory;
import com.renrara.shoppingguide.network.ParamSigner;
import com.renrara.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.renrara.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.renrara.shoppingguide.page.index.category.util.StringUtils;
import com.renrara.shoppingguide.page.index.category1.adapter.CategoryLevel1Adapter;
import com.renrara.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.renrara.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.renrara.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.renrara.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.renrara.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItemView;
import com.renrara.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.page.search.GoodsSearchProActivity;
import com.renrara.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.renrara.shoppingguide.util.common.DensityUtil;
import com.renrara.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 超级分类
 */

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener{
    /**
     * These four static fields are shared by every instance. activity, tabLayout and viewPager are
     * set in inflateLayout, categoryAdapter is set in loadCategories, and onDestroyView() clears
     * all four.
     */
    static FragmentActivity activity;
    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearch;
    /**
     * Set by updateSearchHint and read when the search bar is clicked, which swaps in a default
     * word if this has no name.
     */
    Goods_Search_Hot_New searchHotWord;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
    /**
     * These are static so the static methods showCategoryTabs and setSubCategories can reach them
     * without an instance.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;
    static CategoryLevel2FgAdapter categoryAdapter;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;


    /**
     * The arguments bundle is empty; nothing reads from it in this class.
     */
    public static IndexCategoryPro1Fg newInstance() {

        Bundle args = new Bundle();

        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }
    //更新搜索框的热词
    private void updateSearchHint(){
        // Skips all work before views are bound or after unbind, since tvSearch is then null.
        if (tvSearch!=null){
            //获取热搜词列表
            List<Goods_Search_Hot_New> hotSearchList= HotSearchHolder.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->"+hotSearchList.size());
            //设置默认显示搜索框热词
            searchHotWord = new Goods_Search_Hot_New();
            // There is no break, so the last matching entry wins: for assign values 1, 0, 1 the
            // third entry is used, and with no match the fresh object from above stays.
            for (Goods_Search_Hot_New gshn:hotSearchList) {
                //如果这个热词是指定的 则使用
                if (gshn.getAssign()==1){
                    searchHotWord = gshn;
                }
            }
            // TextUtils.isEmpty treats null and empty alike, so an unmatched list shows the
            // fallback text.
            String name = searchHotWord.getName();
            if (!TextUtils.isEmpty(name)){
                tvSearch.setText(name);
            }else {
                tvSearch.setText("搜索");
            }

        }
    }

    /**
     * Uses the static tabLayout and viewPager, so both must already be assigned when this runs
     * from initViews.
     */
    private void setTabListeners() {
        //点击tab改变viewpager
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabItemView tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(VerticalTabItemView tab, int position) {
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page index and tab index are taken as the same category; loadCategories keeps
                // this true by building both lists in one loop.
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * Called from lazyLoad, the reload button and onRefresh, and each call creates a new adapter
     * and sends a new request.
     */
    private void loadCategories() {
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);
        //创建二级适配器
        List<CategoryLevel2Base> emptyList = new ArrayList<>();
        // An empty adapter is installed before the request. This clears old pages and makes
        // viewPager.getAdapter() non-null, which lazyLoad checks to avoid starting a
        // second load.
        categoryAdapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), emptyList);
        //设置适配器
        viewPager.setAdapter(categoryAdapter);
        // Pages are separated by an 80dp gap drawn in white.
        viewPager.setPageMargin(DensityUtil.dp2px(80.0));
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));

        linearErrorReload.setVisibility(View.GONE);

        // Each value is passed through ParamSigner.encode, and the whole map is then signed with
        // the activity before the request is made.
        Map<String,Object> map = new HashMap<>();
        map.put("r", ParamSigner.encode("home/agg-class"));
        map.put("type",ParamSigner.encode("0"));

        // The request runs on an io thread and the callbacks on the main thread, so the view
        // changes in them happen on the UI thread.
        ApiClientFactory.create("http://mapi.example/")
                .getCategories(ParamSigner.sign(map,getActivity()))
                .subscribeOn(Schedulers.io())   // 指定订阅所在的调度器
                .observeOn(AndroidSchedulers.mainThread()) // 指定回调所在的调度器
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro pro) {
                        LogUtil.debug("IndexCategoryProFragment--call---->"
                                + (pro != null ? pro.getStatus() : null));

                        // Once the views are unbound (the page was left), this goes to
                        // showErrorState, which then does nothing.
                        if (pro!=null && linearLoading!=null){
                            List<ResponseCategoryPro.DataBean> categories = pro.getData();
                            List<CategoryLevel1> categoryLevel1s = new ArrayList<>();
                            List<CategoryLevel2Base> categoryLevel2Base = new ArrayList<>();

                            // Each top-level category i gives one tab entry and one
                            // CategoryLevel2Base, both at index i.
                            for (int i = 0; i < categories.size() ; i++) {

                                ResponseCategoryPro.DataBean category = categories.get(i);
                                //一级分类标题
                                CategoryLevel1 categoryLevel1 = new CategoryLevel1();
                                categoryLevel1.setC_id(category.getCid());
                                categoryLevel1.setTitle(category.getName());
                                categoryLevel1s.add(categoryLevel1);

                                //二级标题
                                String second_title = category.getName();
                                CategoryLevel2Base base_parent = new CategoryLevel2Base();
                                List<CategoryLevel2> categoryLevel2s = new ArrayList<>();

                                // Item order per page is header (type 4), banner (type 2), then
                                // one type 1 item per sub class. A named category with a banner
                                // and three sub classes gives types [4, 2, 1, 1, 1]; without the
                                // banner, [4, 1, 1, 1].
                                if (!StringUtils.isEmpty(second_title)) {
                                    base_parent.setC_id(category.getCid());
                                    base_parent.setC_name(second_title);

                                    CategoryLevel2 categoryLevel2_header = new CategoryLevel2();
                                    // parentPosition ties every item back to its tab index i.
                                    categoryLevel2_header.setParentPosition(i);
                                    categoryLevel2_header.setC_id(category.getCid());
                                    categoryLevel2_header.setItem_type(4);
                                    categoryLevel2_header.setTitle(category.getName());
                                    categoryLevel2_header.setJump_type(category.getJump_type());
                                    categoryLevel2_header.setJump_value(category.getJump_value());
                                    categoryLevel2s.add(categoryLevel2_header);
                                }
                                //二级标题轮播图
                                String banner = category.getBanner();
                                if (!StringUtils.isEmpty(banner)) {
                                    CategoryLevel2 categoryLevel2_banner = new CategoryLevel2();
                                    categoryLevel2_banner.setParentPosition(i);
                                    categoryLevel2_banner.setC_id(category.getCid());
                                    categoryLevel2_banner.setItem_type(2);
                                    categoryLevel2_banner.setTitle(category.getName());
                                    categoryLevel2_banner.setPic(banner);
                                    categoryLevel2_banner.setJump_type(category.getJump_type());
                                    categoryLevel2_banner.setJump_value(category.getJump_value());
                                    categoryLevel2s.add(categoryLevel2_banner);
                                }
                                //二级所有的分类数据
                                List<ResponseCategoryPro.DataBean.SubClassBean> subClasses = category.getSub_class();
                                // Sub-class items take their own name, icon and jump data but the
                                // parent's cid.
                                for (ResponseCategoryPro.DataBean.SubClassBean subClass:subClasses) {
                                    CategoryLevel2 categoryLevel2_subClass = new CategoryLevel2();
                                    categoryLevel2_subClass.setParentPosition(i);
                                    categoryLevel2_subClass.setC_id(category.getCid());
                                    categoryLevel2_subClass.setItem_type(1);
                                    categoryLevel2_subClass.setTitle(subClass.getName());
                                    categoryLevel2_subClass.setPic(subClass.getIcon());
                                    categoryLevel2_subClass.setJump_type(subClass.getJump_type());
                                    categoryLevel2_subClass.setJump_value(subClass.getJump_value());
                                    categoryLevel2s.add(categoryLevel2_subClass);
                                }
                                base_parent.setCategoryLevel2(categoryLevel2s);
                                // The base is added even when its item list is empty, keeping tab
                                // and page indexes aligned.
                                categoryLevel2Base.add(base_parent);
                            }

                            //隐藏加载页面，显示分类内容
                            linearLoading.setVisibility(View.GONE);
                            linearCategoryBase.setVisibility(View.VISIBLE);
                            //更新tabs数据
                            showCategoryTabs(categoryLevel1s);
                            //更新子分类数据
                            setSubCategories(categoryLevel2Base);
                        }else {
                            // Reached when the response is null or the views were unbound before
                            // it arrived.
                            showErrorState();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // The empty adapter installed before the request stays on the pager, so
                        // lazyLoad will not retry; only the reload button or onRefresh starts a
                        // new load.
                        showErrorState();
                        LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                        LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + e.toString());
                        e.printStackTrace();
                    }
                });
    }

    /**
     * The guard also keeps linearLoading and btnErrorReload from being touched after unbind.
     */
    private void showErrorState(){
        if (linearErrorReload != null){
            //影藏等待页面
            linearLoading.setVisibility(View.GONE);
            //显示错误页面
            linearErrorReload.setVisibility(View.VISIBLE);
            // setOnClickListener replaces the previous listener, so repeated failures do not stack
            // listeners; loadCategories hides this panel again when retried.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    //填充分类数据
    public static void showCategoryTabs(List<CategoryLevel1> datas) {
        // The height is given in dp and converted to pixels; the new adapter replaces any earlier
        // tabs.
        tabLayout.setTabHeight(DensityUtil.dp2px(45f));
        tabLayout.setTabAdapter(new CategoryLevel1Adapter(activity,datas));
    }

    /**
     * 判断KeyCode是否不是返回键
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {

        // Only the back key yields false: KEYCODE_BACK gives false, KEYCODE_MENU or any other code
        // gives true.
        boolean flag = true;

        switch (keyCode) {
        /*按下返回键*/
            case KeyEvent.KEYCODE_BACK:
                flag = false;
                break;
        }

        return flag;
    }
    //填充子分类数据
    public static void setSubCategories(List<CategoryLevel2Base> datas){
        // categoryAdapter is null before the first load and after onDestroyView, and the data is
        // then dropped.
        if(categoryAdapter!=null) {
            categoryAdapter.setData(datas);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the fragment is both visible and has its views. inflateLayout raises
        // isPrepared and then calls this once itself.
        if (!isVisibleToUser || !isPrepared) {
            return;
        }
        //更新搜索框的热词
        updateSearchHint();
        // If viewPager is null, as after onDestroyView, getAdapter throws and the exception is
        // only logged.
        try {
            // A non-null adapter means a load has already started, so becoming visible again does
            // not fetch again.
            if (viewPager.getAdapter() == null){
                loadCategories();
            }
        }catch (Exception e){
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The same page name is sent to both statistics services; onInvisible sends the matching
        // end events.
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");//统计Fragment页面
        StatAgent.onPageStart(getClass().getSimpleName()+"超级分类");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // End events are sent only when isViewReady is set; a failure in them, such as
        // getActivity() returning null, is logged and ignored.
        if (isViewReady) { //如果可见时才需要统计结束
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");//统计Fragment页面
                StatAgent.onPageEnd();
            }catch (Exception e){
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Opens the search screen with the current hot word, or with a default word when none is
        // usable.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                // The word is used only if it exists and its name is neither null nor empty.
                if (searchHotWord!=null&&searchHotWord.getName()!=null&&!searchHotWord.getName().equals("")){
                    bundle.putSerializable("intent_search_data_from",searchHotWord);  //搜索数据来源
                }else {
                    //处理当获取的热搜词为null时 搜索页面崩溃的异常
                    searchHotWord = new Goods_Search_Hot_New();
                    searchHotWord.setDescribe("搜索");
                    searchHotWord.setName("搜索");
                    searchHotWord.setType(0);
                    searchHotWord.setAssign(1);
                    bundle.putSerializable("intent_search_data_from",searchHotWord);  //搜索数据来源
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->"+ searchHotWord.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->"+ searchHotWord.getName());
                activity.startActivity(intent);
            }
        });

        // Tab and pager listeners are added once here, not in loadCategories, so reloads do not
        // add more of them.
        setTabListeners();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);
        // Fills every @Bind field from rootView through the matching ViewBinder.
        ButterKnife.bind(this, rootView);
        //初始化分类tab
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        //初始化分类内容
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);
        // activity must be set and isPrepared raised before lazyLoad. The load uses
        // activity, and without the flag it returns early.
        activity = getActivity();
        // 标示已经完成初始化
        isPrepared = true;
        // Covers a fragment that became visible before its views existed, since lazyLoad returned
        // early then.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @Bind field, and the static fields are cleared too.
        ButterKnife.unbind(this);
        activity = null;
        tabLayout = null;
        viewPager = null;
        categoryAdapter = null;
    }


    @Override
    public void onRefresh() {
        // Starts a new load each time, even if an earlier request has not answered yet.
        loadCategories();
    }

    @Override
    public void onClick(View v) {
    }
    @Override
    public void onPause() {
        super.onPause();
    }

}
