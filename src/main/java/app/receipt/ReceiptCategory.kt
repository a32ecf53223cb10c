package app.receipt

import androidx.compose.runtime.Composable
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The last part of the fare page. Its one call (FareScreen.kt) is all that shows of it, and that shows nothing it draws: it draws nothing. */
@Composable
fun ReceiptCategory(appModel: AppViewModel) = Unit
