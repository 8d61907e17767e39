/*
 * Stand-in for RxJava 1's obfuscated Action1: call(value), handed on to RxJava 1.3.8's Action1.
 */
package d.c;

import rx.functions.Action1;

public interface b_2<T> extends Action1<T> {
}
