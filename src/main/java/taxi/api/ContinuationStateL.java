package taxi.api;

import client.AddressResolver;
import java.io.Closeable;

public final class ContinuationStateL extends f6.c_2 {
    public Closeable closeable;
    public Object result;
    public int label;
    public final AddressResolver owner;

    /**
     * Saved state for resuming writeStream; closeable holds the stream kept open across
     * suspension.
     */
    public ContinuationStateL(AddressResolver owner, f6.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so writeStream continues with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.writeStream(null, null, this);
    }
}
