package taxi.api;

import app.analytics.AddressResolver;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Closeable;

public final class ContinuationStateH extends ContinuationImpl {
    public Closeable closeable;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming fetchObjects; closeable holds the stream kept open across suspension.
     */
    public ContinuationStateH(AddressResolver owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so fetchObjects continues with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchObjects(null, null, this);
    }
}
