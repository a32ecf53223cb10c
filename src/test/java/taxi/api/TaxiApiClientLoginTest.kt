/*
 * Checks how TaxiApiClient's login reads the server's reply words and the account date, what it
 * sends, and how it retries. Each test runs against a ReplyServer scripted with canned JSON
 * replies. The reply helper varies only the result word and the paid-until date, so every other
 * field decodes the same in each test.
 */
package taxi.api

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ralteria.commonModels.DateTime
import testing.ReplyServer

@RunWith(RobolectricTestRunner::class)
class TaxiApiClientLoginTest {
    private fun reply(wynik: String, paidUntil: String) =
        """{"id":"taksometr_logowanie_wynik","sesja":"s1","wynik":"$wynik","kierowca":"D7","nazwa":"Jan",
           "id_wydawca":"C1","numer_boczny":"17","waznosc_konta":"$paidUntil","platnosc_status":"zarejestrowano",
           "id_woz":"W3","miasta":["Warszawa"]}"""

    private fun logIn(server: ReplyServer) = runBlocking {
        TaxiApiClient(server.url, "", "", false).logIn("taxi1", "secret", "W3", "", SignInType.Standard)
    }

    @Test
    fun paidAccountIsValidToTheEndOfItsLastDay() = ReplyServer(reply("", "2026-03-31")).use { server ->
        val result = logIn(server)
        assertEquals(AccountResult.Ok, result.status)
        // A paid-until of 2026-03-31 gives a next payment at the start of 2026-04-01, so the last
        // day counts in full.
        assertEquals(DateTime(2026, 4, 1), result.driver.nextPayment)
        assertFalse(result.driver.notPaid)
        assertEquals("D7", result.driver.idDriver)
        assertEquals("17", result.driver.carSideNumber)
        assertEquals(listOf("Warszawa"), result.driver.city)
        assertEquals(ralteria.commonModels.PaymentStatus.Registered, result.driver.paymentStatus)
        val sent = Json.parseToJsonElement(server.received.single()).jsonObject
        assertEquals("taksometr_logowanie", sent["id"]!!.jsonPrimitive.content)
        assertEquals("taxi1", sent["konto"]!!.jsonPrimitive.content)
        // The request carries a crc of 32 uppercase hexadecimal characters.
        assertTrue(sent["crc"]!!.jsonPrimitive.content.matches(Regex("[0-9A-F]{32}")))
    }

    @Test
    fun errorWordsOfTheServer() {
        // brak_platnosci still logs in, marked unpaid, while zla_wersja refuses the app and
        // zle_urzadzenie refuses the device.
        ReplyServer(reply("brak_platnosci", "2026-03-31")).use { server ->
            val unpaid = logIn(server)
            assertEquals(AccountResult.Ok, unpaid.status)
            assertTrue(unpaid.driver.notPaid)
        }
        ReplyServer(reply("zla_wersja", "")).use { assertEquals(AccountResult.WrongApp, logIn(it).status) }
        ReplyServer(reply("zle_urzadzenie", "")).use { assertEquals(AccountResult.WrongDevice, logIn(it).status) }
    }

    @Test
    fun paidUntilThatIsNotYearMonthDayGivesNoDate() {
        // A date with an extra part, a missing day or a non-digit month decodes to no date rather
        // than an error.
        for (date in listOf("2026-03-31-1", "2026-03", "2026-xx-01")) {
            ReplyServer(reply("", date)).use { assertNull(date, logIn(it).driver.nextPayment) }
        }
    }

    @Test
    fun crcErrorTwiceBlocksAndCountsAsWrongUser() {
        val crcError = """{"id":"ERR_CRC","sesja":"new-session"}"""
        // ReplyServer repeats its single reply, so both tries get ERR_CRC. The client retries once
        // with the session from the error, then gives up with a wrong-user status.
        ReplyServer(crcError).use { server ->
            assertEquals(AccountResult.WrongUser, logIn(server).status)
            assertEquals(2, server.received.size)
            assertEquals("new-session", Json.parseToJsonElement(server.received[1]).jsonObject["sesja"]!!.jsonPrimitive.content)
        }
    }

    @Test
    fun noServerMeansNoService() {
        // The server is closed before the login, so its URL points at a port with nothing
        // listening.
        val url = ReplyServer().use { it.url }
        val result = runBlocking { TaxiApiClient(url, "", "", false).logIn("taxi1", "secret", "W3", "", SignInType.Standard) }
        assertEquals(AccountResult.NoService, result.status)
    }
}
