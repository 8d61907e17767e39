/*
 * Stand-in for an analytics SDK's obfuscated page and click recorder: b(page) starts a page,
 * d() ends it, a(context, id, label) records a click. It records the events it is given.
 */
package com.xckj.stat.sdk.b;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class i {

    public static final List<String> EVENTS = new ArrayList<>();

    public static void b(String page) {
        EVENTS.add("start:" + page);
    }

    public static void d() {
        EVENTS.add("end");
    }

    public static void a(Context context, String eventId, String label) {
        EVENTS.add("click:" + eventId + ":" + label);
    }
}
