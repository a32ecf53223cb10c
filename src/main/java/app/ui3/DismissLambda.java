package app.ui3;

import access.AccessRequest;
import functions.ComposeLambda0;
import unsigned.Unit;

/**
 * Asks for access when called; both cases make the same call.
 */
public final class DismissLambda implements ComposeLambda0 {
    public final int caseIndex;
    public final AccessRequest callback;

    public DismissLambda(AccessRequest accessRequest, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = accessRequest;
    }

    @Override // functions.ComposeLambda0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                AccessRequest accessRequest = this.callback;
                accessRequest.request();
                return Unit.INSTANCE;
            default:
                AccessRequest accessRequest2 = this.callback;
                accessRequest2.request();
                return Unit.INSTANCE;
        }
    }
}
