/*
 * Describes one entry in the home page's module list: a type and name string, display settings as
 * a HomePageModulesInfoBean, and a list of HomePageModulesDataBean items. No field here has an
 * initializer, so each one reads null until its setter is called.
 */
package com.renrara.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 首页模块列表
 */
public class HomePageModulesListBean {

    // 模块类型
    private String module_type;
    // 模块名称
    private String module_name;
    // 模块信息
    private HomePageModulesInfoBean module_info;
    // 模块数据
    private List<HomePageModulesDataBean> module_data;

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * reader of this bean.
     */
    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
