/*
 * Lays out any page in one full-size column, padded 16 dp, with children 8 dp apart and centred
 * both ways. The error line and the back button both depend on model.page(). An errorResourceID of
 * 0 means no error text. The button shows only when back is true and the page is not PageMain.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.models.PageMain
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** A page's frame: its title, the page's error message if one is set, its content, and the way back ([onBack]: to the main page). */
@Composable
fun PageFrame(model: AppViewModel, title: Int, back: Boolean = true, onBack: () -> Unit = { model.goBack() }, content: @Composable ColumnScope.() -> Unit = {}) {
    Column(Modifier.fillMaxSize().padding(16.dp), Arrangement.spacedBy(8.dp, Alignment.CenterVertically), Alignment.CenterHorizontally) {
        Text(stringResource(title), style = MaterialTheme.typography.titleLarge)
        // 0 is the no-error value, so stringResource is only called for a non-zero id.
        val error = model.page().errorResourceID
        if (error != 0) Text(stringResource(error), color = MaterialTheme.colorScheme.error)
        content()
        if (back && model.page().page != PageMain) Button(onBack) { Text(stringResource(R.string.btn_go_back)) }
    }
}
