/*
 * Function2 that draws one of three pieces of UI chosen by caseIndex, each guarded by the same
 * skip test on the changed flags. Case 0 casts content to Item and builds a two-slot layout:
 * ItemTitleLambda fills one slot and ContentSlot, with the tag, fills the other. Case 1 passes the
 * Item's caption and the tag to a_2.p. Every other index casts content to String and shows it as
 * Text.
 */
package app.ui3;

import app.ui.ContentSlot;
import functions.ComposeLambda2;
import graphics.ColorUtils;
import lambdas.ComposableLambdas;
import material.SlotLayouts;
import material.TextComposables;
import modifier.EmptyModifier;
import modifier.UiModifier;
import runtime.Composer;
import shapes.RoundedShapes;
import unsigned.Unit;

public final class ContentLambda implements ComposeLambda2 {
    public final int caseIndex;
    public final Object content;
    public final long tag;

    /**
     * Any caseIndex from 2 upward sends an Item into the default branch, where the cast to String
     * throws ClassCastException, so this constructor is meant for 0 or 1.
     */
    public ContentLambda(Item item, long tag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = item;
        this.tag = tag;
    }

    public ContentLambda(String text, long tag) {
        // This constructor always picks the default branch, which is the only branch that reads
        // content as a String.
        this.caseIndex = 2;
        this.tag = tag;
        this.content = text;
    }

    @Override // functions.ComposeLambda2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags argument is read as any Number, not just an Integer, and its int value drives
        // the skip test.
        int intValue = ((Number) obj2).intValue();
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // The group is skipped only when the low two bits equal 2 and the composer is
                // skipping. Flags of 6 (low bits 2) with skipping on are skipped, while 0 or 3
                // always draw.
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    Item item = (Item) this.content;
                    // Both slots share the same Item: the title slot wraps it in ItemTitleLambda
                    // with case 1, and the content slot wraps it in ContentSlot with case 3 and
                    // the tag.
                    SlotLayouts.TwoSlotLayout(ComposableLambdas.create(-1768580784, new ItemTitleLambda(item, 1), composer), null, ComposableLambdas.create(1563166606, new ContentSlot(3, this.tag, item), composer), composer, 390);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    long j = this.tag;
                    io.sentry.config.a_2.p(((Item) this.content).caption, null, j, null, null, null, composer, 0, 58);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                if ((intValue & 3) != 2 || !composer.getSkipping()) {
                    // Tinted, rounded background with horizontal padding around the text.
                    UiModifier padded = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.a(EmptyModifier.INSTANCE, ColorUtils.withAlpha(1.0f, this.tag), RoundedShapes.of(4)), 8, 0.0f, 2);
                    // The tag reaches the background through ColorUtils.withAlpha with alpha 1.0,
                    // and the Text call uses default values for everything except the string and
                    // the modifier.
                    TextComposables.Text((String) this.content, padded, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
