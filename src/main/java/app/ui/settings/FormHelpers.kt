/*
 * submitPassword reads the current text of three fields, casting user and car to TextFieldValue,
 * and passes user, password and car to the account model's signIn in that order.
 */
package app.ui.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import pl.seldetix.ralteria.viewmodels.AppViewModel

object FormHelpers {
    /** The password field's keyboard action: signs in with the form's user, this password and its car. */
    fun submitPassword(viewModel: AppViewModel, password: MutableState<TextFieldValue>, user: MutableState<*>, car: State<*>) =
        viewModel.accountModel.signIn((user.value as TextFieldValue).text, password.value.text, (car.value as TextFieldValue).text)

    /**
     * Example: 2.34 with step 0.5 gives 2.5.
     */
    fun roundToStep(value: Double, step: Double) = roundNearestTo(value, step)
}
