/*
 * No-argument action run against a captured ScreenState and chosen by kind. Kind 0 submits through
 * the confirm callback, kinds 1 to 3 send ScreenEvent.INSTANCE to onEvent, and kind 4 or any other
 * value clears the model. ButtonContent builds kinds 3 and 5.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogAction implements Function0 {
    public final int kind;
    public final ScreenState model;

    public DialogAction(ScreenState screenState, int kind) {
        this.kind = kind;
        this.model = screenState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ScreenState screenState = this.model;
                Function2 onSubmit = screenState.getOnConfirm();
                // Submits only when an onConfirm callback exists and returns true for the
                // arguments TRUE and the current address; a null callback or a false answer leaves
                // the model unchanged.
                if (onSubmit != null && ((Boolean) onSubmit.invoke(Boolean.TRUE, screenState.address.getValue())).booleanValue()) {
                    screenState.submit();
                }
                return Unit.INSTANCE;
            case 1:
                this.model.onEvent(ScreenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.model.onEvent(ScreenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.model.onEvent(ScreenEvent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.model.clear();
                return Unit.INSTANCE;
            default:
                this.model.clear();
                return Unit.INSTANCE;
        }
    }
}
