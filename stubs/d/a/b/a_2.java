/*
 * Stand-in for RxAndroid's obfuscated AndroidSchedulers: a() is the main-thread scheduler, an
 * RxJava 1.3.8 scheduler that posts to the main looper.
 */
package d.a.b;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class a_2 {

    private static Scheduler mainThread;

    public static synchronized Scheduler a() {
        if (mainThread == null) {
            final Handler handler = new Handler(Looper.getMainLooper());
            mainThread = Schedulers.from(handler::post);
        }
        return mainThread;
    }
}
