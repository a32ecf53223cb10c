// The library cases the shrinker merged into app.ui.dialogs.ActionHandler, moved unchanged (not built): ktor network's timed channel write and ktor client's send-pipeline interceptor.
package app.ui.dialogs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import client.ClientHandle
import client.PluginConfig
import clientplugins.SendInterceptor
import com.mapbox.maps.MapView
import components.Numbers
import forms.DecimalFieldState
import forms.DecimalInput
import forms.DialogState
import forms.DisposeAction
import forms.IntegerFieldState
import forms.IntegerInput
import forms.MapClickListener
import app.ui2.ViewModelAction
import input.TextValue
import io.ktor.network.util.Timeout
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref
import mapbase.GesturesBase
import mapgestures.GesturesPlugin
import pipeline.Phase
import pipeline.PhasedPipeline
import pl.seldetix.ralteria.viewmodels.AppViewModel
import runtime.MutableValue
import state.AppSettings
import state.DialogMessage
import app.models.MessageType
import strings.NumberParsing
import strings.TextUtils

// Shared callback; [kind] selects what it does with its three captured values.
class ActionHandler : (Any?) -> Any? {
    /**
     * Chooses the branch in invoke: 5 runs the channel write and any other value runs the pipeline
     * interceptor. The constructor here sets 6.
     */
    @JvmField
    val kind: Int

    /**
     * The three fields are cast in invoke to what the branch needs. For kind 5 these are a Timeout
     * or null, an IntRef and a WritableByteChannel. Otherwise they are a Phase, a ClientHandle and
     * a PluginConfig.
     */
    @JvmField
    val target: Any?

    @JvmField
    val extra: Any?

    @JvmField
    val callback: Any?

    constructor(target: Phase, extra: ClientHandle, callback: PluginConfig) {
        // Kind 6 is the pipeline interceptor handled by the else branch.
        this.kind = 6
        this.target = target
        this.extra = extra
        this.callback = callback
    }


    /**
     * p1 must be a ByteBuffer for kind 5 and a PhasedPipeline otherwise, or the cast throws
     * ClassCastException. Both branches return Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val target = this.target
        val extra = this.extra
        val callback = this.callback
        when (kind) {
            5 -> {
                val byteBuffer = p1 as ByteBuffer
                // Writes until the buffer is empty; the inner loop also stops when a write returns
                // 0, after which the outer loop tries again.
                while (byteBuffer.hasRemaining()) {
                    // A write of 0 ends the burst, and the outer loop starts another with a fresh
                    // timeout. Example: a 10-byte buffer written as 6 then 0 leaves 4 bytes, so a
                    // second burst writes again until none remain.
                    val timeout = target as Timeout?
                    val written = extra as Ref.IntRef
                    val writableByteChannel = callback as WritableByteChannel
                    if (timeout != null) {
                        // The timeout covers one burst of writes and is stopped in the finally
                        // block, even when a write throws.
                        timeout.start()
                        try {
                            do {
                                // The IntRef keeps the last write's count, so the code that made
                                // this handler can read it afterwards.
                                written.element = writableByteChannel.write(byteBuffer)
                            } while (byteBuffer.hasRemaining() && written.element > 0)
                        } finally {
                            timeout.stop()
                        }
                    } else {
                        do {
                            written.element = writableByteChannel.write(byteBuffer)
                        } while (byteBuffer.hasRemaining() && written.element > 0)
                    }
                }
                return Unit
            }
            else -> {
                val pipeline = p1 as PhasedPipeline
                val config = callback as PluginConfig
                val client = extra as ClientHandle
                // A new interceptor is built on every call, with null as its third argument.
                val interceptor = SendInterceptor(client, config, null)
                // Installs a send interceptor for this client and config at the captured phase of
                // the pipeline.
                pipeline.intercept(target as Phase, interceptor)
                return Unit
            }
        }
    }
}
