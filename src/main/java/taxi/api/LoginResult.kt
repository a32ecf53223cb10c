package taxi.api

import ralteria.commonModels.XDriver

data class LoginResult(
    val status: AccountResult = AccountResult.NoService,
    val driver: XDriver = XDriver()
) {
    /**
     * The printed label is XFirmaAccount rather than the class name, so logs show that label.
     */
    override fun toString() =
        "XFirmaAccount(result=$status, driver=$driver)"

    companion object {
        /** The account when the service isn't paid ("brak_platnosci"): marked not paid. */
        fun copyWithout(result: LoginResult) = result.copy(driver = result.driver.copy(notPaid = true))
    }
}
