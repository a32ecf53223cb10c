package taxi.api

import app.ui.settings.AppUiHelpers
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Util {
    val json = AppUiHelpers.buildPrinter {
        ignoreUnknownKeys = true
    }

    @Throws(NoSuchAlgorithmException::class)
    fun md5(str: String): ByteArray =
        MessageDigest.getInstance("MD5").digest(str.toByteArray(Charsets.UTF_8))
}
