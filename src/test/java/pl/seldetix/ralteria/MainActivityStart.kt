package pl.seldetix.ralteria

import android.content.ComponentName
import app.models.PageInitial
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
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
import testing.screenTexts

/**
 * The start: MainActivity under Robolectric, binding AppViewModel through bindService as it does, with the
 * company's stand-in server on this machine and the app's settings pointing at it; prints what the first page shows.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityStart {
    private val server = Seed.load(File("stubs/standin/server/seed.json")).let { (seed, dir) -> StandInServer(seed, "127.0.0.1", dir) }
    private val base = "http://127.0.0.1:${server.start(0)}"
    private val app = RuntimeEnvironment.getApplication()

    @After fun stop() = server.stop()

    @Test
    fun start() {
        app.getSharedPreferences(app.packageName, 0).edit()
            .putString("api", "$base/api").putString("dispatch", "$base/api").putString("update", "$base/x-aktualizacja").commit()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        val service = Robolectric.buildService(AppViewModel::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, AppViewModel::class.java), service.onBind(null))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val texts = activity.screenTexts()
        println("First page: " + activity.appModel.page().page)
        texts.forEach(::println)
        assertEquals(PageInitial, activity.appModel.page().page)
    }
}
