/*
 * Three Compose bodies selected by kind. Each wraps the stored onConfirm in a CallbackAction and
 * passes it, with a fixed content lambda, to V1_2.f. Kind 0 uses ScreenLambdas.firstComposable
 * with action code 2, kind 1 uses ComposeSingletons.FIRST_STYLE with 4, and any other kind uses
 * PreviewSingleton.PREVIEW_STYLE with 6.
 */
package app.ui.dialogs;

import N.V1_2;

import androidx.compose.runtime.Composer;

import app.dialog.ComposeSingletons;
import app.dialog.PreviewSingleton;
import app.ui2.CallbackAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModalContent implements Function2 {
	
    public final kotlin.jvm.functions.Function1 onConfirm;
    
    public final int kind;

    public ModalContent(kotlin.jvm.functions.Function1 onConfirm, int kind) {
        this.kind = kind;
        this.onConfirm = onConfirm;
    }

	@Override
	public final Object invoke(Object v1, Object v2) {
		Unit unit = Unit.INSTANCE;
		Composer composer = (Composer) v1;
		switch(kind) {
			case 0:
				if ((((Number) v2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// Each branch opens a replace group with its own key, which keeps its
					// remembered slot apart from the other branches. The CallbackAction is rebuilt
					// only when onConfirm changed or nothing is remembered yet, so V1_2.f
					// otherwise keeps receiving the same Function0.
					composer.startReplaceGroup(1607453643);
					boolean changed = composer.changed(this.onConfirm);
					Object rememberedValue = composer.rememberedValue();
					if (changed || rememberedValue == Composer.Companion.getEmpty()) {
						rememberedValue = new CallbackAction(this.onConfirm, 2);
						composer.updateRememberedValue(rememberedValue);
					}
					Function0 composeLambda0 = (Function0) rememberedValue;
					// Must pair with the startReplaceGroup above before V1_2.f runs, or the
					// composer's group structure goes out of step.
					composer.endReplaceGroup();
					// The two trailing integers are identical in all three branches; only the
					// callback and the content lambda differ.
					V1_2.f(composeLambda0, null, false, null, null, null, ScreenLambdas.firstComposable, composer, 805306368, 510);
				}
				return unit;
				
			case 1:
				if ((((Number) v2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					composer.startReplaceGroup(-1265603415);
					boolean changed2 = composer.changed(this.onConfirm);
					Object rememberedValue2 = composer.rememberedValue();
					if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
						rememberedValue2 = new CallbackAction(this.onConfirm, 4);
						composer.updateRememberedValue(rememberedValue2);
					}
					Function0 composeLambda02 = (Function0) rememberedValue2;
					composer.endReplaceGroup();
					V1_2.f(composeLambda02, null, false, null, null, null, ComposeSingletons.FIRST_STYLE, composer, 805306368, 510);
				}
				return unit;
				
			default:
				if ((((Number) v2).intValue() & 3) == 2 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					composer.startReplaceGroup(765782093);
					boolean changed3 = composer.changed(this.onConfirm);
					Object rememberedValue3 = composer.rememberedValue();
					if (changed3 || rememberedValue3 == Composer.Companion.getEmpty()) {
						rememberedValue3 = new CallbackAction(this.onConfirm, 6);
						composer.updateRememberedValue(rememberedValue3);
					}
					Function0 composeLambda03 = (Function0) rememberedValue3;
					composer.endReplaceGroup();
					V1_2.f(composeLambda03, null, false, null, null, null, PreviewSingleton.PREVIEW_STYLE, composer, 805306368, 510);
				}
				return unit;
		}
		
	}
}
