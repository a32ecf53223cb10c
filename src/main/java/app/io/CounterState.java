/*
 * Holds a volatile int b that the static counterUpdater, bound to it by name in the static
 * initializer, can update atomically.
 */
package app.io;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CounterState extends CounterBase {
    public static final AtomicIntegerFieldUpdater counterUpdater;
    // Looked up by name through counterUpdater.
    public volatile int b;

    static {
        counterUpdater = AtomicIntegerFieldUpdater.newUpdater(CounterState.class, "b");
    }
}
