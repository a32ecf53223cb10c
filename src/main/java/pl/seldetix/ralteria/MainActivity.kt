/*
 * Connects an activity to a bound service that supplies the AppViewModel, and turns incoming
 * intents into orders or system messages for that model. onCreate binds the service and sets the
 * Compose content, onStart forwards the launch intent once, and onNewIntent forwards later ones.
 * When the service connects, the binder's model receives both shared flows and observes the
 * activity lifecycle, and serviceBound switches on. Intent parsing only calls tryEmit on the
 * flows, so events can be pushed before the model exists, with the latest one kept for replay.
 */
package pl.seldetix.ralteria

import app.forms.AppUiUtils
import contact.ContactSection
import ralteria.commonModels.XPoint
import app.ui.util.ListEditor
import app.update.Analytics
import navigation.TripNavigation
import overview.TripOverview
import preferences.SettingsScreen
import receipt.ReceiptEditScreen
import app.cars.CarScreen
import app.cars.FareScreen
import app.cars.MainScreen
import settings.AppInfoSection
import settings.PhoneInputScreen
import app.models.MessageType
import app.models.OpstOrder
import app.viewmodel.coroutines.PageState
import app.models.SystemMessage
import app.util4.TripDetailsHelper
import triplist.TripListActions
import uistate.UIState
import app.viewmodel.coroutines.WaitingType
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import java.util.concurrent.atomic.AtomicReference
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.viewmodel.coroutines.ViewModelBinder
import app.ui.SystemMessageEffect
import app.ui.AddressDialog
import app.ui.getRenderScreen

class MainActivity : ComponentActivity(), ServiceConnection {

    /**
     * Assigned only in onServiceConnected, so reading it (or viewModel) before the connection
     * throws the lateinit exception.
     */
    lateinit var appModel: AppViewModel
    /**
     * Compose state, so isServiceBound readers recompose when the connection comes or goes.
     */
    private var serviceBound by mutableStateOf(false)
    /** Set once the intent that opened the activity has been forwarded. */
    private var launchIntentHandled = false

    // Flows for pushing events from Activity into the AppViewModel
    val opstOrderFlow: MutableSharedFlow<OpstOrder> = MutableSharedFlow(
        replay = 1, extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * With replay 1, a collector that subscribes late still gets the most recent value, and
     * DROP_OLDEST means tryEmit never fails or suspends but discards the oldest buffered value
     * once the buffer is full.
     */
    val firebaseMessageFlow: MutableSharedFlow<SystemMessage> = MutableSharedFlow(
        replay = 1, extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    companion object {
        const val ZERO = 0
    }


    @Composable
    fun renderUiState(model: AppViewModel) {
        // Chooses content by the holder's current UIState, and reading the state value makes this
        // composable recompose when it changes.
        when (model.uiStateHolder.state.value) {
            UIState.LoadingState -> TripDetailsHelper.loadingContent(model)
            UIState.LoadedState -> ListEditor.errorContent(model)
            UIState.ContentState -> AppUiUtils.settingsContent(model)
        }
    }

    @Composable
    fun renderScreen(model: AppViewModel) {
        // The page state is read once here, and the same snapshot is passed to the message effect
        // below.
        val accepted = model.page()
        val openDialogs = ListEditor.rememberScope()
        // Exactly one page body is emitted for each PageState value, and the when has no else
        // branch.
        when (accepted.page) {
            PageState.LoadingPage -> TripDetailsHelper.loadingContent(model)

            PageState.WelcomePage -> AppInfoSection.render(model)

            PageState.SearchingPage -> TripListActions.searchingContent(model)

            PageState.ReceiptEditPage -> ReceiptEditScreen.receiptEditContent(model)

            PageState.PhoneInputPage -> PhoneInputScreen.phoneInputContent(model)

            PageState.SettingsPage -> TripDetailsHelper.settingsContent(model)

            PageState.TripOverviewPage -> TripOverview.tripOverview(model)

            PageState.RouteSelectPage -> TripNavigation.routeSelectContent(model)

            PageState.TripScreenPage -> TripOverview.tripScreenContent(model)

            PageState.TripDetailsPage -> TripOverview.tripDetailsCard(model)

            PageState.PricePage -> ContactSection.priceContent(model)

            PageState.EstimatePage -> ContactSection.estimateContent(model)

            PageState.ClearedState -> FareScreen.content(model)

            PageState.MainScreenPage -> MainScreen.mainContent(model)

            PageState.HomePageState -> SettingsScreen.content(model)

            PageState.ReceivePage -> ContactSection.receiveContent(model)

            PageState.ReceiptPageState -> ListEditor.receiptContent(model)

            PageState.PriceAcceptedState -> io.sentry.config.a.a(model)

            PageState.CarPage -> CarScreen.content(model)

            PageState.ShopPage -> ContactSection.shopContent(model)
        }
        // Called after the page body so the scope created before it covers whatever that page
        // opened.
        ListEditor.Dispose(openDialogs)
        // The address dialog over the page while its session is open.
        AddressDialog(model)

        // These two values are the effect's keys, so a new message or a page change cancels the
        // running effect and starts another.
        val lastMessage = model.systemMessage.value
        val curPage = model.page()
        LaunchedEffect(lastMessage, curPage) {
            SystemMessageEffect(model, accepted, openDialogs, this@MainActivity)(this)
        }
    }

    /**
     * The box covers the whole screen, and the spinner is drawn only while the page's waitingType
     * is Waiting.
     */
    @Composable
    fun showLoading(model: AppViewModel) {
        Box(
            Modifier.fillMaxSize().pointerInput(Unit) { },
            contentAlignment = Alignment.Center
        ) {
            if (model.page().waitingType == WaitingType.Waiting) {
                CircularProgressIndicator(
                    Modifier.size(80.dp),
                    color = MaterialTheme.colorScheme.secondary,
                    strokeWidth = 15.dp
                )
            }
        }
    }

    /**
     * A null intent is ignored, and a "message" type goes to handleSystemIntent instead of being
     * read as an order.
     */
    private fun handleIntent(intent: Intent?) {
        val xIntent = intent ?: return

        if (xIntent.getStringExtra("type") ?: "" == "message") return handleSystemIntent(xIntent)

        // Missing extras fall back to 0, 0.0 or "", so an intent without order data builds an
        // order with an id of 0 and no pickup name.
        val orderId = xIntent.getIntExtra("orderId", 0)
        val payment = xIntent.getIntExtra("payment", 0)
        val pickUpName = xIntent.getStringExtra("pickUp_address") ?: ""
        // Each point is built from the "_gpse" extra first and the "_gpsn" extra second.
        val pickUpPoint = XPoint(
            xIntent.getDoubleExtra("pickUp_gpse", 0.0),
            xIntent.getDoubleExtra("pickUp_gpsn", 0.0)
        )
        val destinationAddress = xIntent.getStringExtra("destination_address") ?: ""
        val destinationPoint = XPoint(
            xIntent.getDoubleExtra("destination_gpse", 0.0),
            xIntent.getDoubleExtra("destination_gpsn", 0.0)
        )
        val price = xIntent.getDoubleExtra("price", 0.0)
        val phoneNo = xIntent.getStringExtra("passenger_phone") ?: ""
        val order = OpstOrder(orderId, payment, pickUpPoint, pickUpName, destinationPoint, destinationAddress, phoneNo, price)
        // An order is pushed only when it has a pickup name and a positive id, so an intent with
        // orderId 0 or a blank "pickUp_address" emits nothing.
        if (pickUpName.isNotEmpty() && orderId > 0) {
            opstOrderFlow.tryEmit(order)
        }
    }

    /**
     * Builds a FireBaseMessage from the "title" and "message" extras, and any other type gets a
     * default SystemMessage.
     */
    private fun handleSystemIntent(xIntent: Intent) {
        val type = xIntent.getStringExtra("type") ?: ""
        val systemMessage = if (type == "message") {
            val title = xIntent.getStringExtra("title") ?: ""
            val message = xIntent.getStringExtra("message") ?: ""
            SystemMessage(title, message, 0, MessageType.FireBaseMessage)
        } else {
            SystemMessage()
        }
        // The message reaches the flow only if isValid accepts it.
        if (systemMessage.isValid()) firebaseMessageFlow.tryEmit(systemMessage)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored activity counts its launch intent as already forwarded, so recreating the
        // activity does not emit the same order a second time.
        launchIntentHandled = savedInstanceState != null
        Analytics.instance().write("\n.\nSTART ===========")
        Analytics.instance().log("MainActivity", "onCreate\n.")
        AppViewModel.reportError("xMainActivity", "onCreate")

        // BIND_AUTO_CREATE creates the service if it is not running, and the model arrives later
        // through onServiceConnected.
        val serviceIntent = Intent(this, AppViewModel::class.java)
        bindService(serviceIntent, this, BIND_AUTO_CREATE)

        // Make it edge-to-edge Now!
        enableEdgeToEdge()

        // Set the content
        setContent {
            // The themed root (app/app/ui/ScreenContent.kt): the start's content until the service is connected, then the page
            // and, above it, the loading overlay.
            getRenderScreen()
        }
    }

    override fun onDestroy() {
        Analytics.instance().log("MainActivity", "onDestroy")
        AppViewModel.reportError("xMainActivity", "onDestroy")
        super.onDestroy()
        // Releases the binding made in onCreate. The connection callbacks belong to this activity.
        unbindService(this)
    }

    /**
     * Later intents are always forwarded and are not gated by launchIntentHandled.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handle the new intent
        handleIntent(intent)
    }


    /**
     * Handing over the flows before serviceBound becomes true lets the model collect them,
     * including any value emitted earlier and held for replay.
     */
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        Analytics.instance().log("MainActivity", "onServiceConnected")
        AppViewModel.reportError("xMainActivity", "onServiceConnected")

        // The binder is cast to ViewModelBinder to reach the service's view model.
        val localBinder = binder as ViewModelBinder
        appModel = localBinder.viewModel
        appModel.attachActivityFlows(opstOrderFlow, firebaseMessageFlow)
        // The service follows the activity's start, resume, pause and stop (the foreground flag, the overlay, the account check).
        lifecycle.addObserver(appModel)

        serviceBound = true
    }

    /**
     * Only the bound flag is cleared, and appModel keeps the last model.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        Analytics.instance().log("MainActivity", "onServiceDisconnected")
        AppViewModel.reportError("xMainActivity", "onServiceDisconnected")

        serviceBound = false
    }

    override fun onStart() {
        super.onStart()
        // Process any intent that caused the app to open
        if (!launchIntentHandled) {
            // The flag is set before forwarding, so later onStart calls do not forward the launch
            // intent again.
            launchIntentHandled = true
            handleIntent(intent)
        }
    }

    /**
     * Reads appModel directly, so this throws until the service has connected.
     */
    val viewModel get() = appModel
    /**
     * Recomputed from the Compose-backed serviceBound, so composables that read it update on
     * connect and disconnect.
     */
    val isServiceBound = derivedStateOf { serviceBound }
    /** The bound view model, kept for the themed content. */
    val viewModelHolder = AtomicReference<AppViewModel>()
}
