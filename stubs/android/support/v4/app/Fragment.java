/*
 * Stand-in for the support library's Fragment, which this app calls by its obfuscated member
 * names (j, E_, g, h, m, a(Context), b(Bundle), a(LayoutInflater, ViewGroup, Bundle), b, G_, s,
 * B_, f, N). A small working replacement on the platform's own classes: a FragmentActivity hosts
 * it through its manager p, which runs these lifecycle calls in order.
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
    private p childManager;

    /** Host activity. */
    public final FragmentActivity j() {
        return host;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    /** Context of the host. */
    public Context E_() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    /** setArguments. */
    public void g(Bundle args) {
        arguments = args;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    /** getArguments. */
    public final Bundle h() {
        return arguments;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    /** The child fragment manager. */
    public final p m() {
        if (childManager == null) {
            childManager = new p(host, this);
        }
        return childManager;
    }

    public View getView() {
        return view;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    /** onAttach. */
    public void a(Context context) {
    }

    /** onCreate. */
    public void b(Bundle savedInstanceState) {
    }

    /** Creates the view: hands on to onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    /** onStart. */
    public void b() {
        if (childManager != null) {
            childManager.moveTo(p.STARTED);
        }
    }

    /** onResume. */
    public void G_() {
        if (childManager != null) {
            childManager.moveTo(p.RESUMED);
        }
    }

    /** onPause. */
    public void s() {
        if (childManager != null) {
            childManager.moveTo(p.STARTED);
        }
    }

    /** onStop. */
    public void B_() {
        if (childManager != null) {
            childManager.moveTo(p.VIEW_CREATED);
        }
    }

    /** onDestroyView: hands on to onDestroyView. */
    public void f() {
        if (childManager != null) {
            childManager.moveTo(p.CREATED);
        }
        onDestroyView();
    }

    public void onDestroyView() {
    }

    /** onDestroy. */
    public void N() {
    }
}
