package taxi.api;

import app.analytics.AddressResolver;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Closeable;

public final class ContinuationStateM extends ContinuationImpl {
    public String text;
    public Closeable closeable;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming fetchSearch; text and closeable survive suspension.
     */
    public ContinuationStateM(AddressResolver owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so fetchSearch continues with this frame rather than
        // allocating another.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSearch(null, null, null, this);
    }
}
