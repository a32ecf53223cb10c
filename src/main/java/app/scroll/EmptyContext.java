/*
 * A single shared MotionDurationScale coroutine context element whose scale factor is zero. get,
 * minusKey and plus delegate to the element default implementations, and fold applies the
 * operation once to this element, so it acts as a context holding only itself.
 */
package app.scroll;

import androidx.compose.ui.MotionDurationScale;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements MotionDurationScale {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final float getScaleFactor() {
        return 0.0F;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final Element get(CoroutineContext.Key key) {
        return Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return Element.DefaultImpls.plus(this, context);
    }
}
