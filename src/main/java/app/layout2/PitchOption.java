/*
 * Pitch camera option that passes bearingKind and key to CameraOption, then runs the optional init
 * callback.
 */
package app.layout2;

import callback.ActionCallback;
import camera.CameraProperty;
import camera.OptionValues;

public final class PitchOption extends CameraOption {

    public final CameraProperty pitch;

    /**
     * @param init      -   function to initialize option parameters
     */
    public PitchOption(OptionValues key, ActionCallback init){
        super(CameraAttributes.bearingKind, key);
        // pitch stays null until the next assignment, so getType() yields null during init, and a
        // null init is skipped.
        if (init != null) {
            init.invoke(this);
        }
        this.pitch = CameraProperty.PITCH;
    }

    @Override
    public final CameraProperty getType() {
        return this.pitch;
    }
}
