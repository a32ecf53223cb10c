package pl.seldetix.ralteria

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import app.cars.initState
import app.cars.loadCars
import app.cars.selectCar
import app.cars.state
import app.models.PageMain
import app.viewmodel.coroutines.PermissionViewModel
import app.viewmodel.coroutines.ViewModelBinder
import app.viewmodel.coroutines.loginFlow
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.seldetix.ralteria.viewmodels.AppViewModel
import standin.server.Seed
import standin.server.StandInServer

/** The car page's list for the logged-in driver from the stand-in server, and the car chosen from it. */
@RunWith(RobolectricTestRunner::class)
class CarListTest {
    private val server = Seed.load(File("stubs/standin/server/seed.json")).let { (seed, dir) -> StandInServer(seed, "127.0.0.1", dir) }
    private val base = "http://127.0.0.1:${server.start(0)}"
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = server.stop()

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Bound and logged in as AppStartTest does it. */
    private fun loggedIn(): AppViewModel {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        app.getSharedPreferences(app.packageName, 0).edit()
            .putString("api", "$base/api").putString("dispatch", "$base/api").putString("update", "$base/x-aktualizacja")
            .putString("localParameters", """{"user":"taxi1","password":"haslo1","idCar":"V1"}""").commit()
        val service = Robolectric.buildService(AppViewModel::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppViewModel::class.java), service.onBind(null))
        var bound: AppViewModel? = null
        app.bindService(Intent(app, AppViewModel::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) { bound = (binder as ViewModelBinder).viewModel }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
        shadowOf(Looper.getMainLooper()).idle()
        val model = bound!!
        model.mainScope.launch { loginFlow(model.updateServiceRef(), PermissionViewModel(model)) }
        waitFor { model.page().page == PageMain }
        return model
    }

    @Test
    fun theDriversCarsLoadByCityAndTheChosenCarIsStored() {
        val model = loggedIn()
        initState(model, PageMain, true)
        state.loadCars(model)
        waitFor { state.groups.isNotEmpty() }
        assertEquals(listOf("Piaseczno", "Warszawa", "Warszawa, Piaseczno"), state.groups.map { it.cityNames })
        assertEquals(listOf(app.getString(R.string.car_all_cities), "Piaseczno", "Warszawa"), state.letters)
        val car = state.groups.last().cars.single()
        selectCar(model, car)
        val saved = model.localParameters()
        assertEquals(listOf("V2", "WB 54321", "Skoda Octavia", "102"), listOf(saved.idCar, saved.carRegistrationNumber, saved.makeOfCar, saved.sideNumber))
        assertEquals(PageMain, model.page().page)
    }
}
