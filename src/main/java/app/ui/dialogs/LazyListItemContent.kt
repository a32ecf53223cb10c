/*
 * Draws one row of the lazy list: it reads the entry at the given index and builds a clickable row
 * from its title and the shared seed, or skips the row when nothing has changed.
 */
package app.ui.dialogs

import callbacks.BoundCallback
import components.ListRows
import model.ListEntry
import runtime.ComposerMarkers
import runtime.UiComposer

class LazyListItemContent(
    @JvmField val items: List<*>,
    @JvmField val itemContent: Function1<*, *>,
    @JvmField val seed: Long
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val index = (p2 as Number).toInt()
        val composer = p3 as UiComposer
        val changed = (p4 as Number).toInt()
        // Bits 0x02/0x04 record whether the item argument changed and bits 0x10/0x20 whether the
        // index changed; they are computed here only when the caller left them unset.
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(p1)) 4 else 2) or changed
        } else {
            changed
        }
        val flags = if ((changed and 0x30) == 0) dirty or (if (composer.changedInt(index)) 32 else 16) else dirty
        // Skipping needs bits 0x02, 0x10 and 0x80 set and bit 0x01 clear. For example, changed = 0
        // with nothing new gives flags 18, which fails the test, so the row is composed.
        if ((flags and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val entry = items[index] as ListEntry
            composer.startReplaceGroup(-862984413)
            val title = entry.title()
            val modifier = androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.d.a, 4f)
            composer.startReplaceGroup(-1136205665)
            val itemContent = this.itemContent
            val invalid = composer.changed(itemContent) or composer.changed(entry)
            var onClick = composer.rememberedValue()
            // The click callback is rebuilt only when itemContent or the entry changes, so the row
            // keeps a stable callback across recompositions.
            if (invalid || onClick === ComposerMarkers.EMPTY) {
                onClick = BoundCallback(itemContent, 15, entry)
                composer.updateRememberedValue(onClick)
            }
            val callback = onClick as Function0<*>
            // The inner replace group is closed first and the outer one at the end, matching the
            // reverse order of the start calls.
            composer.endGroup(false)
            ListRows.row(modifier, false, title, callback, seed, 2, false, composer, 14155782, 34)
            composer.endGroup(false)
        }
        return Unit
    }
}
