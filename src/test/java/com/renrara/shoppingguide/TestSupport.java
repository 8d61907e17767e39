package com.renrara.shoppingguide;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.dataoke.shoppingguide.app676486.R;
import com.renrara.shoppingguide.model.*;
import com.renrara.shoppingguide.page.detail.GoodsDetailActivity;
import com.renrara.shoppingguide.page.index.aindex.IndexActivity;
import com.renrara.shoppingguide.page.index.home.presenter.HotSearchHolder;
import com.renrara.shoppingguide.ui.adapter.RecGoodsListAdapter;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;
import java.util.*;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.ApiStubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the stand-in server, the main screen and its tabs, started activities, shown texts. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in API server with its default data. */
    public static void serve() {
        ApiStubServer.start();
        ApiStubServer.reset();
    }

    /** Makes the stand-in server fail every request, or stop failing. */
    public static void setFailing(boolean failing) {
        ApiStubServer.setFailing(failing);
    }

    /** Runs the main looper until the condition holds (fails after 10 s). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the stand-in server afresh, launches the main screen and waits for its start data. */
    public static IndexActivity launchIndex() {
        serve();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> HotSearchHolder.classifyList.size() > 1);
        return activity;
    }

    /** Destroys the activity that open starts and waits until nothing keeps it any more. */
    public static void assertReleasedOnDestroy(Supplier<ActivityController<?>> open) {
        WeakReference<Activity> left = destroy(open.get());
        waitFor(() -> {
            System.gc();
            return left.get() == null;
        });
    }

    private static WeakReference<Activity> destroy(ActivityController<?> controller) {
        WeakReference<Activity> activity = new WeakReference<>(controller.get());
        controller.pause().stop().destroy();
        return activity;
    }

    /** Taps tab i of the main screen's bottom bar. */
    public static void tapTab(IndexActivity activity, int i) {
        ((ViewGroup) activity.findViewById(R.id.linear_index_bottom_bar)).getChildAt(i).performClick();
    }

    /** The fragment of main-screen tab i. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T tab(IndexActivity activity, int i) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag("index_tab_" + i);
    }

    /** The tag of a fragment pager's page i. */
    public static String pageTag(int i) {
        return "android:switcher:" + R.id.viewpager + ":" + i;
    }

    /** The view of pager page i of activity, or null before it is made. */
    public static View pageView(FragmentActivity activity, int i) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag(pageTag(i));
        return page == null ? null : page.getView();
    }

    /** The next activity that context started, or null. */
    public static Intent next(ContextWrapper context) {
        return shadowOf(context).getNextStartedActivity();
    }

    /** Starts activity type by intent, up to resumed. */
    public static <T extends Activity> T run(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the next activity that from started. */
    public static <T extends Activity> T runNext(ContextWrapper from, Class<T> type) {
        return run(type, next(from));
    }

    /** The class name of the activity an intent starts. */
    public static String target(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The goods an intent to the detail page carries. */
    public static IntentGoodsDetailBean goodsOf(Intent intent) {
        return (IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailActivity.EXTRA_GOODS);
    }

    public static String text(View textView) {
        return ((TextView) textView).getText().toString();
    }

    public static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    public static boolean shown(View root, int id) {
        return root.findViewById(id).isShown();
    }

    /** The goods a RecGoodsListAdapter list shows (none while it has no adapter). */
    public static List<NormGoodsBean> items(RecyclerView list) {
        RecGoodsListAdapter adapter = (RecGoodsListAdapter) list.getAdapter();
        List<NormGoodsBean> goods = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            goods.add(adapter.getItem(i));
        }
        return goods;
    }

    public static void pressBack(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The texts of the shown TextViews under view, in layout order. */
    public static List<String> shownTexts(View view) {
        List<String> out = new ArrayList<>();
        shownTexts(view, out);
        return out;
    }

    private static void shownTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
