/*
 * Handles clicks according to kind. Kind 0 turns the map back to bearing 0 through the compass's
 * controller, kind 1 clears a search field's text, kind 2 refreshes a search field controller, and
 * any other kind toggles password masking. The target is cast to the type that each kind expects,
 * so a kind paired with the wrong target throws ClassCastException when clicked.
 */
package app.mapcontrols

import android.view.View
import android.text.method.PasswordTransformationMethod
import com.mapbox.maps.CameraOptions
import app.util.StringFormat
import app.textfield.PasswordToggle
import app.textfield.SearchField
import app.textfield.SearchFieldController
import app.camera.Invoice
import app.camera.MapCameraPlugin

// Click handler shared by several controls: kind selects the action, target is the control it acts on.
internal class ControlClickListener(val kind: Int, val target: Any) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                    val controller = (target as CompassView).controller

                    // A click does nothing when the compass has no controller or its settings mark
                    // it as not visible.
                    if (controller != null && controller.settings.visible) {
                        val plugin = controller.methodOfPayment
                        // When a plugin is present, the move to bearing 0 goes through easeTo;
                        // without one, setCamera applies it directly.
                        if (plugin != null) {
                            val options = CameraOptions.Builder()
                                .bearing(0.0).build()

                            (plugin as MapCameraPlugin).easeTo(options, Invoice("Maps-Compass", 300L, null))
                        } else {
                            val mapCameraManager = controller.mapCameraManager
                            val cameraOptions = CameraOptions.Builder()
                                .bearing(0.0)
                                .build()

                            mapCameraManager.setCamera(cameraOptions)
                        }

                        // Any element in extras makes the click throw, after the camera has
                        // already been moved.
                        val iterator = controller.extras.iterator()
                        if (iterator.hasNext()) {
                            throw StringFormat.unexpectedElement(iterator)
                        }
                    }

                }
            1 -> (target as SearchField)
                    .let { searchField ->
                        searchField.input?.let {
                            // The text is cleared and updateState runs only when the field has an
                            // input.
                            it.text?.clear()
                            searchField.updateState()
                        }
                    }
            2 -> (target as SearchFieldController).refresh()
            else -> {

                    (target as PasswordToggle).let { control ->
                        control.passwordField?.run {
                            // A selectionEnd of -1 means there is no selection, so the cursor is
                            // restored only when the saved value is 0 or more.
                            val pos = selectionEnd
                            when {
                                // Any method that is not a PasswordTransformationMethod, including
                                // null, switches to masking. A masked field is unmasked by setting
                                // null.
                                control.passwordField?.transformationMethod !is PasswordTransformationMethod ->
                                    transformationMethod = PasswordTransformationMethod.getInstance()

                                else -> transformationMethod = null
                            }
                            if (pos >= 0) setSelection(pos)

                            control.updateState()
                        }
                    }

                }
        }
    }

}
