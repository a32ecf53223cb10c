/*
 * Small action whose result depends on kind. Kind 0 reports a delete through a callback when not
 * enabled, and kind 1 returns one of two text styles copied from a style holder. Kind 2, made by
 * the second constructor, writes new parameters into an AppViewModel. The single Object target is
 * cast to whatever type the kind needs.
 */
package app.ui2;

import L0.N_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.models.LocalParameters;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final boolean enabled;
    public final Object target;

    public ViewModelAction(int kind, Object target, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.target = target;
    }

    public ViewModelAction(AppViewModel appViewModel, boolean enabled) {
        this.kind = 2;
        this.target = appViewModel;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                // When enabled is true nothing happens and Unit is returned.
                if (!this.enabled) {
                    Function1 callback = (Function1) this.target;
                    callback.invoke(ImageBase.OnDelete);
                }
                return Unit.INSTANCE;
            case 1:
                N.n3_2 styles = (N.n3_2) this.target;
                // Picks styles.j when enabled and styles.k otherwise, copying either with Q0.k_2.r
                // and the same fixed mask; this kind returns the style rather than Unit.
                return this.enabled ? N_2.a(styles.j, 0L, 0L, Q0.k_2.r, null, null, 0L, 0L, null, 16777211) : N_2.a(styles.k, 0L, 0L, Q0.k_2.r, null, null, 0L, 0L, null, 16777211);
            default:
                // Stores the current parameters with the flag set to the inverse of enabled
                AppViewModel appViewModel = (AppViewModel) this.target;
                // The parameters are read at call time, so only the one flag changes relative to
                // what is stored at that moment.
                appViewModel.setParameters(LocalParameters.copy$default(appViewModel.getParameters(), null, null, null, null, null, null, null, null, 0, false, false, false, false, null, false, !this.enabled, null, null, null, null, null, 0, null, 0, null, false, false, null, 2147418111));
                return Unit.INSTANCE;
        }
    }
}
