/*
 * Shows the registration page as a PageFrame given only the model and the page_register title.
 */
package settings

import androidx.compose.runtime.Composable
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The registration page (PageRegister). */
object PhoneInputScreen {
    @Composable
    fun phoneInputContent(model: AppViewModel) = PageFrame(model, R.string.page_register)
}
