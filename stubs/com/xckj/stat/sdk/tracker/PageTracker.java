/*
 * Stand-in for an analytics SDK's PageTracker: records the page events it is given.
 */
package com.xckj.stat.sdk.tracker;

import java.util.ArrayList;
import java.util.List;

public class PageTracker {

    public static final List<String> EVENTS = new ArrayList<>();

    public static void trackPageStart(String page) {
        EVENTS.add("start:" + page);
    }

    public static void trackPageEnd() {
        EVENTS.add("end");
    }
}
