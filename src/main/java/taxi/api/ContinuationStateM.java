package taxi.api;

import client.AddressResolver;
import java.io.Closeable;

public final class ContinuationStateM extends f6.c_2 {
    public String text;
    public Closeable closeable;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming download; text and closeable survive suspension.
     */
    public ContinuationStateM(AddressResolver owner, f6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so download continues with this frame rather than
        // allocating another.
        this.label |= Integer.MIN_VALUE;
        return this.owner.download(null, null, null, this);
    }
}
