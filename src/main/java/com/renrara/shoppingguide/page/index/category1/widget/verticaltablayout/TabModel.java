package com.renrara.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * What a vertical tab shows: its icon (here a text label) and its badge.
 */
public class TabModel {

    public static class TabIcon {
        final String text;

        public TabIcon(String text) {
            this.text = text;
        }
    }

    public static class TabBadge {
        final int number;

        public TabBadge(int number) {
            this.number = number;
        }
    }
}
