/*
 * Padding camera option built on paddingKind, where an optional init callback may configure it
 * after the base constructor.
 */
package app.layout2;

import callback.ActionCallback;
import camera.CameraProperty;
import camera.OptionValues;

public final class PaddingOption extends CameraOption {

    public final CameraProperty padding;

    /**
     * @param init      -   function to initialize option parameters
     */
    public PaddingOption(OptionValues key, ActionCallback init){
        super(CameraAttributes.paddingKind, key);
        // padding is assigned only after this call, so getType() returns null inside init.
        if (init != null) {
            init.invoke(this);
        }
        this.padding = CameraProperty.PADDING;
    }

    @Override
    public final CameraProperty getType() {
        return this.padding;
    }
}
