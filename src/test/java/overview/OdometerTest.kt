package overview

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.location.Location
import android.os.IBinder
import android.os.Looper
import app.models.CarLocation
import app.models.PageMain
import app.models.PriceState
import app.viewmodel.coroutines.LocationUpdate
import app.viewmodel.coroutines.PermissionViewModel
import app.viewmodel.coroutines.ViewModelBinder
import app.viewmodel.coroutines.loginFlow
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.XPoint
import standin.server.Seed
import standin.server.StandInServer

/** The odometer page's start, signed in against the stand-in server: the synced price list goes into the meter, which then counts. */
@RunWith(RobolectricTestRunner::class)
class OdometerTest {
    private val server = Seed.load(File("stubs/standin/server/seed.json")).let { (seed, dir) -> StandInServer(seed, "127.0.0.1", dir) }
    private val base = "http://127.0.0.1:${server.start(0)}"
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun loggedIn(): AppViewModel {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        app.getSharedPreferences(app.packageName, 0).edit()
            .putString("api", "$base/api").putString("dispatch", "$base/api").putString("update", "$base/x-aktualizacja")
            .putString("localParameters", """{"user":"taxi1","password":"haslo1","idCar":"V1","priceListName":"Warszawa"}""").commit()
        val service = Robolectric.buildService(AppViewModel::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppViewModel::class.java), service.onBind(null))
        var model: AppViewModel? = null
        app.bindService(Intent(app, AppViewModel::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) { model = (binder as ViewModelBinder).viewModel }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
        shadowOf(Looper.getMainLooper()).idle()
        val m = model!!
        m.mainScope.launch { loginFlow(m.updateServiceRef(), PermissionViewModel(m)) }
        idleUntil { m.page().page == PageMain }
        return m
    }

    private val metersPerDegree = FloatArray(1).also { Location.distanceBetween(52.08, 21.03, 52.09, 21.03, it) }[0] / 0.01
    private fun fix(meters: Double) = CarLocation(XPoint(21.03, 52.08 + meters / metersPerDegree), accuracy = 5f, speed = 50f, enabled = true)

    @Test
    fun startLoadsTheSyncedPriceListAndTheMeterCountsUntilClosed() {
        val model = loggedIn()
        model.priceState.value = fix(0.0)
        val meter = model.fareController
        TripOverview.startOdometer(model)
        idleUntil { meter.getState().state == PriceState.Works }
        assertEquals(PriceState.Works, meter.getState().state)
        val list = meter.getState().priceList!!
        assertEquals(model.timerModel.getUiState(), list)
        assertTrue(list.isValid() && meter.tariffs.hasValidPolygons)
        assertEquals(model.timerModel.mainState.value, model.trip().possibleSurcharges)
        assertEquals(list.starting_price, meter.getState().totalPrice, 1e-9)

        val gps = LocationUpdate(model)
        runBlocking { listOf(0.0, 2500.0, 5000.0).forEach { gps.run(fix(it)) } }
        assertEquals(5000.0, meter.getState().distanceInMeters, 5.0)
        assertTrue(meter.getState().totalPrice > list.starting_price)

        meter.close()
        assertEquals(PriceState.Closed, meter.getState().state)
    }
}
