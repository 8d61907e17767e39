/*
 * Read-only shape of the super category response: a status code and a list of level-1 categories.
 * Each category has an id, name, banner picture, jump target and a list of sub classes, and each
 * sub class has its own name, icon and jump target. Only getters are declared.
 */
package com.renrara.shoppingguide.page.index.category.bean;

import java.util.List;

/**
 * The super category answer: status 0 and the level-1 categories, each with its banner, jump
 * target and sub classes.
 */
public class ResponseCategoryPro {

    private int status;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One level-1 category; its jump_type and jump_value form the same pair of fields that
     * CategoryLevel2 carries for IntentUtil.jump.
     */
    public static class DataBean {
        private int cid;
        private String name;
        private String banner;
        private int jump_type;
        private String jump_value;
        private List<SubClassBean> sub_class;

        public int getCid() {
            return cid;
        }

        public String getName() {
            return name;
        }

        public String getBanner() {
            return banner;
        }

        public int getJump_type() {
            return jump_type;
        }

        public String getJump_value() {
            return jump_value;
        }

        public List<SubClassBean> getSub_class() {
            return sub_class;
        }

        /**
         * One sub class of a level-1 category, carrying the same kind of jump pair as its parent.
         */
        public static class SubClassBean {
            private String name;
            private String icon;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
