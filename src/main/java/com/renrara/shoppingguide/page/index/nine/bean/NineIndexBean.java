package com.renrara.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * The 9.9 page's data: the top navigation icons and the goods categories of its tabs.
 */
public class NineIndexBean {

    private List<Navigation> navigation;
    private List<Category> categories;

    public List<Navigation> getNavigation() {
        return navigation;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * A navigation icon; jump_type and jump_value name its target as IntentUtil.jump takes them.
     */
    public static class Navigation {
        private String title;
        private String pic;
        private int jump_type;
        private String jump_value;

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }
    }

    public static class Category {
        private int cid;
        private String name;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }
    }
}
