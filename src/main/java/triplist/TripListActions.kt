/*
 * Building blocks for one page. searchingContent frames it with PageFrame and a title resource.
 * Address rows are emitted through composeOn on a Composer the caller passes in. The action button
 * is exported to Java as a static method named ActionButton.
 */
package triplist

import R.composeOn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.Address
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.graphics.Color

/** The page that asks for the permissions the app needs (PageRequestPermission). */
object TripListActions {
    @Composable
    fun searchingContent(model: AppViewModel) = PageFrame(model, R.string.page_request_permission)
    /** One of the trip's addresses as a row. */
    fun AddressItem(model: AppViewModel, address: Address, composer: Composer, changed: Int) = composeOn(composer) {
        // formatAddress supplies the text; the row spans the full width with 8 dp above and below.
        Text(address.formatAddress(), Modifier.fillMaxWidth().padding(vertical = 8.dp))
    }
    /** A button in [color] labelled [label] (or showing [content]), spinning while [loading]; a click goes back to the main page. */
    @Composable
    @JvmStatic
    @JvmName("ActionButton")
    fun ActionButton(modifier: Modifier, model: AppViewModel, color: Color, loading: Boolean, label: String, enabled: Boolean,
                     content: (@Composable () -> Unit)? = null) =
        Button({ model.goBack() }, modifier, enabled && !loading, colors = ButtonDefaults.buttonColors(containerColor = color)) {
            // enabled && !loading disables the button while loading, even when enabled is true.
            // While loading, only a 16 dp spinner shows; otherwise content, when given, replaces
            // the Text label.
            if (loading) CircularProgressIndicator(Modifier.size(16.dp)) else content?.invoke() ?: Text(label)
        }
}
