/*
 * Stand-in for RxAndroid's AndroidSchedulers (served only as an AAR, which Maven puts on no class
 * path): mainThread() is an RxJava 1.3.8 scheduler that posts to the main looper.
 */
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class AndroidSchedulers {

    private static Scheduler mainThread;

    public static synchronized Scheduler mainThread() {
        if (mainThread == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            mainThread = Schedulers.from(handler::post);
        }
        return mainThread;
    }
}
