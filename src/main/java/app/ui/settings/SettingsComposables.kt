/*
 * Holds one process-wide, mutable icon, null until assigned; @JvmField makes it a static field for
 * Java.
 */
package app.ui.settings

import androidx.compose.ui.graphics.vector.ImageVector

/** The settings' composables' shared state: the visibility icon (app/ui/dialogs/IconComposables.java's kind 5), built once. */
object SettingsComposables {
    @JvmField var visibilityIcon: ImageVector? = null
}
