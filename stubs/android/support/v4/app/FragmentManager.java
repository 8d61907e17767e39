/*
 * Stand-in for the support library's FragmentManager. It keeps the fragments added through a
 * transaction, places their views in the container found in the host's (or the parent
 * fragment's) view, and moves them through the lifecycle along with the host.
 */
package android.support.v4.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    private final FragmentActivity host;
    private final Fragment parent;
    private final List<Fragment> fragments = new ArrayList<>();
    private int state;

    FragmentManager(FragmentActivity host, Fragment parent) {
        this.host = host;
        this.parent = parent;
        this.state = parent == null ? CREATED : Math.max(parent.state, CREATED);
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : fragments) {
            if (tag != null && tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    void add(int containerId, Fragment fragment, String tag) {
        fragment.host = host;
        fragment.parent = parent;
        fragment.containerId = containerId;
        fragment.tag = tag;
        fragments.add(fragment);
        fragment.onAttach(host);
        fragment.onCreate(null);
        fragment.state = CREATED;
        sync(fragment, state);
    }

    void remove(Fragment fragment) {
        if (fragments.remove(fragment)) {
            sync(fragment, CREATED);
            fragment.onDestroy();
            fragment.host = null;
            fragment.state = 0;
        }
    }

    void setHidden(Fragment fragment, boolean hidden) {
        // No onHiddenChanged is called here; the support library calls it on the fragment when
        // hiding or showing it.
        fragment.hidden = hidden;
        if (fragment.view != null) {
            fragment.view.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /** Moves every fragment to the given state, as the host moves. */
    void moveTo(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(fragments)) {
            sync(fragment, newState);
        }
    }

    private void sync(Fragment fragment, int target) {
        while (fragment.state < target) {
            fragment.state++;
            if (fragment.state == VIEW_CREATED) {
                // A missing container leaves the view unattached in this stub; the support library
                // throws IllegalArgumentException when a nonzero container id has no view.
                ViewGroup container = findContainer(fragment.containerId);
                View view = fragment.onCreateView(LayoutInflater.from(host), container, null);
                fragment.view = view;
                if (view != null && container != null) {
                    container.addView(view);
                    view.setVisibility(fragment.hidden ? View.GONE : View.VISIBLE);
                }
                // Called even with a null view here; the support library calls onViewCreated only
                // when onCreateView returned a view.
                fragment.onViewCreated(view, null);
            } else if (fragment.state == STARTED) {
                fragment.onStart();
            } else if (fragment.state == RESUMED) {
                fragment.onResume();
            }
        }
        while (fragment.state > target) {
            if (fragment.state == RESUMED) {
                fragment.onPause();
            } else if (fragment.state == STARTED) {
                fragment.onStop();
            } else if (fragment.state == VIEW_CREATED) {
                fragment.onDestroyView();
                if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
                }
                fragment.view = null;
            }
            fragment.state--;
        }
    }

    private ViewGroup findContainer(int id) {
        if (id == 0) {
            return null;
        }
        View root = parent != null ? parent.view : host.getWindow().getDecorView();
        return root == null ? null : root.findViewById(id);
    }
}
