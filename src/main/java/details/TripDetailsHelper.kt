package details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import app.ui3.ScrollPositionHolder

object TripDetailsHelper {
    /** [header] on top, [body] scrolling below it, then [footer] with [trailing] at its end; [position] follows the header's height and the body's scroll. */
    @Composable
    @JvmStatic
    fun SplitLayout(
        modifier: Modifier = Modifier, position: ScrollPositionHolder, header: @Composable () -> Any?, body: @Composable () -> Any?,
        footer: @Composable () -> Any?, trailing: @Composable () -> Any?,
    ) = Column(modifier) {
        Box(Modifier.onSizeChanged { position.heightPx.intValue = it.height }) { header() }
        val scroll = rememberScrollState()
        SideEffect { position.offsetPx.intValue = scroll.value }
        Column(Modifier.weight(1f).verticalScroll(scroll)) { body() }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) { footer() }
            trailing()
        }
    }
}
