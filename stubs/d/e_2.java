/*
 * Stand-in for RxJava 1's obfuscated Observable as the API client returns it: b(scheduler)
 * subscribes on, a(scheduler) observes on, a(onNext, onError) subscribes; all handed on to
 * RxJava 1.3.8.
 */
package d;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;

public class e_2<T> {

    private final Observable<T> source;

    public e_2(Observable<T> source) {
        this.source = source;
    }

    /** subscribeOn. */
    public e_2<T> b(Scheduler scheduler) {
        return new e_2<>(source.subscribeOn(scheduler));
    }

    /** observeOn. */
    public e_2<T> a(Scheduler scheduler) {
        return new e_2<>(source.observeOn(scheduler));
    }

    /** subscribe(onNext, onError). */
    public Subscription a(d.c.b_2<? super T> onNext, d.c.b_2<Throwable> onError) {
        return source.subscribe(onNext, onError);
    }
}
