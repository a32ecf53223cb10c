package app.util

import android.os.Build
import java.util.Locale

/**
 * The app's own helpers that callers reach as app.util.AppUtils: version numbers and texts. The
 * first-commit app/app/util/AppUtils.kt (the same name with library internals merged in) stays out.
 * A version code is vvv rr bb c: "2025.2" is 202502009, c being 9 for a release.
 */
object AppUtils {
    val appInfoString: String
        get() = "Application - 2025.2\nDevice - ${Build.MANUFACTURER};${Build.BRAND};${Build.MODEL};Android;sdk:${Build.VERSION.SDK_INT}\n"

    /** A version name, or a version code as digits only; 0 when it is neither. */
    fun parseIntOrZero(text: String): Int {
        val parts = text.trim().split(".").map { it.toIntOrNull() ?: return 0 }
        if (parts.size == 1) return parts[0]
        return parts[0] * 100000 + parts[1] * 1000 + parts.getOrElse(2) { 0 } * 10 + 9
    }

    fun parseVersion(text: String) = parseIntOrZero(text)

    fun versionCode(text: String) = parseIntOrZero(text)

    fun versionName(versionCode: Int) = formatVersionWithRc(versionCode)

    fun formatVersionCode(versionCode: Int): String = when {
        versionCode == 0 -> ""
        versionCode < 10000 -> versionCode.toString()
        else -> "${versionCode / 100000}.${versionCode / 1000 % 100}.${versionCode / 10 % 100}.${versionCode % 10}"
    }

    /** "1.2 rc4" for 102004, "1.2.30" for 102309: a zero bb is left out, and c of 0 or 9 is no rc. */
    fun formatVersionWithRc(versionCode: Int): String {
        if (versionCode < 10000) return formatVersionCode(versionCode)
        val c = versionCode % 10
        val b = versionCode / 10 % 100
        val base = "${versionCode / 100000}.${versionCode / 1000 % 100}" + if (b == 0) "" else ".$b"
        return if (c == 0 || c == 9) base else "$base rc$c"
    }

    /**
     * A condition such as ">=2025.2", "!=2025.1", "=*2025" (version starts with) or "2025.2";
     * a blank one matches every version, an unreadable one none.
     */
    fun matchesVersionCondition(version: Int, condition: String): Boolean {
        val trimmed = condition.trim()
        if (trimmed.isEmpty()) return true
        val operator = trimmed.takeWhile { it in "=><!*" || it == ' ' }.filter { it != ' ' }
        val versionText = trimmed.substring(trimmed.indexOfFirst { it !in "=><!* " }.coerceAtLeast(0)).filter { it != ' ' }
        if (versionText.any { !it.isDigit() && it != '.' }) return false
        val required = parseIntOrZero(versionText)
        if (required == 0) return false
        val prefix = (formatVersionCode(version) + ".").startsWith("$versionText.")
        return when (operator) {
            "", "==", "=" -> version == required
            "=*" -> prefix
            "!*" -> !prefix
            ">=" -> version >= required
            "<=" -> version <= required
            "!=", "<>" -> version != required
            "<" -> version < required
            ">" -> version > required
            else -> false
        }
    }

    fun formatPrice(price: Double) = String.format(Locale.getDefault(), "%.2f", price)
}
