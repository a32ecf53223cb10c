/*
 * Reports one exception through Sentry, with MultiCallback kind 2 as its scope callback. The event
 * is caught before it is sent, to check the version extra and the level the callback sets.
 */
package app.dispatch

import app.util.AppUtils
import com.google.firebase.provider.FirebaseInitProvider
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import pl.seldetix.ralteria.viewmodels.AppViewModel

/** A failed update install goes to Sentry with AppViewModel.installUpdate's scope callback (MultiCallback, kind 2). */
@RunWith(RobolectricTestRunner::class)
class UpdateErrorReportTest {
    @Test
    fun failedInstallIsReportedWithTheUpdatesVersion() {
        // Registered first, so Firebase is initialised before AppViewModel is built as a service.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "pl.seldetix.ralteria.firebaseinitprovider")
        val updater = Robolectric.buildService(AppViewModel::class.java).create().get().apkUpdater()
        updater.cacheVersion = 202523
        var sent: SentryEvent? = null
        // beforeSend keeps the event and returns null, so the event is dropped instead of sent.
        Sentry.init { it.dsn = "https://key@127.0.0.1/1"; it.setBeforeSend { event, _ -> sent = event; null } }
        try {
            Sentry.captureException(IllegalStateException("no provider"), MultiCallback(2, updater))
        } finally {
            // Closed in finally, so Sentry does not stay initialised for other tests.
            Sentry.close()
        }
        // The extra must equal formatVersionWithRc of the cached version set on the updater.
        assertEquals(AppUtils.formatVersionWithRc(202523), sent!!.getExtra("version"))
        assertEquals(SentryLevel.ERROR, sent!!.level)
    }
}
