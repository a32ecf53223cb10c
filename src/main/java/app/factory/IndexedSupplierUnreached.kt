// App cases of app/factory/IndexedSupplier.kt that can't compile, moved here unchanged and left out of the build
// (build/not-built.txt): no file constructs these ids, and what they name no file holds (17: CarScreen.state.items(),
// the car list's state has no items(); 20: Q5.c_2.b(); 23: app.jobs.BackgroundJob; 24: app.theme.ColorConfig; 25: I5.d.c).
package app.factory

import app.cars.CarScreen
import app.jobs.BackgroundJob
import app.theme.ColorConfig

/**
 * Picks one expression by id: ids 17, 20 and 25 return a value, 23 starts a job and 24 builds a
 * color configuration. Any other id yields Unit instead of throwing as IndexedSupplier does.
 */
class IndexedSupplierUnreached(@JvmField val id: Int) : () -> Any? {
  /**
   * Nothing is cached, so every call evaluates its branch again and id 23 starts another job each
   * time.
   */
  override fun invoke(): Any? = when (id) {
    // True only when more than one item is present.
    17 -> CarScreen.state.items().size > 1
    20 -> Q5.c_2.b()
    23 -> {
      // Returns Unit so callers get no result from starting the job.
      H7.B_2.x(H7.B_2.c(O7.d.n), null, null, BackgroundJob(2, null), 3)
      Unit
    }
    24 -> {
      // One value is reused for all five color slots so they start out identical.
      val unspecified = k0.u_2.h
      ColorConfig(false, 0, 0, unspecified, unspecified, unspecified, unspecified, unspecified)
    }
    25 -> I5.d.c(true)
    else -> Unit
  }
}
