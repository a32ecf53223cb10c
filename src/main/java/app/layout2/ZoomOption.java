package app.layout2;

import callback.ActionCallback;
import camera.CameraProperty;
import camera.OptionKind;
import camera.OptionValues;

/**
 * Option reporting CameraProperty.ZOOM.
 */
public final class ZoomOption extends CameraOption {

    // Set before the constructor body runs, so init already sees the type.
    public final CameraProperty zoom = CameraProperty.ZOOM;

    /**
     * @param init      -   function to initialize option parameters
     */
    public ZoomOption(OptionValues key, ActionCallback init){
        // Registers under bearingKind; use the other constructor to pick a different kind.
        super(CameraAttributes.bearingKind, key);
        if (init != null) {
            init.invoke(this);
        }
    }

    /**
     * Same as above but with a caller-chosen kind; init still sees zoom already set.
     */
    public ZoomOption(OptionKind type, OptionValues key, ActionCallback init){
        super(type, key);
        if (init != null) {
            init.invoke(this);
        }
    }

    @Override
    public final CameraProperty getType() {
        return this.zoom;
    }

}
