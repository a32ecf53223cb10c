/*
 * Bearing camera option that passes bearingKind and key to CameraOption, then lets an optional
 * init callback configure it.
 */
package app.layout2;

import callback.ActionCallback;
import camera.CameraProperty;
import camera.OptionValues;

public final class BearingOption extends CameraOption {

    public final CameraProperty bearing;
    public final boolean enabled;

    /**
     * @param init  - function to initialize option parameters
     */
    public BearingOption(OptionValues key, ActionCallback init){
        super(CameraAttributes.bearingKind, key);
        this.enabled = true;
        // enabled is already true here but bearing is still null, so getType() returns null while
        // init runs.
        if (init != null) {
            init.invoke(this);
        }
        this.bearing = CameraProperty.BEARING;
    }

    @Override
    public final CameraProperty getType() {
        return this.bearing;
    }
}
