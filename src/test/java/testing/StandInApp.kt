/*
 * Sets up a test's app against a StandInServer. prepare writes the server's URLs and the stored
 * parameters into the preferences and registers a newly created AppViewModel for bindService. bind
 * adds the binding, and start adds the start sequence until a condition holds. stop() must run
 * after each test, since the service and the server live until then. waitFor steps the main
 * looper, and freeRide feeds GPS fixes through the shadow location manager.
 */
package testing

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import app.models.PageMain
import app.viewmodel.coroutines.ViewModelBinder
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.seldetix.ralteria.viewmodels.AppViewModel
import standin.server.Seed
import standin.server.StandInServer
import app.util4.TripDetailsHelper

/** The company's stand-in server on a free loopback port, and the app set up against it as it starts. */
class StandInApp {
    /**
     * The server is built from the seed file and started on a port the system picks; base carries
     * that port.
     */
    val server = Seed.load(File("stubs/standin/server/seed.json")).let { (seed, dir) -> StandInServer(seed, "127.0.0.1", dir) }
    val base = "http://127.0.0.1:${server.start(0)}"
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Set by prepare so that stop() can destroy the last service created.
     */
    private var service: AppViewModel? = null

    /**
     * Ends the app's service (its coroutines with it) and the server, then runs what the main looper still holds: a Compose
     * dispatch left queued when the test ends would be dropped, and Compose's main dispatcher would wait for it in the next tests.
     */
    fun stop() {
        service?.onDestroy()
        server.stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /**
     * The app's settings point at the server, with [localParameters] (JSON) stored and [settings] added; the manifest's
     * Firebase provider is run (Android runs it first, Robolectric leaves it to the test); AppViewModel is ready for bindService.
     */
    fun prepare(localParameters: String?, vararg settings: Pair<String, String>) {
        // The dispatcher is reset before any composition of this test can start.
        resumeComposeDispatcher()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        // The inner apply is Kotlin's scope function on the editor, so every value is written by
        // the commit that follows. That commit finishes before the app reads the values.
        app.getSharedPreferences(app.packageName, 0).edit()
            .putString("api", "$base/api").putString("dispatch", "$base/api").putString("update", "$base/x-aktualizacja")
            .apply { localParameters?.let { putString("localParameters", it) }; settings.forEach { (key, value) -> putString(key, value) } }
            .commit()
        val service = Robolectric.buildService(AppViewModel::class.java).create().get().also { service = it }
        // Any bindService for AppViewModel, whether from bind or from MainActivity, gets this
        // instance's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppViewModel::class.java), service.onBind(null))
    }

    /** AppViewModel bound through bindService, as MainActivity binds it. */
    fun bind(localParameters: String?, vararg settings: Pair<String, String>): AppViewModel {
        prepare(localParameters, *settings)
        var bound: AppViewModel? = null
        app.bindService(Intent(app, AppViewModel::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) { bound = (binder as ViewModelBinder).viewModel }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
        // Idling delivers the connection callback; without it, bound stays null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        return bound!!
    }

    /** Bound, then the start that the first page runs, until [done]: by default the main page. */
    fun start(
        localParameters: String = DRIVER, vararg settings: Pair<String, String>,
        done: (AppViewModel) -> Boolean = { it.page().page == PageMain },
    ): AppViewModel {
        val model = bind(localParameters, *settings)
        // TripDetailsHelper.start runs on the model's own scope while waitFor steps the looper
        // until done holds.
        model.mainScope.launch { TripDetailsHelper.start(model) }
        waitFor { done(model) }
        return model
    }

    companion object {
        /** A driver who logged in before: the seed's taxi1 in car V1. */
        const val DRIVER = """{"user":"taxi1","password":"haslo1","idCar":"V1"}"""
    }
}

/**
 * On the main page with the price list that the login syncs (GpsWaitCoroutine) in the meter, as when its Start is enabled: a
 * trip started before that doesn't start the meter.
 */
fun AppViewModel.mainPageSynced() = page().page == PageMain && fareController.getState().priceList != null

/** Runs the main looper in 100 ms steps until [done], for at most 20 s. */
fun waitFor(done: () -> Boolean) {
    // On timeout it just returns, so the caller's next assertion is what fails.
    val deadline = System.currentTimeMillis() + 20_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The short real sleep gives the server and other threads time between looper steps.
        Thread.sleep(20)
    }
}


/** A free ride from the main page: a GPS fix [meters] north of the start each, and the main page's Start after the first. */
fun android.app.Activity.freeRide(vararg meters: Double) {
    val gps = shadowOf(getSystemService(LocationManager::class.java))
    // Works only on MainActivity; any other activity fails the cast.
    val model = (this as pl.seldetix.ralteria.MainActivity).appModel
    meters.forEachIndexed { i, m ->
        val fix = gpsFix(m, i + 1L)
        gps.simulateLocation(fix)
        // Waits until the model has taken in this fix before sending the next one.
        waitFor { model.location().location.latitude == fix.latitude }
        if (i == 0) { waitFor { enabled("Start") }; click("Start") }
    }
}

/** The [n]th GPS fix as the device's location manager gives it, [meters] north of the start, at 50 km/h, 2 s after the last one. */
fun gpsFix(meters: Double, n: Long) = Location(LocationManager.GPS_PROVIDER).apply {
    // At 111,200 m per degree of latitude, 556 m north gives 52.085; the speed of 50 / 3.6 is
    // about 13.9 m/s.
    latitude = 52.08 + meters / 111_200.0; longitude = 21.03; accuracy = 5f; speed = 50 / 3.6f
    // Fixes are 2 s apart on the elapsed-realtime clock: the first at 2 s, the second at 4 s.
    elapsedRealtimeNanos = n * 2_000_000_000L; time = System.currentTimeMillis()
}
