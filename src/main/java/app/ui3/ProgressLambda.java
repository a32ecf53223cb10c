package app.ui3;

import runtime.Composer;
import runtime.ComposeUtils;
import app.models.CarLocation;
import app.ui.settings.LocationSettings;
import modifier.ComposeModifier;
import functions.ComposeLambda2;
import unsigned.Unit;

/**
 * This class restarts showLocation with the captured modifier, location, flag and value.
 */
public final class ProgressLambda implements ComposeLambda2 {
    public final ComposeModifier modifier;
    public final boolean flag;
    public final int changed;
    public final CarLocation location;
    public final double value;
    public final int defaults;

    public ProgressLambda(ComposeModifier modifier, CarLocation location, boolean flag, double value, int changed, int defaults) {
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
        // Bit 1 is added to force the restarted call to run instead of skipping.
        int iUpdateChangedFlags = ComposeUtils.updateChangedFlags(this.changed | 1);
        double d = this.value;
        int i2 = this.defaults;
        LocationSettings.showLocation(this.modifier, this.location, this.flag, d, composer, iUpdateChangedFlags, i2);
        return Unit.INSTANCE;
    }
}
