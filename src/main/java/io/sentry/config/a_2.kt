// The app's composables under the shrunk name io.sentry.config.a_2, in both the form compiled callers use and the readable one.
package io.sentry.config

import R.composeOn
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.models.RemoteParameters
import app.ui3.XHistoryOfVersionsDialogState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ralteria.commonModels.PaymentMethod
import ui.AutoSizeText

object a_2 {
    /** The payment method as the company's server takes it: its number, as text. */
    @JvmStatic fun N(method: PaymentMethod) = method.ordinal.toString()

    @Composable
    @JvmStatic
    @JvmName("p")
    fun p(
        text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
        fontWeight: FontWeight? = null, style: TextStyle = LocalTextStyle.current,
    ) = AutoSizeText(text, modifier, color, textAlign, fontWeight, style)

    @JvmStatic fun p(
        text: String, modifier: Modifier?, color: Long, textAlign: TextAlign?, fontWeight: FontWeight?, style: TextStyle?,
        composer: Composer, changed: Int, default: Int,
    ) = composeOn(composer) {
        p(text, modifier ?: Modifier, if (default and 4 == 0) Color(color.toULong()) else Color.Unspecified, textAlign, fontWeight,
            style ?: LocalTextStyle.current)
    }

    // r2b
    /** Opens the system's battery optimisation settings, so the meter keeps running in the background. */
    @JvmStatic fun I(context: Context) = context.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** Shows the version history dialog with [remote]'s history, for the company [idxFirma]. */
    @JvmStatic fun o(state: MutableState<in XHistoryOfVersionsDialogState>, remote: RemoteParameters, idxFirma: String) {
        state.value = XHistoryOfVersionsDialogState(remote, idxFirma, true)
    }
}
