/*
 * Draws the login form inside PageFrame: three text fields seeded from the saved local parameters,
 * and a button that hands their current values to the account model's signIn.
 */
package settings

import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.ui.PageFrame
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** The login page: the driver's user, password and car, filled from the last good login, signed in through AccountViewModel. */
object AppInfoSection {
    @Composable
    fun render(model: AppViewModel) = PageFrame(model, R.string.app_name, false) {
        val saved = model.localParameters()
        // remember with no keys seeds each field only on the first composition, so later changes
        // to the saved parameters never overwrite what the driver has typed.
        var user by remember { mutableStateOf(saved.user) }
        var password by remember { mutableStateOf(saved.password) }
        var car by remember { mutableStateOf(saved.idCar) }
        OutlinedTextField(user, { user = it }, label = { Text(stringResource(R.string.login_user)) })
        // The password is masked only on screen; the state still holds the plain text that signIn
        // receives.
        OutlinedTextField(password, { password = it }, label = { Text(stringResource(R.string.login_password)) },
            visualTransformation = PasswordVisualTransformation())
        OutlinedTextField(car, { car = it }, label = { Text(stringResource(R.string.login_car)) })
        Button({ model.accountModel.signIn(user, password, car) }) { Text(stringResource(R.string.login_button)) }
    }
}
