/*
 * Stand-in for the design library's AppBarLayout: a vertical LinearLayout that is either expanded
 * (offset 0) or collapsed (offset minus its height) and tells its listeners the offset when that
 * changes.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
        listener.onOffsetChanged(this, offset);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        // The animate argument is ignored in this stub, while the design library's AppBarLayout
        // animates the change when it is true.
        setExpanded(expanded);
    }

    public void setExpanded(boolean expanded) {
        int newOffset = expanded ? 0 : -Math.max(1, getTotalScrollRange());
        if (newOffset != offset) {
            offset = newOffset;
            for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
                listener.onOffsetChanged(this, offset);
            }
        }
    }

    public int getTotalScrollRange() {
        return getHeight();
    }
}
