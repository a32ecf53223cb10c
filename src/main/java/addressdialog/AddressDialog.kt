// The address dialog's parts under the names app/ui/util/ListEditor.kt calls them by: the dialog session and its search
// are app.ui2's ScreenState and ItemSource, their actions and effects app.ui2's classes; what no file holds is written here.
@file:Suppress("UNCHECKED_CAST")

package addressdialog

import R.composeOn
import R.d
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.util.ListEditor
import app.ui2.EmptyRow
import pl.seldetix.ralteria.R

/**
 * Each alias is the same type as its app.ui2 class, so values pass between the two names with no
 * conversion.
 */
typealias AddressDialogModel = app.ui2.ScreenState
typealias MapSearchModel = app.ui2.ItemSource
typealias DialogModelAction = app.ui2.DialogAction
typealias FocusEffect = app.ui2.TextSyncContinuation
typealias SpeechLaunchEffect = app.ui2.ClearFlagContinuation
/** The search field's leading icon, kind 1: the way back, which closes the dialog. */
typealias AddressFieldIcon = app.ui2.ButtonContent
/** Composes addressHistoryList again: ScreenAction's kind 1. */
typealias HistoryListRestart = app.ui2.ScreenAction

/** The search field's label. */
object AddressFieldComposables {
    /**
     * stringResource looks the text up each time the label composes, so it follows the current
     * configuration.
     */
    @JvmField val label: @Composable () -> Unit = { Text(stringResource(R.string.address_search)) }
}

/** The lazy list of the dialog's addresses: kind 0 the recent ones, kind 1 what the search found; a row is chosen by a click. */
class AddressListCallback(val mapModel: MapSearchModel, val dialogModel: AddressDialogModel, val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Any kind other than 0 reads the search results. The list is taken once here, so the row
        // count is fixed for this build of the list.
        val items: List<Any> = if (kind == 0) mapModel.history.list else mapModel.results.value
        // Each row gets the whole list and its own index rather than the item, along with kind and
        // the dialog model.
        scope.items(items.size) { index -> EmptyRow(kind, items, index, dialogModel) }
    }
}

/** What the search field hands on: kind 0 the text the speech recognizer heard, kind 1 the field's new value. */
class MapModelCallback(val mapModel: MapSearchModel, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Kind 0 wraps the heard text in a TextFieldValue with its default selection. A value of
        // the wrong type for its kind fails the cast with ClassCastException.
        if (kind == 0) mapModel.onQuery(TextFieldValue(value as String)) else mapModel.onQuery(value as TextFieldValue)
    }
}
