/*
 * Shows a filtered list of home modules with two holder types. setData keeps only modules whose
 * module_type matches one of the two constants, stores the total, and redraws. getItemViewType
 * maps the title type to 0 and everything else to 1; view holder creation and binding follow that
 * mapping.
 */
package com.renrara.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.renrara.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.renrara.shoppingguide.page.index.home.bean.HomePageModulesListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The home modules of the pick page, each shown by the view holder of its module_type; modules
 * of other types are skipped.
 */
public class RecHomePickModulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TYPE_TITLE = "recommend_title";
    private static final String TYPE_SUPER_BRAND = "super_brand";

    private final Activity activity;
    private final List<HomePageModulesListBean> modules = new ArrayList<>();
    private String total;

    public RecHomePickModulesAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the modules of known types; total is the server's saved total the title shows.
     */
    public void setData(List<HomePageModulesListBean> list, String total) {
        modules.clear();
        // The constant sits on the left of equals, so a module with a null module_type is dropped.
        // For example, the types title, banner and super brand give two items, with view types 0
        // and 1.
        for (HomePageModulesListBean module : list) {
            if (TYPE_TITLE.equals(module.getModule_type()) || TYPE_SUPER_BRAND.equals(module.getModule_type())) {
                modules.add(module);
            }
        }
        this.total = total;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Anything other than the title type is treated as a super brand here, because setData
        // lets no other type in.
        return TYPE_TITLE.equals(modules.get(position).getModule_type()) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 0) {
            return new HomeModuleRecommendTitleNewVH(
                    inflater.inflate(R.layout.item_home_modules_recommend_title, parent, false), activity);
        }
        return new HomeModuleSuperBrandVH(inflater.inflate(R.layout.item_home_modules_super_brand, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class rather than the view type; the two agree because each
        // type creates exactly one holder class. Only the title holder receives total.
        if (holder instanceof HomeModuleRecommendTitleNewVH) {
            ((HomeModuleRecommendTitleNewVH) holder).bind(modules.get(position), total);
        } else {
            ((HomeModuleSuperBrandVH) holder).bind(modules.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }
}
