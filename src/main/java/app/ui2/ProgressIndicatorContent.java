/*
 * Composable body that draws a string resource as text, using a modifier derived from the captured
 * long; it keeps no other state.
 */
package app.ui2;

import N.G2_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.ui.util.ListEditor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    public final long size;

    public ProgressIndicatorContent(long size) {
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The long is combined with 1.0f through k0.ComposeNamesKt.b, the result goes into the
            // inner modifier call together with E.e_2.b(4), and the outer call adds the fixed
            // value 8.
            Modifier modifier = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.a_2.a(d0.m_2.a, k0.ComposeNamesKt.b(Color.Companion, 1.0f, this.size), E.e_2.b(4)), 8, 0.0f, 2);
            String text = ListEditor.stringResource(2131755041, composer);
            G2_2.b(text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068);
        }
        return Unit.INSTANCE;
    }
}
