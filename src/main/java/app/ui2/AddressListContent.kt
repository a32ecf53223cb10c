/*
 * Composes one row of a lazy address list. It picks items[index], wraps an AddressRowContent for
 * it, and passes that to AppScreensKt.AnimatedLazyItem together with scope and listState.
 * Recomposition is skipped when scope and index are reported unchanged.
 */
package app.ui2

import androidx.compose.runtime.Composer
import app.lazylist.LazyListItemState
import ralteria.commonModels.Address
import pl.seldetix.ralteria.viewmodels.AppViewModel

class AddressListContent(
    val items: List<Address>,
    val listState: LazyListItemState,
    val model: AppViewModel
) : (Any, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any, index: Int, composer: Composer, changed: Int) {
        // Scope is compared only when the caller left its bits empty: 4 marks it changed and 2
        // marks it unchanged.
        var dirty = if ((changed and 6) == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val address = items[index]
            composer.startReplaceGroup(-1161743883)
            // The first row gets null. Any other row gets a number that moves when its formatted
            // address or its tag changes.
            val barProgress: Int? = if (index == 0) null else address.formatAddress().hashCode() + address.tag

            val row = AddressRowContent(index, address, model)
            val content = Z.b_2.b(-1209462929, row, composer)
            AppScreensKt.AnimatedLazyItem(
                scope,
                listState,
                barProgress,
                content,
                composer,
                dirty and 0xe or 0x180000
            )
            composer.endReplaceGroup()
        }
    }
}
