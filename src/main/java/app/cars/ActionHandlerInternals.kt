// The library cases the shrinker merged into app.cars.ActionHandler, moved unchanged (not built): ktor client plugin setup (call validator, plain-text charsets, pipeline interceptors) and Mapbox gestures settings.
package app.cars

import R7.H0_2

import android.webkit.WebView

import app.factory.ClientSuspendLambda
import app.factory.PluginSuspendLambda

import ralteria.commonModels.Address
import ralteria.commonModels.PaymentMethod

import c5.Y_2

import java.nio.charset.Charset

import kotlin.math.roundToInt
import R0.*
import L0.*

/**
 * Single-argument callbacks; [variant] selects which body runs.
 */
class ActionHandler(
    val variant: Int
) : (Any?) -> Any? {

    /**
     * The owner argument is unused; this constructor only fixes the variant at 26.
     */
    constructor(owner: X4.d) : this(26)

    /**
     * The cast in each branch throws ClassCastException when value has a different type than that
     * variant expects.
     */
    override fun invoke(value: Any?): Any? {
        // Every variant works only through side effects on the object it is given and returns
        // Unit. Any variant not listed falls to the else branch, which builds the charset header.
        return when (variant) {
            18 -> {
                val client = value as X4.b_2
                c5.l_2.a
                // This lambda goes on client.r under j5.f_2.x, a different pipeline from client.s,
                // which receives the two interceptors below.
                client.r.n(j5.f_2.x, ClientSuspendLambda(3, null, 4))
                val interceptor = A5.d(client, null)
                val pipeline = client.s
                val phase = k5.a_2.y
                // Both interceptors join the same phase k5.a_2.y, with A5.d's interceptor added
                // first and PluginSuspendLambda second.
                pipeline.n(phase, interceptor)
                pipeline.n(phase, PluginSuspendLambda(3, null, 4))
                Unit
            }
            22 -> {
                val plugin = value as I4.c_2
                val gestures = plugin as I4.o_2
                val settings = gestures.h0
                val scrollMode = settings.s
                h1.i.s(scrollMode, "scrollMode")
                // Rebuilds the settings with the first flag set to false, keeping every other
                // field, including the checked scroll mode.
                gestures.h0 = J4.b_2(
                    false, settings.o, settings.p, settings.q, settings.r, scrollMode, settings.t, settings.u,
                    settings.v, settings.w, settings.x, settings.y, settings.z, settings.A, settings.B,
                    settings.C, settings.D
                )
                Unit
            }
            25 -> {
                val plugin = value as d5.b_2
                // Two lambdas are attached in this order, under c5.b_2.p and then c5.b_2.o, each
                // built fresh on every call.
                plugin.a(c5.b_2.p, K5.c_2(3, null, 2))
                plugin.a(c5.b_2.o, c5.d(2, null))
                Unit
            }
            26 -> {
                val validator = value as c5.o_2
                // This config starts with the expect-success flag off and one validator added.
                validator.c = false
                validator.a.add(c5.g_2(2, null))
                Unit
            }
            27 -> {
                val plugin = value as d5.b_2
                // The cast's result is not kept, so it only stops the branch with
                // ClassCastException when plugin.b is not a Y_2, before any interceptor is added.
                plugin.b as Y_2
                val pipeline = plugin.a.u
                val interceptor = PluginSuspendLambda(3, null, 5)
                pipeline.n(k5.a_2.u, interceptor)
                Unit
            }
            28 -> {
                val plugin = value as d5.b_2
                val config = plugin.b as c5.o_2
                // Validators and handlers are copied to lists so later changes to the config do
                // not reach the installed interceptors.
                val validators = config.a.toList()
                val handlers = config.b.toList()
                // The flag is read once here, so c5.r_2 gets the value the config held at install
                // time.
                val expectSuccess = config.c
                // Four registrations follow, and the two c5.s_2 lambdas share the same copied
                // handler list, told apart by their last argument.
                plugin.a(d5.g_2.q, c5.r_2(expectSuccess, null))
                plugin.a(d5.g_2.p, A5.j(validators, null, 5))
                plugin.a(c5.b_2.s, c5.s_2(handlers, null, 0))
                plugin.a(c5.b_2.q, c5.s_2(handlers, null, 1))
                Unit
            }
            else -> {
                val plugin = value as d5.b_2
                val config = plugin.b as c5.z_2
                // Weighted entries come from the map config.b as (charset, quality) pairs ordered
                // by c5.D_2(1). Unweighted ones come from config.a and are ordered by c5.D_2(0).
                val qualities = config.b.toList().sortedWith(c5.D_2(1))
                // Charsets that also carry a quality are left out of the unweighted list so no
                // charset is written twice in the header.
                val unweighted = config.a.filter { charset: Charset -> !config.b.containsKey(charset) }
                val charsets = unweighted.sortedWith(c5.D_2(0))
                val builder = StringBuilder()
                // Unweighted charsets come first, joined by commas, e.g. "UTF-8,ISO-8859-1" before
                // any ";q=" entries.
                for (charset in charsets) {
                    // The length check adds a comma only between entries, never before the first
                    // one.
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    builder.append(I5.d.A(charset))
                }
                // The builder already holds the unweighted text, so a weighted entry that follows
                // any unweighted one is always preceded by a comma.
                for ((charset, quality) in qualities) {
                    if (builder.length > 0) {
                        builder.append(",")
                    }
                    // The Double copy serves only the range check. The rounding below uses the
                    // original quality times 100.
                    val weight = quality.toDouble()
                    // Quality must lie in 0.0..1.0; a value outside that range throws
                    // IllegalStateException here rather than emitting an invalid header.
                    check(0.0 <= weight && weight <= 1.0)
                    // Rounds the quality to two decimals for the q parameter, e.g. 0.456 becomes
                    // 46 / 100.0 = 0.46 and 0.8 prints as 0.8.
                    val rounded = (100 * quality).roundToInt() / 100.0
                    builder.append(I5.d.A(charset) + ";q=" + rounded)
                }
                // config.c is used twice: as the header fallback and as the value handed to c5.C_2
                // under d5.g_2.r.
                val fallback = config.c
                // With no charsets at all the header falls back to the single charset in config.c,
                // so the value is never empty.
                if (builder.length == 0) {
                    builder.append(I5.d.A(fallback))
                }
                val header = builder.toString()
                // Request charset preference: first unweighted charset, else the first weighted
                // one after sorting, else E7.a_2.a.
                val requestCharset = charsets.firstOrNull() ?: qualities.firstOrNull()?.first ?: E7.a_2.a
                // For example, with no unweighted charsets and a single weighted pair (X, 0.9),
                // requestCharset is X and the header ends in ";q=0.9".
                plugin.a(c5.b_2.r, c5.B_2(header, requestCharset, null))
                plugin.a(d5.g_2.r, c5.C_2(fallback, null))
                Unit
            }
        }
    }
}
