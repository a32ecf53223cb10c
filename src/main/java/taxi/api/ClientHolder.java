/*
 * Holds one static g8.r_2 value, made at class load by AppUiHelpers.closeIcon from a
 * ConfigLambda(18).
 */
package taxi.api;

import app.factory.ConfigLambda;
import app.ui.settings.AppUiHelpers;

public abstract class ClientHolder {
    public static final g8.r_2 clientLazy = AppUiHelpers.closeIcon(new ConfigLambda(18));
}
