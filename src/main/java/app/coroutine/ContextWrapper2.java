package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

/**
 * Continuation wrapper that makes the given class loader current on whichever thread resumes it.
 */
public final class ContextWrapper2 implements Continuation {

    /**
     * the delegate Continuation
     */
    public final Continuation delegate;

    /**
     * 新 ClassLoader
     */
    public final ClassLoader loader;

    /**
     * 委托 Continuation 的上下文
     */
    public final CoroutineContext context;

    /**
     * Captures the delegate's context once, so later getContext calls never query the delegate
     * again.
     */
    public ContextWrapper2(Continuation delegate, ClassLoader loader) {
        this.delegate = delegate;
        this.loader = loader;
        this.context = this.delegate.getContext();
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        // Install the loader on the resuming thread before handing over to the delegate.
        Thread.currentThread().setContextClassLoader(this.loader);
        this.delegate.resumeWith(result);
    }
}
