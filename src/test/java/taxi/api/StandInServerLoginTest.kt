/*
 * Starts StandInServer from the seed file on a free loopback port and logs taxi1 in through
 * TaxiApiClient. It checks the decoded account for the right password and the status for a wrong
 * one.
 */
package taxi.api

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralteria.commonModels.DateTime
import standin.server.Seed
import standin.server.StandInServer

/** The app's login through its real client against the stand-in company server on this machine. */
@RunWith(RobolectricTestRunner::class)
class StandInServerLoginTest {
    private val server = Seed.load(File("stubs/standin/server/seed.json")).let { (seed, dir) -> StandInServer(seed, "127.0.0.1", dir) }
    /**
     * start(0) returns the port it bound, which the client URL needs.
     */
    private val url = "http://127.0.0.1:${server.start(0)}/api"

    @After fun stop() = server.stop()

    private fun logIn(password: String) = runBlocking {
        TaxiApiClient(url, "", "", false).logIn("taxi1", password, "V1", "", SignInType.Standard)
    }

    @Test
    fun unpaidAccountLogsInMarkedNotPaid() {
        val result = logIn("haslo1")
        assertEquals(AccountResult.Ok, result.status)
        assertTrue(result.driver.notPaid)
        // The next payment falls before the start of 2026-12-15, so on or before 2026-12-14.
        assertTrue(result.driver.nextPayment!!.value < DateTime(2026, 12, 14).value.plusDays(1))
        assertEquals("Jan Kowalski", result.driver.driverName)
    }

    @Test
    fun wrongPasswordIsRejected() = assertEquals(AccountResult.WrongUser, logIn("nie-to").status)
}
