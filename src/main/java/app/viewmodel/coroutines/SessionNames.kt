/*
 * Read-only aliases over the account view model and the login reply: session() forwards to
 * state(), settings reads the reply's driver, and neither adds logic.
 */
package app.viewmodel.coroutines

import ralteria.commonModels.XDriver
import taxi.api.LoginResult

// The account's login reply as the session, under the names the sync and the X-Panel read it by.
fun AccountViewModel.session() = state()
val LoginResult.settings get() = driver
/** Whether the driver uses the X-Drogomierz: the price-list request then asks for the urban areas too. */
val XDriver.extendedMode get() = useXDrogomierz
