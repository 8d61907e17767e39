/*
 * Stand-in for the support library's RecyclerView. A small working replacement on the platform's
 * scroll views: it makes and binds a view holder for every item of its adapter (no recycling),
 * lays them out as its LinearLayoutManager or GridLayoutManager says (in a list each item keeps its
 * own layout's size), applies the item decorations' offsets as margins, and reports scrolling to
 * its scroll listeners.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {

    public static final int SCROLL_STATE_IDLE = 0;

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView observer;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (observer != null) {
                observer.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        abstract int orientation();

        int spanSize(int position) {
            return 1;
        }

        int spanCount() {
            return 1;
        }

        public int findFirstVisibleItemPosition() {
            // These finders sit on every LayoutManager here; in the library they belong to
            // LinearLayoutManager and its subclasses.
            return recyclerView == null ? -1 : recyclerView.visiblePosition(true);
        }

        public int findLastVisibleItemPosition() {
            return recyclerView == null ? -1 : recyclerView.visiblePosition(false);
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private FrameLayout scroller;
    private LinearLayout content;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * A null layout throws here, since it is dereferenced at once; the library accepts null and
     * then lays nothing out.
     */
    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        layout.recyclerView = this;
        removeAllViews();
        boolean horizontal = layout.orientation() == LinearLayout.HORIZONTAL;
        scroller = horizontal ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        content = new LinearLayout(getContext());
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroller.addView(content, new LayoutParams(horizontal ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                horizontal ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT));
        scroller.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
                    listener.onScrolled(RecyclerView.this, x - oldX, y - oldY);
                    // IDLE is sent after every scroll step here; the library calls
                    // onScrollStateChanged only when the state changes among idle, dragging and
                    // settling.
                    listener.onScrollStateChanged(RecyclerView.this, SCROLL_STATE_IDLE);
                }
            }
        });
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.observer = null;
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.observer = this;
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public void removeItemDecoration(ItemDecoration decoration) {
        decorations.remove(decoration);
        rebuild();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void scrollToPosition(int position) {
        if (scroller == null) {
            return;
        }
        View item = position >= 0 && position < holders.size() ? holders.get(position).itemView : null;
        int offset = item == null ? 0 : offsetOf(item);
        if (content.getOrientation() == LinearLayout.HORIZONTAL) {
            scroller.scrollTo(offset, 0);
        } else {
            scroller.scrollTo(0, offset);
        }
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return -1;
    }

    private int offsetOf(View item) {
        boolean horizontal = content.getOrientation() == LinearLayout.HORIZONTAL;
        int offset = horizontal ? item.getLeft() : item.getTop();
        View parent = (View) item.getParent();
        if (parent != content) {
            offset += horizontal ? parent.getLeft() : parent.getTop();
        }
        return offset;
    }

    int visiblePosition(boolean first) {
        if (scroller == null || holders.isEmpty()) {
            return -1;
        }
        boolean horizontal = content.getOrientation() == LinearLayout.HORIZONTAL;
        int start = horizontal ? scroller.getScrollX() : scroller.getScrollY();
        int end = start + (horizontal ? scroller.getWidth() : scroller.getHeight());
        int found = -1;
        for (ViewHolder holder : holders) {
            int top = offsetOf(holder.itemView);
            int bottom = top + (horizontal ? holder.itemView.getWidth() : holder.itemView.getHeight());
            if (bottom > start && top < end) {
                if (first) {
                    return holder.position;
                }
                found = holder.position;
            }
        }
        // With items but none in view, the last position comes back as 0 here, where the library's
        // findLastVisibleItemPosition gives NO_POSITION, -1.
        return found == -1 && !first ? 0 : found;
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        if (content == null) {
            return;
        }
        content.removeAllViews();
        holders.clear();
        if (adapter == null) {
            return;
        }
        boolean horizontal = content.getOrientation() == LinearLayout.HORIZONTAL;
        int spanCount = layoutManager.spanCount();
        LinearLayout row = null;
        int used = 0;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // A span size above spanCount is cut down to spanCount here; the library's
            // GridLayoutManager throws IllegalArgumentException for it.
            int span = Math.min(layoutManager.spanSize(position), spanCount);
            ViewGroup parent = content;
            if (spanCount > 1) {
                if (row == null || used + span > spanCount) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setWeightSum(spanCount);
                    content.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    used = 0;
                }
                used += span;
                parent = row;
            }
            ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            LinearLayout.LayoutParams params;
            if (spanCount > 1) {
                params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, span);
            } else if (holder.itemView.getLayoutParams() != null) {
                params = new LinearLayout.LayoutParams(holder.itemView.getLayoutParams());
            } else if (horizontal) {
                params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect one = new Rect();
                decoration.getItemOffsets(one, position, this);
                offsets.left += one.left;
                offsets.top += one.top;
                offsets.right += one.right;
                offsets.bottom += one.bottom;
            }
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            if (holder.itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            parent.addView(holder.itemView, params);
            holders.add(holder);
        }
    }
}
