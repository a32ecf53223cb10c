/*
 * Keeps the driver's login result as Compose state and keeps it current. signIn performs an
 * interactive login, saves the credentials and hands off to TaxiActions. checkAccount repeats an
 * automatic login in the background, throttled by lastCheckTime, and moves the user to the login
 * or main page when the result no longer allows the current screen. After every login,
 * updateWarningState derives daysLeft and warningVisible from accountState. pollAccount polls
 * serviceStatus while a payment is pending, then ends with an unthrottled checkAccount.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.models.PageDrogomierz
import app.models.PageLogin
import app.models.PageRegister
import app.models.PageTaxometr
import app.models.PageTaxometrMenu
import app.models.PageTaxometrOrder
import app.taxi.util.TaxiActions
import app.update.Analytics
import app.update.OpLogType
import app.util.AppUtils
import io.sentry.Sentry
import io.sentry.SentryLevel
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime
import pl.seldetix.ralteria.R
import pl.seldetix.ralteria.viewmodels.AppViewModel
import taxi.api.LoginResult
import taxi.api.LoginStatus
import taxi.api.ServiceStatusInfo
import taxi.api.error
import taxi.api.isOk
import taxi.api.pollServiceStatus
import taxi.api.SignInType
import ralteria.commonModels.PaymentStatus

class AccountViewModel(private val appViewModel: AppViewModel) : ViewModel() {

    /**
     * Wall-clock milliseconds of the last login attempt. It starts at 0, which makes checkAccount
     * return early, so background checks begin only after signIn has set it.
     */
    private var lastCheckTime: Long = 0

    var loginInProgress = false

    /**
     * Replaced by each signIn result and by each Ok result from checkAccount; signOut and a signIn
     * with empty credentials reset it to a default LoginResult.
     */
    var accountState: LoginResult by mutableStateOf(LoginResult())
        private set

    val isReady get() = accountState.status == LoginStatus.Ok

    fun state() = accountState

    var warningVisible by mutableStateOf(false)
        private set

    var daysLeft by mutableIntStateOf(0)
        private set

    /**
     * The timeout throttles calls: the periodic job passes 30 minutes and pollAccount passes 0,
     * which skips the throttle. For example, with the last check at minute 0, a call at minute 10
     * returns and a call at minute 31 proceeds.
     */
    fun checkAccount(timeout: Duration) {
        // Runs before every early return, so daysLeft follows the calendar even when no login is
        // made.
        updateWarningState()
        if (lastCheckTime == 0L) return

        if(appViewModel.device().hasDevice() || appViewModel.pageState().page == PageLogin || appViewModel.pageState().page == PageRegister)
            return

        val now = System.currentTimeMillis()
        // A zero or negative timeout disables the time check.
        if (timeout > 0.seconds && (now - lastCheckTime).milliseconds < timeout) { return }

        // The time is stamped before the credential check and the launch, so further calls within
        // the timeout start no parallel login, even when the credentials turn out to be empty.
        lastCheckTime = now
        val localParams = appViewModel.localParameters()
        val user = localParams.user
        val password = localParams.password
        val carId = localParams.idCar
        if (user.isEmpty() || password.isEmpty()) { return }

        viewModelScope.launch {
            val taxiApi = appViewModel.taxiApi()
            val loginResult = taxiApi.logIn(user, password, carId, appViewModel.localParameters().pushToken, SignInType.Auto)
            // Every status is handled: Ok replaces the state, the three Wrong statuses react to
            // the failure, and NoService keeps the previous result.
            when (loginResult.status) {
                LoginStatus.Ok -> {
                    if (accountState != loginResult) {
                        Analytics.service().logEvent("Check account - change account:$accountState")
                    }
                    accountState = loginResult
                    // Without a device, leaves any page whose feature the driver's flags no longer
                    // enable: PageDrogomierz needs useXDrogomierz, and the three taxometr pages
                    // need useRalteRia.
                    if (!appViewModel.device().hasDevice()) {
                        val account = appViewModel.accountViewModel.accountState.driver
                        if (appViewModel.pageState().page == PageDrogomierz && !account.useXDrogomierz) {
                            TaxiActions.goMainPage(appViewModel)
                        } else if (appViewModel.pageState().page == PageTaxometr && !account.useRalteRia) {
                            TaxiActions.goMainPage(appViewModel)
                        } else if (appViewModel.pageState().page == PageTaxometrMenu && !account.useRalteRia) {
                            TaxiActions.goMainPage(appViewModel)
                        } else if (appViewModel.pageState().page == PageTaxometrOrder && !account.useRalteRia) {
                            TaxiActions.goMainPage(appViewModel)
                        }
                    }
                }

                // Without a device, the user is sent to PageLogin with a message; with a device,
                // only the timestamp is moved back.
                LoginStatus.WrongUser -> {
                    if (!appViewModel.device().hasDevice()) {
                        Sentry.captureMessage("Logout while working - wrong user or password", SentryLevel.INFO)
                        Analytics.service().logEvent("Check account - wrong user or password")
                        appViewModel.showMessage(R.string.login_wrong_user, PageLogin)
                    } else {
                        // Back-dating by 30 minutes plus 1 second makes now minus lastCheckTime
                        // exceed a 30-minute timeout, so the next check that gets past the device
                        // and page guard is not throttled.
                        lastCheckTime = (System.currentTimeMillis() - 30.minutes.inWholeMilliseconds) - 1000
                    }
                }
                LoginStatus.WrongApp -> {
                    if (!appViewModel.device().hasDevice()) {
                        Sentry.captureMessage("Logout while working - wrong app version", SentryLevel.INFO)
                        Analytics.service().logEvent("Check account - wrong app device")
                        appViewModel.showMessage(R.string.login_wrong_app, PageLogin)
                    } else {
                        lastCheckTime = (System.currentTimeMillis() - 30.minutes.inWholeMilliseconds) - 1000
                    }
                }
                LoginStatus.WrongDevice -> {
                    if (!appViewModel.device().hasDevice()) {
                        Sentry.captureMessage("Logout while working - no device", SentryLevel.INFO)
                        Analytics.service().logEvent("Check account - no device")
                        appViewModel.showMessage(R.string.login_wrong_device, PageLogin)
                    } else {
                        lastCheckTime = (System.currentTimeMillis() - 30.minutes.inWholeMilliseconds) - 1000
                    }
                }
                // No response leaves accountState and every page unchanged.
                LoginStatus.NoService -> {}
            }
            updateWarningState()
        }
    }

    fun updateWarningState() {
        // The remaining days are counted from today's date in the device's default time zone.
        val account = accountState.driver
        // Days remaining until the paid period ends, never negative
        daysLeft = if (account.notPaid) 0
                   else account.nextPayment?.let { paidUntil ->
                       val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                       today.daysUntil(paidUntil.date).coerceAtLeast(0)
                   } ?: 0
        // A payment due 4 days ahead gives daysLeft 4, which shows the warning if paymentUrl is
        // set. Seven or more days, a past date or no nextPayment gives no warning unless notPaid
        // is set.
        warningVisible = account.notPaid || (daysLeft != 0 && daysLeft < 7 && account.paymentUrl.isNotEmpty())
        return
    }

    /**
     * Empty credentials clear the state and open PageLogin without a network call.
     */
    fun signIn(user: String, password: String, idWoz: String) {
        if (user.isEmpty() || password.isEmpty()) {
            accountState = LoginResult()
            appViewModel.goToPage(PageLogin)
            return
        }

        Analytics.logEvent("signIn $user")

        // Stamping here enables checkAccount and makes the periodic check wait a full timeout
        // after sign-in.
        lastCheckTime = System.currentTimeMillis()
        appViewModel.startSignIn()
        viewModelScope.launch {
            val taxiApi = appViewModel.taxiApi()
            val loginResult = taxiApi.logIn(user, password, idWoz, appViewModel.localParameters().pushToken, SignInType.Standard)
            // Stored for every status, unlike checkAccount, so a failed sign-in also replaces the
            // previous result.
            accountState = loginResult
            when (accountState.status) {
                LoginStatus.Ok -> {
                    // Credentials are saved only on Ok. idCar and idCustomer come from the driver
                    // the server returns, not from idWoz.
                    appViewModel.updateLocalParameters(appViewModel.localParameters().copy(user = user, password = password, idCar = accountState.driver.idCar, idCustomer = accountState.driver.idCompany))
                    Analytics.service().useWebLogKey = appViewModel.localParameters().xLogKey
                    // For example, idCompany 12, user u1 and firmId 3 give the key 12_u1_3.
                    val companyKey = "${accountState.driver.idCompany}_${user}_${appViewModel.taxiApi().firmId}"
                    Analytics.service().beginCompany(companyKey,
                                                      "${AppUtils.appInfoString}Account - ${accountState.driver.idCompany}-${accountState.driver.companyName}\n", OpLogType.PerDay)
                    Analytics.service().selectCompany(companyKey)
                    Analytics.service().logEvent("\n.\nLOGIN ===========\n" +
                                                  AppUtils.appInfoString +
                                                  "Account - ${accountState.driver.idCompany}-${accountState.driver.companyName} " + accountState.driver +
                                                  "\nLocal Params - " + appViewModel.localParameters().forLog() +
                                                  "\n=================\n.")
                    // Called after the analytics company is selected, so the login log precedes
                    // anything onLoginSuccess logs.
                    TaxiActions.onLoginSuccess(appViewModel, accountState)
                }
                LoginStatus.WrongUser -> appViewModel.showMessage(R.string.login_wrong_user, PageLogin)
                // Here a missing service shows the no-internet message, whereas checkAccount
                // ignores it.
                LoginStatus.NoService -> appViewModel.showMessage(R.string.login_no_internet, PageLogin)
                LoginStatus.WrongDevice -> appViewModel.showMessage(R.string.login_wrong_device, PageLogin)
                LoginStatus.WrongApp -> appViewModel.showMessage(R.string.login_wrong_app, PageLogin)
            }
            updateWarningState()
        }
    }

        /**
         * Loops while the payment is Registered or WaitingForConfirmation and
         * appViewModel.isActive() holds.
         */
        suspend fun pollAccount() {
            var attempts = 0
            while (accountState.driver.paymentStatus in listOf(PaymentStatus.Registered, PaymentStatus.WaitingForConfirmation) && appViewModel.isActive()) {
                if (attempts < 15) ++attempts
                // attempts stops at 15, and integer division gives waits of 5 s for attempts 1–2,
                // 6 s for 3–5 and 10 s at the cap.
                val pollInterval = (5 + attempts / 3).seconds
                delay(pollInterval)
                val serviceStatus = serviceStatus()
                // Only a response with an empty error updates paymentStatus; a null or error
                // response leaves it, so the loop waits again.
                serviceStatus?.let { if (it.error.isEmpty()) accountState = accountState.copy(driver = accountState.driver.copy(paymentStatus = it.status.toPaymentStatus())) }
            }
            // A loop that polled at least once ends with a full account reload that bypasses the
            // throttle.
            if (attempts > 0) {
                checkAccount(0.seconds)
            }
        }

        /**
         * A request tag that is already set is reused; an empty one takes the next value of the
         * API's request counter.
         */
        suspend fun serviceStatus(): ServiceStatusInfo? {
            val taxiApi = appViewModel.taxiApi()
            val status  = taxi.api.PaymentStatus(taxiApi.firmId, accountState.driver.idDriver)
            val requestID = status.tag.ifEmpty { taxiApi.requestCounter.incrementAndGet().toString() }
            status.tag = requestID
            // The request runs on the IO dispatcher, and the result is null when there is no
            // response or isOk() fails.
            return coroutineScope { withContext(Dispatchers.IO) {
                val string = taxiApi.pollServiceStatus(status, requestID) as ServiceStatusInfo?
                if (string == null) { null }
                else {
                    val serviceStatus = string
                    if (!serviceStatus.isOk()) null else serviceStatus
                }
            }
            }
        }


    /** The session's state as MainActivity's screen follows it: the current page, [session.InitialState] at the start. */
    val state = derivedStateOf { appViewModel.page().page }

    /**
     * Only the login result is reset; lastCheckTime and the saved local parameters keep their
     * values.
     */
    fun signOut() {
        accountState = LoginResult()
    }
}
