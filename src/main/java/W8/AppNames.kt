// The app's colours (app.theme.AppColors) under the shrunk names W8.f_2.c (the composition local) and W8.b_2 (the
// colours) that the first-commit screens read; colours as their packed Long, as those callers take them.
package W8

import app.theme.AppColors
import app.theme.LocalAppColors
import k0.a

typealias b_2 = AppColors
/**
 * Each property reads one colour of AppColors and passes it through k0's a.
 */
val AppColors.b get() = firstRoute.a
val AppColors.c get() = secondRoute.a
val AppColors.d get() = dialogContainer.a
val AppColors.e get() = paymentDone.a
val AppColors.f get() = paidNotice.a
val AppColors.g get() = dialogContent.a

object f_2 {
    /**
     * Consuming this local yields the AppColors that the nearest provider supplies.
     */
    @JvmField val c = LocalAppColors
}

/** The two prices' colours on the price page, as the routes'. */
object a_2 {
    /**
     * Each field builds its own fresh AppColors, so these are its default colours, not the ones a
     * screen's LocalAppColors provides.
     */
    @JvmField val a = AppColors().firstRoute.a
    @JvmField val b = AppColors().secondRoute.a
}
