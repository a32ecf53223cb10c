@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.viewmodel.coroutines

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import app.models.CarLocation
import app.models.PageMain
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import java.time.Duration
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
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
import ralteria.commonModels.XPoint
import ralteria.commonModels.XSurcharge
import standin.server.Seed
import standin.server.StandInServer

/** The price-list sync as TimerViewModel runs it, after the start's login, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PriceListSyncTest {
    private val server = Seed.load(File("stubs/standin/server/seed.json")).let { (seed, dir) -> StandInServer(seed, "127.0.0.1", dir) }
    private val base = "http://127.0.0.1:${server.start(0)}"
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = server.stop()

    private fun loggedIn(): AppViewModel {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        app.getSharedPreferences(app.packageName, 0).edit()
            .putString("api", "$base/api").putString("dispatch", "$base/api").putString("update", "$base/x-aktualizacja")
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

    private fun sync(timer: TimerViewModel) = runBlocking {
        suspendCoroutineUninterceptedOrReturn<Any?> { c -> TimerViewModel.runAfterDelay(timer, c as ContinuationImpl) }
    }

    @Test
    fun theCarsPriceListLandsInTheTimersState() {
        val model = loggedIn()
        val timer = model.timerModel
        model.priceState.value = CarLocation(XPoint(21.03, 52.08), enabled = true)
        assertEquals(true, sync(timer))
        val list = timer.getUiState()
        assertEquals(listOf(9.0, 3.5, 5.0, 45.0), listOf(list.starting_price, list.fare1, list.fare2, list.hourly_rate))
        assertEquals(1.0, list.x_drogomierz.round_up_price_to, 0.0)
        assertEquals(1, list.fare3_options!!.urban_areas.size)
        assertEquals(listOf("Warszawa", "Piaseczno"), model.priceListNames.value)
        // The picked name was not on the list: the first one is picked, and the next sync asks for it.
        assertEquals("Warszawa", model.currentParameters().priceListName)
        timer.lastUpdate = 0
        assertEquals(true, sync(timer))
        assertEquals(8.0, timer.getUiState().starting_price, 0.0)
        assertEquals(listOf("Bagaż", "Zwierzę", "Lotnisko"), (timer.mainState.value as List<*>).map { (it as XSurcharge).name })
    }
}
