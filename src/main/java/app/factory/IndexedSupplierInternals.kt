// The library case the shrinker merged into IndexedSupplier, moved unchanged (not built): ktor's config watch service.
// The enum and sealed serializers below are built with factories the serialization runtime publishes as internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.factory

import android.os.Build
import taxi.api.*
import app.cars.CarScreen
import app.cars.MainScreen
import app.cars.addressFields
import app.jobs.BackgroundJob
import app.models.FaresDisplayMode
import app.models.MessageAfterClose
import app.models.PriceState
import app.model.serial.*
import app.theme.ColorConfig
import app.update.OpLogOption
import app.update.OpLogService
import app.update.OpLogType
import java.nio.file.FileSystems
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createMarkedEnumSerializer as createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import k0.*

/** Supplies one of several values, chosen by [id]. */
class IndexedSupplier(@JvmField val id: Int) : () -> Any? {

  /**
   * Each call builds a new value; nothing is cached here, so ids that return services or
   * serializers yield a fresh instance per call.
   */
  override fun invoke(): Any? = when (id) {
    // Catching only NoClassDefFoundError makes the watch service optional on runtimes lacking
    // java.nio.file; any other failure still propagates.
    0 -> try {
      // Id 0 opens a watch service on the default file system. As a Closeable it holds open
      // resources until whoever receives it closes it, and two calls give two independent
      // services, each needing its own close.
      FileSystems.getDefault().newWatchService()
    } catch (e: NoClassDefFoundError) {
      // A null result means no watch service is available, so callers of id 0 must handle null.
      // Every id other than 0 throws AssertionError carrying that id, so an unknown id fails
      // loudly instead of yielding a value.
      null
    }
    else -> throw AssertionError(id)
  }
}
