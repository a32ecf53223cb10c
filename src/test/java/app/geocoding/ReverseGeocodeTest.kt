@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.geocoding

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import app.models.CarLocation
import app.models.PageMain
import app.update.FareUpdateCoroutine
import app.update.fetchStartLocation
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.seldetix.ralteria.viewmodels.AppViewModel
import ralteria.commonModels.AddressKind
import ralteria.commonModels.XPoint
import standin.server.Seed
import standin.server.StandInServer

/** The meter's reverse geocoding after the start's login, against the stand-in server's seeded addresses. */
@RunWith(RobolectricTestRunner::class)
class ReverseGeocodeTest {
    private val server = Seed.load(File("stubs/standin/server/seed.json")).let { (seed, dir) -> StandInServer(seed, "127.0.0.1", dir) }
    private val base = "http://127.0.0.1:${server.start(0)}"
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = server.stop()

    private fun loggedIn(): AppViewModel {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        app.getSharedPreferences(app.packageName, 0).edit()
            .putString("api", "$base/api").putString("dispatch", "$base/api").putString("update", "$base/x-aktualizacja")
            .putString("xmap", "http://127.0.0.1:1,$base")
            .putString("localParameters", """{"user":"taxi1","password":"haslo1","idCar":"V1"}""").commit()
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
        val deadline = System.currentTimeMillis() + 20_000
        while (m.page().page != PageMain && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return m
    }

    @Test
    fun theMeterStartsAtTheNearestSeededAddress() {
        val model = loggedIn()
        val car = XPoint(21.0172, 52.2213)
        model.priceState.value = CarLocation(car, enabled = true)
        // The first host refuses the connection; the next one in the setting answers.
        runBlocking { model.fareController.fetchStartLocation() }
        val start = model.fareController.getState().addressList.single()
        assertEquals(listOf("Warszawa", "Marszałkowska 10", "Marszałkowska", "10", AddressKind.Address, car),
            listOf(start.city, start.name, start.street, start.number, start.type, start.location))
        model.priceState.value = CarLocation(XPoint(20.968, 52.1675), enabled = true)
        runBlocking { FareUpdateCoroutine(model.fareController).invoke(this) }
        assertEquals(listOf("Marszałkowska 10", "Lotnisko Chopina"), model.trip().addressList.map { it.name })
    }
}
