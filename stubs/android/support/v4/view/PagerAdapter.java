/*
 * Stand-in for the support library's PagerAdapter: supplies the pages that ViewPager shows.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {

    private ViewPager observer;

    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public Object instantiateItem(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiateItem");
    }

    /**
     * Empty here; the library's default throws UnsupportedOperationException unless a subclass
     * overrides it.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.dataSetChanged();
        }
    }

    void setObserver(ViewPager pager) {
        observer = pager;
    }
}
