// The app's lambdas that the shrinker put under package D5 for AppUtils.customerServiceContact.
package D5

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composer
import app.models.CustomerServiceInfo
import app.util.AppUtils
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XDriver

/** Kind 4: a click on a contact's e-mail opens a new message to it, its subject naming the driver's company and the driver. */
class I_2(private val context: Context, private val info: CustomerServiceInfo, private val driver: XDriver, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        context.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + info.email))
            .putExtra(Intent.EXTRA_SUBJECT, driver.companyName + " - " + driver.driverName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}
