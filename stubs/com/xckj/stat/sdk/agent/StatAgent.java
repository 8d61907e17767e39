/*
 * Stand-in for an analytics SDK's StatAgent: records the page events it is given.
 */
package com.xckj.stat.sdk.agent;

import java.util.ArrayList;
import java.util.List;

public class StatAgent {

    public static final List<String> EVENTS = new ArrayList<>();

    public static void onPageStart(String page) {
        EVENTS.add("start:" + page);
    }

    public static void onPageEnd() {
        EVENTS.add("end");
    }
}
