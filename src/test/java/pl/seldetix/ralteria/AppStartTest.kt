package pl.seldetix.ralteria

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Looper
import app.models.PageLogin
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pl.seldetix.ralteria.viewmodels.AppViewModel
import standin.server.Seed
import standin.server.StandInServer

/** The start as MainActivity makes it: AppViewModel bound through bindService, the company's stand-in server on this machine. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val server = Seed.load(File("stubs/standin/server/seed.json")).let { (seed, dir) -> StandInServer(seed, "127.0.0.1", dir) }
    private val base = "http://127.0.0.1:${server.start(0)}"
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = server.stop()

    /** The settings point at the stand-in server; the stored parameters hold a driver who logged in before. */
    private fun bind(user: String, password: String): AppViewModel {
        // Android runs the manifest's providers before anything else; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        app.getSharedPreferences(app.packageName, 0).edit()
            .putString("api", "$base/api").putString("dispatch", "$base/api").putString("update", "$base/x-aktualizacja")
            .putString("localParameters", """{"user":"$user","password":"$password","idCar":"V1"}""").commit()
        val service = Robolectric.buildService(AppViewModel::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppViewModel::class.java), service.onBind(null))
        var bound: AppViewModel? = null
        app.bindService(Intent(app, AppViewModel::class.java), object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
                bound = (binder as ViewModelBinder).viewModel
            }
            override fun onServiceDisconnected(name: ComponentName?) {}
        }, Context.BIND_AUTO_CREATE)
        shadowOf(Looper.getMainLooper()).idle()
        return bound!!
    }

    /** Runs the start's own path (what the first page starts once permissions are granted) until [done]. */
    private fun start(model: AppViewModel, done: () -> Boolean) {
        model.mainScope.launch { loginFlow(model.updateServiceRef(), PermissionViewModel(model)) }
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun theDriverIsLoggedInAndWarnedThatTheServiceIsUnpaid() {
        val model = bind("taxi1", "haslo1")
        start(model) { model.page().page == PageMain }
        assertEquals(PageMain, model.page().page)
        assertEquals("Jan Kowalski", model.accountModel.accountState.driver.driverName)
        assertTrue(model.accountModel.accountState.driver.notPaid)
        assertTrue(model.accountModel.warningVisible)
    }

    @Test
    fun aWrongPasswordOpensTheLoginPageWithItsMessage() {
        val model = bind("taxi1", "nie-to")
        start(model) { model.page().page == PageLogin }
        assertEquals(PageLogin, model.page().page)
        assertEquals(R.string.login_wrong_user, model.page().errorResourceID)
    }
}
