// The app's colours (app.theme.AppColors) under the shrunk names that app/factory/TripUi.kt and
// app/util4/TripDetailsHelper.kt read; colours as their packed Long, as those callers take them.
package W8

import app.theme.AppColors
import app.theme.LocalAppColors

typealias b_2 = AppColors
val AppColors.b get() = firstRoute.value.toLong()
val AppColors.c get() = secondRoute.value.toLong()
val AppColors.d get() = noticeBackground.value.toLong()
val AppColors.e get() = paymentDone.value.toLong()
val AppColors.f get() = paidNotice.value.toLong()
val AppColors.g get() = noticeText.value.toLong()

object f_2 {
    @JvmField val c = LocalAppColors
}

/** The two prices' colours on the price page, as the routes'. */
object a_2 {
    @JvmField val a = AppColors().firstRoute.value.toLong()
    @JvmField val b = AppColors().secondRoute.value.toLong()
}
