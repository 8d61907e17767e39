/*
 * Holds the display settings of one home-page module: title and subtitle text, a title visibility
 * flag, background color and image, outer and inner spacing on four sides, a width unit with width
 * and height, a per-row count, a logo address and close-button options. Every field is reached
 * through a plain getter and setter pair with no checks, so the object only carries values from
 * whatever fills it to whatever reads it. String fields start as "" and int fields as 0, so a
 * field that is never set reads back as "" or 0 rather than null.
 */
package com.renrara.shoppingguide.page.index.home.bean;

/**
 * 首页模块的信息
 */
public class HomePageModulesInfoBean {

    // 模块标题
    private String title = "";
    // 模块子标题
    private String subtitle = "";
    // title是否显示
    // 默认 0
    private int title_visible = 0;
    // 模块背景颜色
    private String bg_color = "";

    // 背景图
    private String bg_image = "";
    // 模块外边距——上；
    // 默认 0
    private int margin_top = 0;
    // 模块外边距——下；
    // 默认 0
    private int margin_bottom = 0;
    // 模块外边距——左；
    // 默认 0
    private int margin_left = 0;
    // 模块外边距——右
    // 默认 0
    private int margin_right = 0;
    // 模块内边距——左；
    // 默认 0
    private int padding_left = 0;
    // 模块内边距——右；
    // 默认 0
    private int padding_right = 0;
    // 模块内边距——上；
    // 默认 0
    private int padding_top = 0;
    // 模块内边距——下
    // 默认 0
    private int padding_bottom = 0;
    // 宽度单位
    // 默认 0
    private int width_unit = 0;
    // 模块宽度
    // 默认 0
    private int module_width = 0;
    // 模块高度
    // 默认 0
    private int module_height = 0;
    // 一行展示的数量
    // 默认 0
    private int row_quantity = 0;
    // logo URL
    private String logo = "";
    // 是否展示关闭按钮
    // 默认 0
    private int close_btn;
    // 关闭后的处理方式
    // 默认 0
    private int after_close;
    // 按钮间隔
    // 默认 0
    private int btn_interval;

    /**
     * after_close has no initializer, so Java's default makes it read 0 until setAfter_close is
     * called.
     */
    public int getAfter_close() {
        return after_close;
    }

    /**
     * Returns "" when never set, but returns null if setBg_color was given null, since the setter
     * stores whatever it receives.
     */
    public String getBg_color() {
        return bg_color;
    }

    public String getBg_image() {
        return bg_image;
    }

    public int getBtn_interval() {
        return btn_interval;
    }

    /**
     * Like after_close and btn_interval, close_btn gets 0 from Java's default value rather than
     * from an initializer.
     */
    public int getClose_btn() {
        return close_btn;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Margins are returned as raw ints with no unit conversion; no conversion to pixels happens in
     * this bean.
     */
    public int getMargin_bottom() {
        return margin_bottom;
    }

    public int getMargin_left() {
        return margin_left;
    }

    public int getMargin_right() {
        return margin_right;
    }

    public int getMargin_top() {
        return margin_top;
    }

    /**
     * The height is stored as a bare number; width_unit is a separate field, and nothing here
     * combines the two.
     */
    public int getModule_height() {
        return module_height;
    }

    public int getModule_width() {
        return module_width;
    }

    public int getPadding_bottom() {
        return padding_bottom;
    }

    public int getPadding_left() {
        return padding_left;
    }

    public int getPadding_right() {
        return padding_right;
    }

    public int getPadding_top() {
        return padding_top;
    }

    /**
     * Reads 0 when the value was never set, so a caller that divides by it must handle that case.
     */
    public int getRow_quantity() {
        return row_quantity;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * An int flag rather than a boolean; it is 0 until set, and any other value is stored as
     * given.
     */
    public int getTitle_visible() {
        return title_visible;
    }

    public int getWidth_unit() {
        return width_unit;
    }

    /**
     * Setters store the argument unchecked, so negative or out-of-range numbers are kept as they
     * are.
     */
    public void setAfter_close(int after_close) {
        this.after_close = after_close;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
    }

    public void setBg_image(String bg_image) {
        this.bg_image = bg_image;
    }

    public void setBtn_interval(int btn_interval) {
        this.btn_interval = btn_interval;
    }

    public void setClose_btn(int close_btn) {
        this.close_btn = close_btn;
    }

    /**
     * Accepts null, which replaces the "" default and makes getLogo return null.
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMargin_bottom(int margin_bottom) {
        this.margin_bottom = margin_bottom;
    }

    public void setMargin_left(int margin_left) {
        this.margin_left = margin_left;
    }

    public void setMargin_right(int margin_right) {
        this.margin_right = margin_right;
    }

    public void setMargin_top(int margin_top) {
        this.margin_top = margin_top;
    }

    public void setModule_height(int module_height) {
        this.module_height = module_height;
    }

    public void setModule_width(int module_width) {
        this.module_width = module_width;
    }

    public void setPadding_bottom(int padding_bottom) {
        this.padding_bottom = padding_bottom;
    }

    public void setPadding_left(int padding_left) {
        this.padding_left = padding_left;
    }

    public void setPadding_right(int padding_right) {
        this.padding_right = padding_right;
    }

    public void setPadding_top(int padding_top) {
        this.padding_top = padding_top;
    }

    public void setRow_quantity(int row_quantity) {
        this.row_quantity = row_quantity;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_visible(int title_visible) {
        this.title_visible = title_visible;
    }

    public void setWidth_unit(int width_unit) {
        this.width_unit = width_unit;
    }
}
