package app.layout2;

import callback.ActionCallback;
import camera.CameraProperty;
import camera.OptionValues;

/**
 * Option that reports CameraProperty.ANCHOR as its type; it is registered under pitchKind, not
 * anchorKind.
 */
public final class AnchorOption extends CameraOption {

    public final CameraProperty anchor;

    /**
     * Camera option to specify the anchor point.
     *
     * @param init  - function to initialize option parameters
     */
    public AnchorOption(OptionValues key, ActionCallback init) {
        super(CameraAttributes.pitchKind, key);
        if (init != null) {
            init.invoke(this);
        }
        // Assigned after init runs, so an init callback that calls getType() sees null here.
        this.anchor = CameraProperty.ANCHOR;
    }

    @Override
    public final CameraProperty getType() {
        return this.anchor;
    }
}
