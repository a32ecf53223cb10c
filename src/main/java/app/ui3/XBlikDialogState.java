/*
 * Immutable value holding an AppViewModel and a visibility flag. Equality and hashing both use
 * exactly these two fields, and copy replaces only the flag.
 */
package app.ui3;

import pl.seldetix.ralteria.viewmodels.AppViewModel;

public final class XBlikDialogState {
    public final AppViewModel appModel;
    public final boolean visible;

    public XBlikDialogState(AppViewModel appViewModel, boolean visible) {
        this.visible = visible;
        this.appModel = appViewModel;
    }

    /**
     * Reads appModel from the source first, so a null source throws before the getClass check; the
     * returned instance has the new visibility.
     */
    public static XBlikDialogState copy(XBlikDialogState xBlikDialogState, boolean visible) {
        AppViewModel appViewModel = xBlikDialogState.appModel;
        xBlikDialogState.getClass();
        return new XBlikDialogState(appViewModel, visible);
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof XBlikDialogState) {
                XBlikDialogState other = (XBlikDialogState) obj;
                // Visibility is compared first, and the view models are compared with equals; an
                // identical reference returns true without either check.
                if (this.visible == other.visible && this.appModel.equals(other.appModel)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so visible=true adds 38161 and
        // false adds 38347 to the view model's hash.
        return this.appModel.hashCode() + (Boolean.hashCode(this.visible) * 31);
    }

    public final String toString() {
        return "XBlikDialogState(visible=" + this.visible + ", appModel=" + this.appModel + ")";
    }
}
