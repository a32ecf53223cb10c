/*
 * Restart lambda for LocationSettings.showLocation. It replays the call with a captured Modifier,
 * CarLocation, boolean and double plus the stored masks whenever the composer invokes it, and the
 * Integer argument is unboxed and dropped.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.models.CarLocation;
import app.ui.settings.LocationSettings;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ProgressLambda implements Function2 {
    public final Modifier modifier;
    public final boolean flag;
    public final int changed;
    public final CarLocation location;
    public final double value;
    public final int defaults;

    public ProgressLambda(Modifier modifier, CarLocation location, boolean flag, double value, int changed, int defaults) {
        this.modifier = modifier;
        this.location = location;
        this.flag = flag;
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object i) {
        Composer composer = (Composer) obj;
        ((Integer) i).intValue();
        // Bit 1 is ORed into the captured mask before normalising; a captured 0, for example, goes
        // out as updateChangedFlags(1), while defaults is forwarded unchanged.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        double d = this.value;
        int i2 = this.defaults;
        LocationSettings.showLocation(this.modifier, this.location, this.flag, d, composer, iUpdateChangedFlags, i2);
        return Unit.INSTANCE;
    }
}
