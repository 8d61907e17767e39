/*
 * Stand-in for RxJava 1's obfuscated CompositeSubscription, handing on to RxJava 1.3.8's.
 */
package d.h;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class b_2 {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void clear() {
        subscriptions.clear();
    }
}
