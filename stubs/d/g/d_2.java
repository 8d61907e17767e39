/*
 * Stand-in for RxJava 1's obfuscated Schedulers: c() is the io scheduler, handed on to RxJava 1.3.8.
 */
package d.g;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class d_2 {

    public static Scheduler c() {
        return Schedulers.io();
    }
}
