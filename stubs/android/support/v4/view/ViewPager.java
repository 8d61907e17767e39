/*
 * Stand-in for the support library's ViewPager. A small working replacement: it shows the current
 * page of its adapter and keeps the pages it has made; changing the page tells the adapter the new
 * primary page and the listeners.
 */
package android.support.v4.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private final SparseArray<Object> items = new SparseArray<>();
    private int current;
    private OnPageChangeListener listener;
    private final java.util.List<OnPageChangeListener> listeners = new java.util.ArrayList<>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.setObserver(null);
            destroyAll();
        }
        adapter = newAdapter;
        current = 0;
        if (adapter != null) {
            adapter.setObserver(this);
            populate();
        }
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        listener = pageChangeListener;
    }

    public void addOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        listeners.add(pageChangeListener);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored and the page just switches; the library animates the move when it is
     * true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != current;
        current = item;
        populate();
        if (changed) {
            if (listener != null) {
                listener.onPageSelected(item);
            }
            for (OnPageChangeListener each : new java.util.ArrayList<>(listeners)) {
                each.onPageSelected(item);
            }
        }
    }

    /** Pages are shown one at a time here, so there is no margin between them to draw. */
    public void setPageMargin(int marginPixels) {
    }

    public void setPageMarginDrawable(Drawable d) {
    }

    void dataSetChanged() {
        // Every page is destroyed and made again here, where the library keeps each page whose
        // getItemPosition gives POSITION_UNCHANGED, the default.
        destroyAll();
        if (current >= adapter.getCount()) {
            current = Math.max(0, adapter.getCount() - 1);
        }
        populate();
    }

    private void destroyAll() {
        for (int i = 0; i < items.size(); i++) {
            adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
        }
        items.clear();
    }

    /**
     * Only the current page is made here; the library also keeps the pages within its offscreen
     * page limit, one on each side by default.
     */
    private void populate() {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        Object item = items.get(current);
        if (item == null) {
            item = adapter.instantiateItem(this, current);
            items.put(current, item);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, item) ? VISIBLE : GONE);
        }
        adapter.setPrimaryItem(this, current, item);
    }
}
