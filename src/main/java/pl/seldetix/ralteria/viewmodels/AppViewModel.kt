/*
 * AppViewModel is an Android Service and also the activity's lifecycle observer, the meter's host
 * and the location host. It holds the app's Compose state: the page shown, the trip, the stored
 * parameters, the messages and the car's position. onCreate builds the parameter store, the update
 * checker and both API clients, then restores the stored trip and may resume the meter or start
 * the X-Panel server. The activity lifecycle callbacks set the foreground flag, start or cancel
 * the delayed account check, and show or remove the overlay window. Pages change through
 * navigateTo or setWaitingState, and the X-Panel is told after each change; trip changes go
 * through updateTrip, which stores the trip, publishes it and rebuilds the route points. Many
 * one-line members are aliases under the names other classes call them by.
 */
package pl.seldetix.ralteria.viewmodels

import androidx.compose.ui.platform.ViewCompositionStrategy
import app.taxi.util.TaxiActions
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.provider.Settings
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.intl.Locale
import androidx.core.content.FileProvider
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import taxi.api.TaxiApiClient
import taxi.api.TaxiRequestClient
import app.viewmodel.coroutines.FirebaseMessageCoroutine
import app.viewmodel.coroutines.OrderLoggingCoroutine
import app.viewmodel.coroutines.AccountViewModel
import app.viewmodel.coroutines.BlikPaymentCheck
import app.viewmodel.coroutines.DelayedAccountCheckJob
import app.viewmodel.coroutines.PageState
import app.viewmodel.coroutines.PermissionViewModel
import app.viewmodel.coroutines.StartLocationTracking
import app.viewmodel.coroutines.StatusUpdateCoroutine
import app.viewmodel.coroutines.TimerViewModel
import app.viewmodel.coroutines.ViewModelBinder
import app.viewmodel.coroutines.WaitingStateReset
import app.viewmodel.coroutines.WaitingType
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import app.flow.FlowSink
import io.sentry.Sentry
import io.sentry.SentryLevel
import items.TripItemList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableSharedFlow
import app.location.EditTextHelper
import app.logging.AppLog
import app.models.CarLocation
import app.models.LocalParameters
import app.models.MessageAfterClose
import app.models.MessageType
import app.models.OpstOrder
import app.models.Page
import app.models.PageAbout
import app.models.PageConfirmSettings
import app.models.PageError
import app.models.PageInitial
import app.models.PageInvoice
import app.models.PageMain
import app.models.PageNotClearedReceipt
import app.models.PagePriceData
import app.models.PageReceipt
import app.models.PageRequestPermission
import app.models.PriceState
import app.models.RemoteParameters
import app.models.ServiceMessage
import app.models.SystemMessage
import app.models.Page as TimedPage
import app.core.TypedDelegate
import overlay.OverlayHost
import pl.seldetix.ralteria.R
import app.dispatch.MultiCallback as SentryScopeCallback
import app.ui2.ScreenState
import app.update.ApkUpdater
import app.update.LifecycleOwnerHolder
import app.update.MeterController
import app.update.OpLogFileFlusher
import app.update.OpLogFlushCollector
import app.update.OpLogService
import app.update.PaymentStatusChecker
import app.update.UpdateScreenLambda
import app.update.UpdateConfig
import app.analytics.AddressResolver
import app.update.AccountSource
import app.update.MeterHost
import app.update.XPanelLink
import app.viewmodel.coroutines.resolveScreenState
import display.DisplayLink
import app.handlers.ConnectionHub
import app.handlers.start
import app.core.Engine
import app.viewmodel.coroutines.LocationHost
import ralteria.commonModels.XPoint
import services.ViewModelStoreHolder
import state.StateController
import storage.ParametersStore
import ralteria.commonModels.Address
import ralteria.commonModels.AddressType
import ralteria.commonModels.TripPrice
import ralteria.commonModels.XTrip
import app.forms.AppUiUtils
import app.util.AppUtils
import widgets.ScrollCaptureHost
import kotlin.system.exitProcess
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * One instance serves as the bound service, the lifecycle observer and the state holder. Property
 * initializers and init blocks run in source order during construction, and none of them touches
 * the lateinit fields that onCreate assigns.
 */
@SuppressLint("HardwareIds")
class AppViewModel : Service(), DefaultLifecycleObserver, MeterHost, LocationHost {
    val delayFlow: MutableState<Duration> = mutableStateOf(5.seconds)
    var tripItems: TripItemList = TripItemList()
    val stateController: StateController = StateController(this)
    override val fareController: MeterController = MeterController(this)
    /**
     * Starts on PageInitial. Only navigateTo, setWaitingState and startWaitingReset replace it,
     * and they keep the page's waiting type and error resource together in one value.
     */
    val pageState: MutableState<PageState> = mutableStateOf(PageState(PageInitial))
    /**
     * Set to true by onCreate(owner), onStart and onResume, and to false by onPause and onStop.
     * updateOverlay is passed its negation, so the overlay is only requested while the activity is
     * in the background.
     */
    val isForeground: MutableState<Boolean> = mutableStateOf(false)
    val pendingFlag: MutableState<Boolean> = mutableStateOf(false)
    val overlayHost = OverlayHost(this)
    val binder = ViewModelBinder(this)
    /**
     * Assigned in onCreate. Every accessor that reads parameters goes through this store, so
     * calling one before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var _localParameters: ParametersStore
    /**
     * A SupervisorJob, so a failing child does not cancel its siblings. It is the parent of both
     * scopes below, and onDestroy cancels it, which stops every coroutine launched in either
     * scope.
     */
    val rootJob = SupervisorJob()
    val appScope = CoroutineScope(Dispatchers.IO + rootJob)
    val mainScope = CoroutineScope(Dispatchers.Main + rootJob)
    /**
     * Set on the first onCreate so that a second call reports to Sentry and returns without
     * building the clients again.
     */
    var serviceCreated: Boolean = false
    lateinit var xFirmaApi: TaxiApiClient
    val carLocation: MutableState<List<CarLocation>> = mutableStateOf(kotlin.collections.emptyList())
    var firstJob: Job? = null
    var secondJob: Job? = null
    var delayedCheckJob: Job? = null
    lateinit var blikService: PaymentStatusChecker
    lateinit var taxiRequestClient: TaxiRequestClient
    val priceState: MutableState<CarLocation> = mutableStateOf(CarLocation(enabled = false))
    /**
     * Holds the single pending waiting-reset job. navigateTo and setWaitingState cancel it, and
     * startWaitingReset replaces it.
     */
    var waitingJob: Job? = null
    var paymentJob: Job? = null
    var sinkX: FlowSink? = null
    var sinkY: FlowSink? = null
    /**
     * Holds the order that handleTrip accepted. resetTrip clears it.
     */
    var pendingOrder: OpstOrder? = null
    lateinit var notificationService: TypedDelegate
    val tripState: MutableState<XTrip> = mutableStateOf(XTrip())
    val messageState: MutableState<ServiceMessage?> = mutableStateOf(null)
    val accountModel = AccountViewModel(this)
    val timerModel = TimerViewModel(this)
    val systemMessages: MutableState<SystemMessage> = mutableStateOf(SystemMessage())
    /**
     * Filled with the items of the remote parameters by applyRemoteParameters.
     */
    val emptyList: MutableState<List<ServiceMessage>> = mutableStateOf(kotlin.collections.emptyList())
    lateinit var updateService: ApkUpdater
    var locationTracker: EditTextHelper? = null
    var wakeLock: PowerManager.WakeLock? = null
    var permissionViewModel: PermissionViewModel? = null
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Runs before screenState and the fields below it are built, so it only writes to the logs.
     */
    init {
        logServiceEvent("Init service", "xService")
        AppUiUtils.log("xService", "Init appModel")
    }

    /**
     * Built after the first init block. navigateTo clears it on every page change.
     */
    val screenState: ScreenState = ScreenState(this)

    /**
     * Assigns the lateinit analytics field during construction, so firebaseAnalytics() and the
     * methods that log events can be used from then on.
     */
    init {
        firebaseAnalytics = Firebase.analytics
        firebaseAnalytics().setAnalyticsCollectionEnabled(true)
    }

    fun isForegroundFlag(): Boolean = this.isForeground.value

    fun blikStatus(): PaymentStatusChecker = this.blikService

    fun locationState(): CarLocation = this.priceState.value

    fun firebaseAnalytics(): FirebaseAnalytics = this.firebaseAnalytics

    /**
     * Reads the store's current state on every call rather than keeping a copy, so it reflects the
     * latest save.
     */
    fun currentParameters(): LocalParameters = this._localParameters.state.value

    fun currentWaitingPage(): PageState = this.pageState.value

    fun xTripModel(): XTrip = this.tripState.value

    fun updateServiceRef(): ApkUpdater = this.updateService

    fun xFirma(): TaxiApiClient = this.xFirmaApi

    fun stringRes(id: Int): String = getString(id)

    // The names other classes of the app call these members by.
    val accountViewModel get() = accountModel
    val uiStateHolder get() = stateController
    val systemMessage get() = systemMessages
    val editTextHelper get() = locationTracker
    val pageStateFlow get() = pageState
    /**
     * Property delegation to waitingJob: reading or writing delayJob reads or writes that same
     * field.
     */
    var delayJob by this::waitingJob
    /** Set by the X-Panel server while it runs: whether a terminal is connected. */
    var deviceConnected: () -> Boolean = { false }

    fun device() = this
    /**
     * Returns false until startXPanel replaces the lambda with the hub's session check.
     */
    fun hasDevice() = deviceConnected()
    fun isActive() = isForegroundFlag()
    fun pageState() = currentWaitingPage()
    fun page() = currentWaitingPage()
    fun localParameters() = currentParameters()
    fun currentSettings() = currentParameters()
    fun preferences() = currentParameters()
    fun taxiApi() = xFirma()
    fun trip() = xTripModel()
    fun paymentStatusChecker() = blikStatus()
    fun goToPage(page: Page) = navigateTo(page)
    fun setState(page: Page) = navigateTo(page)
    fun startSignIn() = startWaitingReset()
    fun updateLocalParameters(parameters: LocalParameters) = setLocalParameters(parameters)
    override fun updateSettings(settings: LocalParameters) = setLocalParameters(settings)
    /**
     * Called without a page, it stays on the current page and only sets the error resource (see
     * setWaitingState).
     */
    fun showMessage(id: Int, page: Page? = null) = setWaitingState(id, page)
    fun setStatus(id: Int, page: Page?) = setWaitingState(id, page)
    fun goBack() = TaxiActions.goMainPage(this)

    // The price-list sync's names (SyncDataCoroutine), and the price-list names it brings.
    val xTaxiApi get() = taxiRequestClient
    val sessionManager get() = accountModel
    /**
     * Returns the CarLocation held in priceState.
     */
    fun credentials() = locationState()
    val priceListNames: MutableState<List<String>> = mutableStateOf(kotlin.collections.emptyList())

    // The BLIK registration coroutines' names: the company's API client, and the signed-in account.
    fun apiClient() = xFirma()
    val store get() = accountModel

    // The view model as the meter (MeterHost) and the location updates (LocationHost) see it.
    override val scope get() = mainScope
    /**
     * Wraps a lambda, so each read returns the account state at that moment rather than a copy
     * taken at construction.
     */
    override val quoteRequest = AccountSource { accountModel.state() }
    /**
     * The hub is built over an Engine of this view model at construction, but it does not listen
     * until startXPanel calls start on it.
     */
    override val connection = object : XPanelLink { override val hub = ConnectionHub(Engine(this@AppViewModel)) }
    override val locationFlow get() = priceState
    override fun quoteService() = xFirma()
    override fun priceGps() = locationState()
    override fun currentTrip() = xTripModel()
    override fun clearAll() = resetTrip()
    override fun settings() = currentParameters()
    /**
     * Creates a new AddressResolver with the given key for each call.
     */
    override suspend fun reverseGeocode(key: String, point: XPoint): Address? = AddressResolver(key).reverseGeocode(point)
    override fun updateCurrentTrip(trip: XTrip) = updateTrip(trip)

    // The X-Panel side: what RequestRouter reads, and the terminal's server, started by onCreate when the settings use it.
    fun blikPayment() = blikStatus()
    val settings get() = quoteRequest
    /**
     * The port comes from the "xpanel_port" setting with "8080" as the default; toInt throws
     * NumberFormatException if the stored value is not a number. deviceConnected and displayLink
     * are set only after the server has started, and showOnXPanel does nothing until displayLink
     * is set.
     */
    fun startXPanel() {
        val hub = connection.hub as ConnectionHub
        hub.start(_localParameters.setting("xpanel_port", "8080").toInt())
        deviceConnected = { hub.hasConnectedSession() }
        displayLink = DisplayLink(hub, order)
    }

    /** Keeps the activity's order and message flows and hands on each item they bring. */
    fun attachActivityFlows(orders: MutableSharedFlow<OpstOrder>, messages: MutableSharedFlow<SystemMessage>) {
        sinkX = orders
        sinkY = messages
        @Suppress("UNCHECKED_CAST")
        val onOrder = OrderLoggingCoroutine(this, null) as suspend (OpstOrder) -> Unit
        @Suppress("UNCHECKED_CAST")
        val onMessage = FirebaseMessageCoroutine(this, null) as suspend (SystemMessage) -> Unit
        // Two separate launches let each flow be collected on its own, so a slow order handler
        // does not hold back messages. A SharedFlow's collect never completes, so both jobs run
        // until rootJob is cancelled.
        mainScope.launch { orders.collect { onOrder(it) } }
        mainScope.launch { messages.collect { onMessage(it) } }
    }
    fun proceedToLogin(accountInfo: RemoteParameters?) = startApplication(accountInfo)
    fun resetUpdate() = refreshLocalParameters()
    /**
     * Checks the account of the model passed in, with zero delay.
     */
    fun runDelayedCheck(model: AppViewModel) = model.accountModel.checkAccount(Duration.ZERO)

    // What RequestFareEstimate reads: the signed-in account and the X-Panel server (its engine is the hub).
    val accountStore get() = quoteRequest
    val hub get() = connection

    // What the invoice and SMS jobs read: the signed-in account, analytics and the loading flag.
    val loginState = java.util.function.Supplier { accountModel.state() }
    fun analytics() = firebaseAnalytics()
    fun setLoading(value: Boolean) = stateController.setLoading(value)

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    override fun onCreate(owner: LifecycleOwner) {
        setForegroundState(true)
        updateDelayedAccountCheck(false)
        updateOverlay(!isForegroundFlag())
        logServiceEvent("Create", "xMain")
        AppUiUtils.log("xMain", "Create")
    }

    override fun onCreate() {
        // The Service setup runs once per process start and follows a set order: the op log file,
        // then the parameter store, then everything that reads it.
        super<Service>.onCreate()
        AppUiUtils.log("xService", "onCreate")
        logServiceEvent("onCreate service", "xService")
        if (this.serviceCreated) {
            Sentry.captureMessage("reCreate service", SentryLevel.ERROR)
            return
        }
        this.serviceCreated = true
        // The log path is the external cache directory plus "/application.log". Only when it
        // differs from the current path is the path changed and the log flushed, and that flush
        // blocks the calling thread on the IO dispatcher until it finishes.
        val opLog = OpLogService.instance()
        val logPath = getExternalCacheDir().toString() + "/application.log"
        if (logPath != opLog.filePath) {
            opLog.filePath = logPath
            runBlocking(Dispatchers.IO, OpLogFileFlusher(opLog, null))
        }
        // Falls back to "error" when the secure setting returns null. The update checker and the
        // API client use the result as an identifier.
        val androidId = Settings.Secure.getString(application.getContentResolver(), "android_id") ?: "error"
        // Must be created before the lines below, which read settings through it and save
        // parameters into it.
        this._localParameters = ParametersStore(this, getSharedPreferences(getPackageName(), 0))
        // The stored "update" setting becomes the only mirror. When that setting is absent, the
        // default is the first mirror already configured.
        UpdateConfig.mirrorUrls = listOf(_localParameters.setting("update", UpdateConfig.mirrorUrls[0]))
        UpdateConfig.publicKey = _localParameters.setting("update_key", UpdateConfig.publicKey)
        // The "xmap" setting is split on commas and empty entries are dropped. For example, "a,,b"
        // gives ["a","b"], and "" gives an empty list, which ifEmpty turns into null.
        AddressResolver.configuredHosts = _localParameters.setting("xmap", "").split(",").filter { it.isNotEmpty() }.ifEmpty { null }
        // The updater is built with the stored newVersion. On the next line, the stored value is
        // replaced with whatever version the updater reports.
        updateService = ApkUpdater(this, currentParameters().newVersion, currentParameters().idCustomer, androidId)
        setLocalParameters(currentParameters().copy(newVersion = updateServiceRef().updateVersion))
        // Restores the trip saved in the parameters, so a trip under way survives a restart of the
        // service.
        tripState.value = _localParameters.state.value.trip
        // The client's address comes from the "api" setting, and its firmId is set to the device
        // identifier read above.
        val apiClient = TaxiApiClient(_localParameters.setting("api", "https://panel.meter-api.example/api"), "", "", false)
        apiClient.firmId = androidId
        apiClient.sessionGuidWithHyphens = ""
        this.xFirmaApi = apiClient
        blikService = PaymentStatusChecker(this)
        // The dispatch client's address comes from the "dispatch" setting. Its company, session
        // and device fields start empty here.
        val apiClient2 = TaxiRequestClient(
            _localParameters.setting("dispatch", "http://dispatch.example:10552/dispatch"),
            "Meter-Client",
            AppUiUtils.normalize(stringRes(R.string.old_instance_id_key)), true)
        apiClient2.companyId = ""
        apiClient2.sessionToken = ""
        apiClient2.deviceKey = ""
        taxiRequestClient = apiClient2
        notificationService = TypedDelegate(this)
        // The meter resumes only for a trip that is active, has no end date and has
        // usedXDrogomierz set.
        if (xTripModel().isActive() && xTripModel().endTripDate == null && xTripModel().usedXDrogomierz) {
            fareController.resumeAfterAppRestart()
        }
        // The X-Panel server starts only when the stored parameters have useXPanel set.
        if (currentParameters().useXPanel) startXPanel()
    }

    /**
     * Returns true only when the updater's updateVersion is not zero, its APK file exists and an
     * install activity was started. Any exception is logged, sent to Sentry with the updater
     * attached, and the method returns false. The analytics event is logged only on success.
     */
    fun installUpdate(): Boolean {
        val updater = updateServiceRef()
        var installed = false
        try {
            val version = updater.updateVersion
            if (version != 0) {
                val apkFile = updater.apkFile(version, true)
                if (apkFile.exists()) {
                    val context = updater.viewModel
                    var started = false
                    // Older systems accept a file URI; otherwise the FileProvider URI is used.
                    if (Build.VERSION.SDK_INT <= 30) {
                        try {
                            val intent = Intent("android.intent.action.VIEW").setFlags(67108864)
                                .setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
                            context.startActivity(intent)
                            started = true
                        } catch (e: Exception) {
                        }
                    }
                    if (!started) {
                        // The authority is the package name plus ".provider". FileProvider
                        // resolves the URI only for a provider declared with that authority.
                        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", apkFile)
                        val intent = Intent("android.intent.action.VIEW")
                            .putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", false)
                            .setDataAndType(uri, "application/vnd.android.package-archive").setFlags(268435456)
                            .addFlags(1)
                        context.startActivity(intent)
                        AppLog.info("installUpdate version:" + AppUtils.versionName(updater.updateVersion))
                    }
                    // Reached after either path started the activity. If the FileProvider
                    // startActivity throws, control goes to the catch block and installed stays
                    // false.
                    installed = true
                }
            }
        } catch (e: Exception) {
            AppLog.error("installUpdate version:" + AppUtils.versionName(updater.updateVersion) + " error:" + e.message)
            Sentry.captureException(e, SentryScopeCallback(2, updater))
        }
        if (installed) {
            firebaseAnalytics().logEvent("install_application", null)
        }
        return installed
    }

    override fun onBind(intent: Intent?): IBinder {
        // Every bind request receives the same binder, whatever the intent.
        return this.binder
    }

    override fun onDestroy() {
        AppUiUtils.log("xService", "onDestroy")
        logServiceEvent("onDestroy service", "xService")
        val opLog = OpLogService.instance()
        // The op log is flushed before rootJob is cancelled, so the flush is not cut short. The
        // cancellation then stops every job in appScope and mainScope.
        runBlocking(Dispatchers.IO, OpLogFlushCollector(opLog, null))
        this.rootJob.cancel()
        super<Service>.onDestroy()
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    override fun onPause(owner: LifecycleOwner) {
        // Going to the background starts the delayed account check, unless a trip is under way.
        // The overlay is left unchanged here; onStop updates it.
        setForegroundState(false)
        updateDelayedAccountCheck(true)
        logServiceEvent("Pause", "xMain")
        AppUiUtils.log("xMain", "Pause")
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    override fun onResume(owner: LifecycleOwner) {
        setForegroundState(true)
        updateDelayedAccountCheck(false)
        updateOverlay(!isForegroundFlag())
        logServiceEvent("Resume", "xMain")
        AppUiUtils.log("xMain", "Resume")
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    override fun onStart(owner: LifecycleOwner) {
        // Unlike onResume, onStart does not update the overlay.
        setForegroundState(true)
        updateDelayedAccountCheck(false)
        logServiceEvent("Start", "xMain")
        AppUiUtils.log("xMain", "Start")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // START_STICKY makes the system recreate the service after it is killed, then call this
        // method again with a null intent.
        return START_STICKY
    }

    @Suppress("UNUSED_ANONYMOUS_PARAMETER")
    override fun onStop(owner: LifecycleOwner) {
        // The foreground flag is cleared first, so the updateOverlay call below is passed true and
        // may show the overlay. The op log flush blocks the calling thread until it finishes.
        setForegroundState(false)
        val opLog = OpLogService.instance()
        runBlocking(Dispatchers.IO, OpLogFlushCollector(opLog, null))
        updateDelayedAccountCheck(true)
        updateOverlay(!isForegroundFlag())
        logServiceEvent("Stop", "xMain")
        AppUiUtils.log("xMain", "Stop")
    }

    fun navigateTo(page: Page) {
        // Meter state is pushed for every page not in this list. Pages such as PageMain or
        // PageReceipt skip the push.
        if (!(
                    page == PageMain || page == PageReceipt || page == PageNotClearedReceipt || page == PageInvoice
                    || page == PagePriceData || page == PageConfirmSettings || page == PageAbout
                    || page == PageRequestPermission || page == PageError)
        ) {
            fareController.pushState(true)
        }
        // Any pending waiting reset is cancelled, so it cannot overwrite the new page state later.
        waitingJob?.cancel()
        waitingJob = null
        screenState.clear()
        val pageState = PageState(page)
        // PageState is compared as a whole value, so it includes the waiting type and the error.
        // For example, leaving PageState(PageMain, errorResourceID = 5) for PageMain counts as a
        // change and is logged, while navigating to the exact state already shown is not logged.
        if (currentWaitingPage() != pageState) {
            logScreen(page.toString(), false)
            logServiceEvent(page.toString(), "xPage")
        }
        this.pageState.value = pageState
        // The X-Panel is told only after pageState holds the new page, because showOnXPanel reads
        // it from there.
        showOnXPanel()
        stateController.setLoading(false)
    }

    fun logScreen(page: String, ignoreLog: Boolean) {
        // With ignoreLog set, only the analytics screen_view event is skipped; the local log
        // always receives the page.
        if (!ignoreLog) {
            val bundle = Bundle()
            bundle.putString("screen_name", page)
            firebaseAnalytics().logEvent("screen_view", bundle)
        }
        AppUiUtils.log("xPage", page)
    }

    fun resetTrip() {
        pendingOrder = null
        // The new trip is built for the signed-in driver, with the timer's current surcharges
        // copied into a new mutable list. Because it goes through updateTrip, it is stored and the
        // route points are rebuilt.
        updateTrip(XTrip.forDriver(accountModel.state().driver).copy(possibleSurcharges = timerModel.mainState.value.toMutableList()))
    }

    fun setForegroundState(b: Boolean) {
        isForeground.value = b
    }

    fun setLocalParameters(newParameters: LocalParameters) {
        // Every save goes to the store. Keep-screen-on is applied only once the account is ready;
        // before that, the stored value waits to be applied.
        this._localParameters.save(newParameters)
        if (accountModel.isReady) {
            stateController.setKeepScreenOn(newParameters.keepScreenOn)
        }
    }

    fun postMessage(message: SystemMessage) {
        systemMessages.value = message
    }

    fun updateTrip(trip: XTrip) {
        // The order matters: the trip is stored first, then published, and then loadRoute reads it
        // back through trip(), so the route points match the trip just set.
        setLocalParameters(currentParameters().copy(trip = trip))
        this.tripState.value = trip
        loadRoute()
    }

    fun startLocationIfNeeded() {
        // Returns at once while a tracker is set. If the new tracker has no location manager, the
        // field is reset to null so a later call tries again. The tracking coroutine runs in
        // appScope on the IO dispatcher.
        if (this.locationTracker != null) {
            return
        }
        val tracker = EditTextHelper(this)
        this.locationTracker = tracker
        if (tracker.locationManager != null) {
            this.appScope.launch { StartLocationTracking(this@AppViewModel).run(this) }
            return
        }
        this.locationTracker = null
    }

    fun updateDelayedAccountCheck(enableUsageFlow: Boolean) {
        // Any existing check job is always cancelled first. With false, that is all this method
        // does.
        this.delayedCheckJob?.cancel()
        this.delayedCheckJob = null
        if (enableUsageFlow) {
            // While a trip is active and has not ended, no check is scheduled.
            if (xTripModel().isActive() && xTripModel().endTripDate == null) {
                return
            }
            this.delayedCheckJob = this.mainScope.launch { DelayedAccountCheckJob(this@AppViewModel).execute() }
        }
    }

    /**
     * First starts location tracking if needed. When account info is given, its map and log keys
     * are saved, and a missing value falls back to a string resource (or "" for xLogKey). Finally
     * the status update coroutine is launched on the main scope.
     */
    fun startApplication(accountInfo: RemoteParameters?) {
        AppUiUtils.log("xInfo", "Start application")
        OpLogService.info(OpLogService.instance(), "Start application")
        startLocationIfNeeded()
        if (accountInfo != null) {
            val store = this._localParameters
            val localParameters = store.state.value
            val owner = store.owner
            store.save(
                localParameters.copy(
                    mapKey = ParametersStore.valueOrDefault(accountInfo.mapKey, owner.stringRes(2131755506)),
                    mapDarkThemeKey = ParametersStore.valueOrDefault(accountInfo.mapDarkThemeKey, owner.stringRes(2131755507)),
                    mapLightThemeKey = ParametersStore.valueOrDefault(accountInfo.mapLightThemeKey, owner.stringRes(2131755508)),
                    xMapKey = ParametersStore.valueOrDefault(accountInfo.xMapKey, owner.stringRes(2131755509)),
                    xLogKey = ParametersStore.valueOrDefault(accountInfo.xLogKey, ""),
                    xDrogomierzInTaksometrGlobalMode = accountInfo.xDrogomierzInTaksometrMode
                )
            )
        }
        this.mainScope.launch(block = StatusUpdateCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun checkBlikPayment() {
        // Does nothing while a check is in progress. The check runs in a new scope that is not a
        // child of rootJob, so onDestroy does not cancel it.
        if (!blikStatus().isInProgress) {
            CoroutineScope(Dispatchers.IO).launch { BlikPaymentCheck(this@AppViewModel).run() }
        }
    }

    /**
     * The overlay is added only when all of these hold: show is true, showOverlay is set, the
     * meter state is Works, no view exists yet, and overlay drawing is permitted. When show is
     * true but the meter is not in Works, nothing happens and an existing overlay stays. Only show
     * being false or showOverlay being off leads to the removal branch.
     */
    fun updateOverlay(show: Boolean) {
        val host = overlayHost
        if (show && currentParameters().showOverlay) {
            if (fareController.getState().state == PriceState.Works) {
                val content: @Composable () -> Unit = { ScrollCaptureHost(this) }
                if (host.composeView == null) {
                    val context: Context = host.context
                    if (Settings.canDrawOverlays(context)) {
                        // A ComposeView outside an activity needs lifecycle, ViewModelStore and
                        // SavedStateRegistry owners on its view tree, so they are supplied by hand
                        // here. The saved state is restored before ON_CREATE, and the lifecycle is
                        // then moved to RESUMED so the composition runs.
                        val viewModelStoreHolder = ViewModelStoreHolder()
                        val composeView = ComposeView(context)
                        host.composeView = composeView
                        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        composeView.setContent { UpdateScreenLambda(host, content)(currentComposer, 0) }
                        val lifecycleOwner = LifecycleOwnerHolder()
                        host.lifecycleOwner = lifecycleOwner
                        lifecycleOwner.savedStateRegistryController.performRestore(null)
                        host.lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                        composeView.setViewTreeLifecycleOwner(host.lifecycleOwner)
                        composeView.setViewTreeViewModelStoreOwner(viewModelStoreHolder)
                        composeView.setViewTreeSavedStateRegistryOwner(host.lifecycleOwner)
                        host.lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_START)
                        host.lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        // The window manager and layout parameters are created once and kept on
                        // the host, then reused each time the overlay is shown again.
                        if (host.windowManager == null) {
                            val manager = context.getSystemService("window") as? WindowManager
                            host.windowManager = manager
                            if (manager != null) {
                                val layoutParams = WindowManager.LayoutParams(
                                    -2,
                                    -2,
                                    2038,
                                    264,
                                    -3
                                )
                                host.layoutParams = layoutParams
                                layoutParams.gravity = 8388693
                                layoutParams.horizontalMargin = 0.05f
                                layoutParams.verticalMargin = 0.05f
                            }
                        }
                        host.windowManager?.addView(composeView, host.layoutParams)
                    }
                }
            }
        } else if (host.windowManager != null) {
            // Moving the lifecycle to destroyed disposes the composition, because of the
            // DisposeOnViewTreeLifecycleDestroyed strategy. Exceptions during removal are
            // swallowed, and composeView is cleared in every case so the next show builds a new
            // view.
            val composeView = host.composeView
            if (composeView != null) {
                try {
                    host.lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    host.lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    host.lifecycleOwner.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    host.lifecycleOwner.savedStateRegistryController.performSave(Bundle())
                    host.windowManager?.removeView(composeView)
                } catch (e: Exception) {
                }
                host.composeView = null
            }
        }
    }

    fun startWaitingReset() {
        // Stays on the current page, switches the waiting type to WaitingButNoVisible and clears
        // the error, then replaces any running reset job with a new one.
        pageState.value = currentWaitingPage().copy(waitingType = WaitingType.WaitingButNoVisible, errorResourceID = 0)
        this.waitingJob?.cancel()
        this.waitingJob = this.mainScope.launch { WaitingStateReset(this@AppViewModel).run() }
    }

    /**
     * With a page, that page is shown with the error resource and the X-Panel is told. Without a
     * page, the current page stays, its waiting type becomes NoWaiting and the error is set.
     * Unlike navigateTo, this method neither logs the screen nor pushes meter state.
     */
    fun setWaitingState(i: Int, page: TimedPage?) {
        this.waitingJob?.cancel()
        this.waitingJob = null
        if (page != null) {
            pageState.value = PageState(page, errorResourceID = i)
            showOnXPanel()
        } else {
            pageState.value = currentWaitingPage().copy(waitingType = WaitingType.NoWaiting, errorResourceID = i)
        }
        stateController.setLoading(false)
    }

    fun handleTrip(trip: OpstOrder) {
        // The order is taken only when no trip is active, the pickup address is not empty, the
        // order id is positive and the driver has a company id.
        if (!xTripModel().isActive() && trip.pickUpAddress.length > 0 && trip.idOrder > 0) {
            val account = accountModel
            if (account.state().driver.xTaxiIdCompany.isNotEmpty()) {
                TaxiActions.beforeOrder(this)
                pendingOrder = trip
                // The mask starts and ends with '#', so prefix and suffix are both empty and
                // removeSurrounding leaves the text unchanged. The mask has 7+3+3+3 = 16
                // placeholders. For example, "+48 600-100-200" keeps the leading '+' and the
                // digits, giving "+48600100200" (12 characters, within the 16).
                val mask = "####### ### ### ###"
                val prefix = mask.takeWhile { it != '#' }
                val suffix = mask.takeLastWhile { it != '#' }
                // The phone number keeps as many digits as the mask has placeholders.
                val digitsAfterNumber = mask.removeSurrounding(prefix, suffix).withIndex()
                    .filter { it.value == '#' }.map { it.index }.size
                val digits = trip.phoneNumber.removeSurrounding(prefix, suffix)
                    .filterIndexed { index, char -> char.isDigit() || char == '+' && index == 0 }
                    .take(digitsAfterNumber)
                updateTrip(
                    if (!xTripModel().isSecretCustomerPhoneNumber) {
                        xTripModel().copy(
                            isSecretCustomerPhoneNumber = false,
                            customerPhoneNumber = digits,
                            opstIdOrder = trip.idOrder,
                            createManual = xTripModel().createManual,
                            paid = false
                        )
                    } else {
                        xTripModel().copy(
                            isSecretCustomerPhoneNumber = false,
                            customerPhoneNumber = "",
                            opstIdOrder = trip.idOrder,
                            createManual = xTripModel().createManual,
                            paid = false
                        )
                    }
                )
                val destination = Address(
                    name = trip.destinationAddress,
                    type = AddressType.Name,
                    location = trip.destinationLocation
                )
                // A positive price makes this a fixed-price trip with the pickup and destination
                // as its only addresses. The trip is stored a second time, and the fixed-price
                // start ends the handling.
                if (trip.price > 0.0) {
                    updateTrip(
                        this.xTripModel().copy(
                            addressList = mutableListOf(
                                Address(
                                    name = trip.pickUpAddress,
                                    type = AddressType.Name,
                                    location = trip.pickUpLocation
                                ),
                                destination
                            ),
                            price = TripPrice(price = trip.price)
                        )
                    )
                    TaxiActions.startFixedPriceTrip(this)
                    return
                }
                // With a valid destination location and a name, the destination is resolved
                // directly, and its callback goes back to the main page.
                if (trip.destinationLocation.isValid() && trip.destinationAddress.length > 0) {
                    TaxiActions.resolveDestination(this, null, destination) { goBack() }
                    return
                }
                // Otherwise the address dialog opens. An accepted address is confirmed and a
                // rejected one goes back; the lambda returns !accepted to the dialog.
                screenState.openAddress(destination) { accepted, address -> if (accepted) TaxiActions.confirmAddress(this, null, address, null) else goBack(); !accepted }
            }
        }
    }

    fun applyRemoteParameters(accountInfo: RemoteParameters, isUser: Boolean) {
        // The items, the customer services and the latest version are applied, and the update run
        // starts before any message is chosen, so these steps happen even when a message returns
        // early. At most one message is posted per call.
        emptyList.value = accountInfo.items
        customerServices.value = accountInfo.customerServices
        updateServiceRef().latestVersion = accountInfo.latestVersion
        updateServiceRef().startUpdateRun()
        // A valid close-application message takes precedence over all others and ends the method.
        val message = accountInfo.messages.firstOrNull { it.afterClose == MessageAfterClose.CloseApplication && ServiceMessage.isValid(it) }
        if (message != null) {
            val textMessage = message.textFor(Locale.current.language)
            postMessage(SystemMessage(textMessage.title, textMessage.message, 0, MessageType.CloseApplicationMessage))
            return
        }
        if (isUser) {
            // The stored version code is updated on the first user call after the version changes,
            // whether or not release notes follow. Without valid notes, the check below for a
            // message with id 0 still runs.
            if (currentParameters().lastApplicationVersion != AppUtils.versionCode("2025.2")) {
                setLocalParameters(currentParameters().copy(lastApplicationVersion = AppUtils.versionCode("2025.2")))
                val remoteMessages = accountInfo.releaseNotes
                if (remoteMessages != null && ServiceMessage.isValid(remoteMessages)) {
                    val textMessage = remoteMessages.textFor(Locale.current.language)
                    postMessage(SystemMessage(textMessage.title, textMessage.message, remoteMessages.id, MessageType.Text))
                    return
                }
            }
            val item = accountInfo.messages.firstOrNull { it.id == 0 && it.afterClose == MessageAfterClose.None && ServiceMessage.isValid(it) }
            if (item != null) {
                val textMessage = item.textFor(Locale.current.language)
                postMessage(SystemMessage(textMessage.title, textMessage.message, item.id, MessageType.SystemMessage))
                return
            }
        }
        // For every call, including non-user ones that reach this point, the first valid plain
        // message with an id above the stored lastIdMessage is posted.
        val item = accountInfo.messages.firstOrNull { it.id > currentParameters().lastIdMessage && it.afterClose == MessageAfterClose.None && ServiceMessage.isValid(it) }
        if (item != null) {
            val textMessage = item.textFor(Locale.current.language)
            postMessage(SystemMessage(textMessage.title, textMessage.message, item.id, MessageType.SystemMessage))
        }
    }

    fun stopService() {
        // Acts only while a wake lock is held and clears it, so a second call does nothing. The
        // service stopped is the one the notification delegate holds.
        val wakeLock: PowerManager.WakeLock? = this.wakeLock
        if (wakeLock != null) {
            AppUiUtils.log("xService", "Stop service")
            logServiceEvent("Stop service", "xService")
            wakeLock.release()
            this.wakeLock = null
            val service: Service = notificationService.service
            service.stopForeground(1)
            service.stopSelf()
        }
    }

    fun refreshLocalParameters() {
        // Clears the stored pending version and resets the updater together, so neither keeps a
        // version the other has dropped.
        setLocalParameters(currentParameters().copy(newVersion = 0))
        updateServiceRef().reset()
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun close(model: AppViewModel, context: Context) {
            AppUiUtils.log("xInfo", "Close application by user")
            OpLogService.info(OpLogService.instance(), "Close application by user")
            val opLog = OpLogService.instance()
            runBlocking(Dispatchers.IO, OpLogFlushCollector(opLog, null))
            model.stopService()
            (context as? Activity)?.finishAndRemoveTask()
            exitProcess(0)
        }

        @JvmStatic
        fun reportError(tag: String, message: String) = AppUiUtils.reportError(tag, message)

        @JvmStatic
        fun logServiceEvent(message: String, tag: String) {
            OpLogService.write(OpLogService.instance(), tag, message)
        }
    }

    /** The navigation app the trip's route is handed to (the settings' navigation choice). */
    fun setNavigationType(type: app.models.NavigationType) = updateSettings(currentSettings().copy(navigationType = type))

    fun startLoading() = startWaitingReset()
    fun apkUpdater() = updateServiceRef()
    val session get() = accountModel
    val keepScreenOn get() = stateController.keepScreenOn
    fun waitingState() = page()
    val timer get() = timerModel
    /** Whether the app is in front: the foreground flag, under the name RefreshStatusCoroutine and LifecycleDisposableEffect read. */
    fun isSecretMode() = isForegroundFlag()
    /** Logs a dialog closing under "xPage"; with [toOpLog] the op log gets it too. */
    fun closeDialog(message: String, toOpLog: Boolean) {
        AppUiUtils.log("xPage", message)
        if (toOpLog) logServiceEvent(message, "xPage")
    }
    /** Logs the dialog [name] opening under "xPage", as [closeDialog] logs one closing; with [toOpLog] the op log gets it too. */
    fun setDialogVisible(name: String, toOpLog: Boolean) = closeDialog("open $name", toOpLog)
    fun navigate(page: Page) = navigateTo(page)
    /**
     * Built at construction, so startXPanel can hand it to the DisplayLink.
     */
    val order = orders.Order(this)
    /** The prices offered for the trip to choose from. */
    val contracts: MutableState<List<TripPrice>> = mutableStateOf(kotlin.collections.emptyList())
    val receiptItems: MutableState<List<ralteria.commonModels.XSurcharge>?> = mutableStateOf(null)
    /** Ends the driver's session: the account is signed out. */
    fun clearSession() = accountModel.signOut()
    /** The addresses to change start as the trip's. */
    fun prepareAddressChange() {
        // Replaces the list with a new TripItemList that holds the trip's current addresses.
        tripItems = TripItemList().apply { addAll(trip().addressList) }
    }
    /** The X-Panel's link to the page shown; set while its server runs. */
    var displayLink: DisplayLink? = null
    /** Tells the terminal the screen of the page now shown (resolveScreenState); a newer page replaces one not yet sent. */
    fun showOnXPanel() = displayLink?.let { link ->
        link.pendingPanel?.cancel()
        // The job is kept on the link so the next call can cancel it. With no link (the X-Panel
        // off), the let does not run and nothing is sent.
        link.pendingPanel = mainScope.launch { resolveScreenState(link, this@AppViewModel, false) }
    }
    // The main page (ui/AppScreensKt.kt): its trip, its start and stop, the position and the navigation apps.
    fun route() = trip()
    fun location() = locationState()
    /** The main page's start: the trip under way starts, its meter on the price list it holds. */
    fun retry() = TaxiActions.startTrip(this)
    /** The trip ends: the meter stops and the receipt page opens. */
    fun stop() = TaxiActions.showPaymentScreen(this, true)
    /**
     * Flips the state it is given; this view model keeps no copy of it.
     */
    fun toggleNavigation(visible: MutableState<Boolean>) { visible.value = !visible.value }
    fun navigationState() = currentSettings().navigationType
    /** The navigation apps offered: the one chosen in the settings, or all of them. */
    fun navigationTargets(chosen: app.models.NavigationType) =
        if (chosen == app.models.NavigationType.None) app.models.NavigationType.entries - chosen else listOf(chosen)
    /** Hands [point] (by default the trip's destination, its last address; else the car's position) to the navigation app [target]. */
    fun onNavigationSelected(target: app.models.NavigationType, point: XPoint = trip().addressList.lastOrNull()?.location ?: locationState().location) {
        // A target missing from the map gives a null package, and setPackage(null) lets any app
        // that handles geo URIs open the intent. For example, the point 52.1, 21.0 gives
        // "geo:52.1,21.0?q=52.1,21.0".
        val app = mapOf(app.models.NavigationType.Google to "com.google.android.apps.maps", app.models.NavigationType.AutoMapa to "pl.aqurat.automapa",
            app.models.NavigationType.NaviExpert to "pl.naviexpert.market", app.models.NavigationType.Waze to "com.waze")[target]
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:${point.latitude},${point.longitude}?q=${point.latitude},${point.longitude}"))
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Service context.
        // When no matching app is installed, the failure is only logged.
        try { startActivity(intent.setPackage(app).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) } catch (e: android.content.ActivityNotFoundException) { AppUiUtils.log("xNav", "no app: $target") }
    }
    /** The route's points the main page's map draws: the trip's stops, loaded again as the trip changes. */
    val routePoints: MutableState<List<XPoint>> = mutableStateOf(kotlin.collections.emptyList())
    /**
     * Maps each address to its location in order. For example, a trip with stops A and B gives
     * [A.location, B.location], and an empty address list gives an empty route.
     */
    fun loadRoute() { routePoints.value = trip().addressList.map { it.location } }
    /**
     * Replaces the request with a new one that keeps its kind and passes true and this view model.
     */
    fun openExtras(request: MutableState<components.DialogRequest>) { request.value = components.DialogRequest(request.value.kind, true, this) }
    /** The company's customer-service contacts, from its remote parameters (the about page shows them). */
    val customerServices: MutableState<List<app.models.CustomerServiceInfo>> = mutableStateOf(kotlin.collections.emptyList())

    // What the fare page (app/cars/FareScreen.kt) reads: the meter's price list and surcharges, the price-list names and
    // the stored one, its scope; back leads to the main page, and a new estimate clears the last error while it waits.
    val taximeterState get() = timerModel
    /**
     * The JvmName keeps this function from clashing with the JVM getter of the settings property,
     * which would also be named getSettings.
     */
    @JvmName("fareSettings") fun getSettings() = currentParameters()
    val services get() = priceListNames
    val coScope get() = mainScope
    fun excludeCarScreen() = goBack()
    fun clearResults() = startWaitingReset()
    /** The address dialog's session (app/ui/util/ListEditor.kt calls it so). */
    val addressDialog get() = screenState
    /** The car's last position (the stop coroutines check its accuracy). */
    fun currentLocation() = locationState()

    // What the actions of app/trip/actions and app/cars read and set: the trip, the customer-service contacts, the account.
    val trip: XTrip get() = xTripModel()
    fun setTrip(trip: XTrip) = updateTrip(trip)
    val items get() = customerServices
    val config get() = quoteRequest
    fun getAnalytics() = firebaseAnalytics()
    /** The trip changed on the page shown (its waiting time priced or cleared): the X-Panel is told the page's screen again. */
    fun setState(event: app.models.StateEvent.Refresh) = showOnXPanel()
    fun dispatch(event: actions.WaitingTimeReset) = showOnXPanel()
    // What the receipt printing (app/ui/receipt) reads and sets: the trip, and the printer apps' contacts (the customer-service ones).
    fun currentState() = xTripModel()
    fun updateState(trip: XTrip) = updateTrip(trip)
    val printerApps get() = customerServices
}
