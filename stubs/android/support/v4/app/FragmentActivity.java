/*
 * Stand-in for the support library's FragmentActivity: an Activity whose fragment manager p
 * follows the activity's lifecycle.
 */
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {

    private final p fragments = new p(this, null);

    public p getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(p.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(p.RESUMED);
    }

    @Override
    protected void onPause() {
        fragments.moveTo(p.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.moveTo(p.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        for (Fragment fragment : fragments.getFragments()) {
            fragments.remove(fragment);
        }
        super.onDestroy();
    }
}
