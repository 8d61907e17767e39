/*
 * Stand-in for the Baidu analytics SDK's StatService: records the page events it is given.
 */
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class StatService {

    public static final List<String> EVENTS = new ArrayList<>();

    public static void onPageStart(Context context, String page) {
        EVENTS.add("start:" + page);
    }

    public static void onPageEnd(Context context, String page) {
        EVENTS.add("end:" + page);
    }
}
