// The app's composable under the shrunk name H5.b_2 (SectionHeader), in the readable form and the one compiled callers use.
package H5

import R.composeOn
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse

/**
 * Holds an HTTP client factory on the OkHttp engine, the icon shown with durations and the section
 * header composable in two forms. The first b takes Compose defaults and serves Kotlin callers.
 * The second b takes a packed colour and a default mask and maps them back onto the first.
 */
object b_2 {
    /** An HTTP client set up by [configure] (the shrinker merged ktor's factory into this class). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(configure: Any) = io.ktor.client.HttpClient(io.ktor.client.engine.okhttp.OkHttp, configure as io.ktor.client.HttpClientConfig<*>.() -> Unit)

    /** A section's header: [text] in [color] (the theme's primary when unspecified) over a divider; without text, the divider alone. */
    @Composable
    @JvmStatic
    fun b(modifier: Modifier = Modifier, text: String? = null, color: Color = Color.Unspecified) = Column(modifier) {
        // An unspecified colour resolves to the theme's primary at composition time.
        if (text != null) Text(text, color = color.takeOrElse { MaterialTheme.colorScheme.primary }, style = MaterialTheme.typography.titleSmall)
        HorizontalDivider()
    }

    @JvmStatic fun b(modifier: Modifier?, text: String?, color: Long, composer: Composer, changed: Int, default: Int) = composeOn(composer) {
        // Bit 2 of default marks the colour as not given, which gives Unspecified and so the
        // theme's primary. With that bit clear, the Long is read as Color's packed bits, and a
        // null modifier becomes the empty Modifier.
        b(modifier ?: Modifier, text, if (default and 4 == 0) Color(color.toULong()) else Color.Unspecified)
    }

    /** The icon a duration is shown with. */
    @JvmStatic fun w() = Icons.Filled.DateRange
}
