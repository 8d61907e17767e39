package com.renrara.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * The data of a home module: its title and subtitle (text, text colours and background colours,
 * each a start and an optional end for a gradient), whether it shows a count-down, and its goods.
 */
public class HomePageModulesDataBean {

    private TitleBean title;
    private SubtitleBean subtitle;
    private int show_count_down;
    private List<NormGoodsBean> goods_list;

    public TitleBean getTitle() {
        return title;
    }

    public SubtitleBean getSubtitle() {
        return subtitle;
    }

    public int getShow_count_down() {
        return show_count_down;
    }

    public List<NormGoodsBean> getGoods_list() {
        return goods_list;
    }

    public static class TitleBean {
        private String text;
        private String color_start;
        private String color_end;
        private String bg_start;
        private String bg_end;

        public String getText() {
            return text;
        }

        public String getColor_start() {
            return color_start;
        }

        public String getColor_end() {
            return color_end;
        }

        public String getBg_start() {
            return bg_start;
        }

        public String getBg_end() {
            return bg_end;
        }
    }

    public static class SubtitleBean extends TitleBean {
    }

    /**
     * A goods of a module; overdue 0 means it can no longer be opened.
     */
    public static class NormGoodsBean extends com.renrara.shoppingguide.model.NormGoodsBean {
        private int overdue;

        public int getOverdue() {
            return overdue;
        }
    }
}
