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

/** The page that asks for the permissions the app needs (PageRequestPermission). */
object TripListActions {
    @Composable
    fun searchingContent(model: AppViewModel) = PageFrame(model, R.string.page_request_permission)
    // s3d
    /** One of the trip's addresses as a row. */
    fun AddressItem(model: AppViewModel, address: Address, composer: Composer, changed: Int) = composeOn(composer) {
        Text(address.formatAddress(), Modifier.fillMaxWidth().padding(vertical = 8.dp))
    }
}
