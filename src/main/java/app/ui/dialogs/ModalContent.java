package app.ui.dialogs;

import N.V1_2;

import app.dialog.ComposeSingletons;
import app.ui.buttons.ButtonSingletons;
import app.ui2.CallbackAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Confirm button body; kind picks the callback variant and the label composable, and the three
 * branches differ only in those.
 */
public final class ModalContent implements Function2 {
	
    public final n6.k_2 onConfirm;
    
    public final int kind;

    public ModalContent(n6.k_2 onConfirm, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
    }

	@Override
	public final Object invoke(Object v1, Object v2) {
		Unit unit = Unit.INSTANCE;
		R.p_2 composer = (R.p_2) v1;
		switch(kind) {
			case 0:
				if ((((Number) v2).intValue() & 3) == 2 && composer.y()) {
					composer.M();
				} else {
					// The group key wraps the remembered callback so its slot stays aligned with
					// the call site.
					composer.S(1607453643);
					boolean changed = composer.g(this.onConfirm);
					Object rememberedValue = composer.H();
					// Rebuilds the callback only when onConfirm changed or the slot is empty, so
					// the button keeps one stable lambda across recompositions.
					if (changed || rememberedValue == R.l_2.a) {
						rememberedValue = new CallbackAction(this.onConfirm, 2);
						composer.c0(rememberedValue);
					}
					Function0 composeLambda0 = (Function0) rememberedValue;
					// Closes the group opened by S above; the two must stay paired.
					composer.q(false);
					// 805306368 marks the content lambda as static; 510 is the mask of the
					// parameters left at their defaults.
					V1_2.f(composeLambda0, null, false, null, null, null, ScreenLambdas.firstComposable, composer, 805306368, 510);
				}
				return unit;
				
			case 1:
				if ((((Number) v2).intValue() & 3) == 2 && composer.y()) {
					composer.M();
				} else {
					composer.S(-1265603415);
					boolean changed2 = composer.g(this.onConfirm);
					Object rememberedValue2 = composer.H();
					if (changed2 || rememberedValue2 == R.l_2.a) {
						rememberedValue2 = new CallbackAction(this.onConfirm, 4);
						composer.c0(rememberedValue2);
					}
					Function0 composeLambda02 = (Function0) rememberedValue2;
					composer.q(false);
					V1_2.f(composeLambda02, null, false, null, null, null, ComposeSingletons.FIRST_STYLE, composer, 805306368, 510);
				}
				return unit;
				
			default:
				if ((((Number) v2).intValue() & 3) == 2 && composer.y()) {
					composer.M();
				} else {
					composer.S(765782093);
					boolean changed3 = composer.g(this.onConfirm);
					Object rememberedValue3 = composer.H();
					if (changed3 || rememberedValue3 == R.l_2.a) {
						rememberedValue3 = new CallbackAction(this.onConfirm, 6);
						composer.c0(rememberedValue3);
					}
					Function0 composeLambda03 = (Function0) rememberedValue3;
					composer.q(false);
					V1_2.f(composeLambda03, null, false, null, null, null, ButtonSingletons.LABEL, composer, 805306368, 510);
				}
				return unit;
		}
		
	}
}
