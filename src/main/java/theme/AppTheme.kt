/*
 * Wraps content in MaterialTheme with the stock dark or light color scheme picked by darkTheme,
 * and exposes app.theme.LocalAppColors through ThemeLocals.
 */
package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(darkTheme: Boolean, content: @Composable () -> Unit) =
    MaterialTheme(colorScheme = if (darkTheme) darkColorScheme() else lightColorScheme(), content = content)

/** The app's composition locals under the name app/ui3/DialogBodyContent.kt reads them by. */
object ThemeLocals {
    val appColors = app.theme.LocalAppColors
}
