/*
 * Composes TextButtonContent.DEFAULT inside a Material3 Button in a bare ComponentActivity. It
 * checks that the only text drawn is the dialog_yes string in upper case.
 */
package app.dialog

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Button
import androidx.compose.runtime.currentComposer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.screenTexts

/** A first-commit composable, compiled Compose code under shrunk names, composed in a real activity. */
@RunWith(RobolectricTestRunner::class)
class TextButtonContentTest {
    @Test
    fun buttonLabelIsTheUpperCasedYes() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // DEFAULT is invoked directly with the Button's RowScope, the current composer and a
        // changed value of 0.
        activity.setContent { Button(onClick = {}) { TextButtonContent.DEFAULT.invoke(this, currentComposer, 0) } }
        // Kotlin's uppercase() uses the root locale, so the expected text does not depend on the
        // device's language.
        assertEquals(listOf(activity.getString(pl.seldetix.ralteria.R.string.dialog_yes).uppercase()), activity.screenTexts())
    }
}
