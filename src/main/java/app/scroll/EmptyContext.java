package app.scroll;

import d0.q_2;
import d6.CoroutineContext;
import d6.Element;
import d6.Key;
import n6.Function2;

/**
 * Context with no elements, and 0 returned from L.
 */
public final class EmptyContext implements q_2 {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final float L() {
        return 0.0F;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // Folding visits only this element, applying the operation once.
        return operation.invoke(initial, this);
    }

    @Override
    public final Element get(Key key) {
        return io.sentry.config.a_2.B(this, key);
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return io.sentry.config.a_2.G(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return io.sentry.config.a_2.J(this, context);
    }
}
