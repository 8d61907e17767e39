/*
 * Stand-in for the support library's Fragment. A small working replacement on the platform's own
 * classes: a FragmentActivity hosts it through its FragmentManager, which runs the lifecycle calls
 * in order.
 */
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    FragmentActivity host;
    Fragment parent;
    View view;
    String tag;
    int containerId;
    int state;
    boolean hidden;
    private Bundle arguments;
    private FragmentManager childManager;

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentManager getChildFragmentManager() {
        // Made even when no host is attached; the support library throws IllegalStateException
        // then.
        if (childManager == null) {
            childManager = new FragmentManager(host, this);
        }
        return childManager;
    }

    public View getView() {
        return view;
    }

    /**
     * Ignored in this stub, while the support library's Fragment keeps the hint for
     * getUserVisibleHint.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        if (childManager != null) {
            childManager.moveTo(FragmentManager.STARTED);
        }
    }

    public void onResume() {
        if (childManager != null) {
            childManager.moveTo(FragmentManager.RESUMED);
        }
    }

    public void onPause() {
        if (childManager != null) {
            childManager.moveTo(FragmentManager.STARTED);
        }
    }

    public void onStop() {
        if (childManager != null) {
            childManager.moveTo(FragmentManager.VIEW_CREATED);
        }
    }

    public void onDestroyView() {
        if (childManager != null) {
            childManager.moveTo(FragmentManager.CREATED);
        }
    }

    public void onDestroy() {
    }
}
