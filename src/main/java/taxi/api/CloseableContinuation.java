/*
 * Continuation frame for BaseApiClient.sendAndReceive, with reader and resource fields where the
 * Function1 and Closeable can be kept between resumptions. invokeSuspend stores the result, sets
 * the sign bit of resultLabel, and re-enters sendAndReceive with a null request and reader plus
 * this frame.
 */
package taxi.api;

import java.io.Closeable;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class CloseableContinuation extends ContinuationImpl {
    public BaseApiClient client;
    public final BaseApiClient owner;
    public Object rawResult;
    public int resultLabel;
    public Function1 reader;
    public Closeable resource;

    public CloseableContinuation(final BaseApiClient host, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = host;
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        this.rawResult = object;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.sendAndReceive((BaseRequest)null, (Function1)null, this);
    }
}
