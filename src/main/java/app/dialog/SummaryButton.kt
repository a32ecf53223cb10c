/*
 * Composes the content of a summary row: a text that describes the current adjustment, followed by
 * a tinted icon. The text joins the formatted amount and the surcharge labels with commas. When
 * both are empty it falls back to a percentage or quota label. It runs as a three-argument
 * function that receives a row scope, a Composer and a flags number.
 */
package app.dialog

import androidx.compose.runtime.Composer
import ralteria.commonModels.XSurcharge
import app.format.AmountFormatter
import app.models.VehicleTypes
import pl.seldetix.ralteria.R
import N.G2_2
import N.n3_2
import N.o3_2
import R.d
import R.i0_2
import y.Q_2
import y.S_2
import y.T_2
import k0.J_2
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import java.util.ArrayList
import R.*
import N.*

class SummaryButton(
    private val isPercentage: Boolean,
    private val decimals: Int,
    private val amount: Double,
    private val surcharges: List<XSurcharge>,
    private val tint: Long
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any {
        val rowScope = obj as T_2
        val composer = obj2 as Composer
        // The row is emitted unless the flags masked with 17 equal 16 and composer.y() returns
        // true; in that case only composer.M() runs.
        if (((obj3 as Number).toInt() and 17) != 16 || !composer.y()) {
            val modifier = d0.m_2.a
            val f2 = 8f
            val paddedModifier = androidx.compose.foundation.layout.c_2.k(modifier, 0.0f, f2, 0.0f, f2, 5)
            val verticalAlignment = d0.b_2.x
            val measurePolicy: S_2 = Q_2.a(y.k_2.a, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.P
            val localMap: i0_2 = composer.n()
            val materializedModifier = d0.a_2.c(composer, paddedModifier)

            // Emit the row layout node
            val nodeFactory = C0.i.b
            composer.W()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.f0()
            }
            d.R(composer, measurePolicy, C0.i.f)
            d.R(composer, localMap, C0.i.e)
            val setCompositeKeyHash = C0.i.i
            if (composer.O || composer.H() != compositeKeyHash) {
                h1.i.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            d.R(composer, materializedModifier, C0.i.c)
            val rowScopeInstance = T_2.a

            // This label is shown only when the joined amount and surcharge text below is blank.
            val string = if (this@SummaryButton.isPercentage) {
                composer.S(-717035811)
                val text = d6.g_2.b0(R.string.percentage, composer)
                composer.q(false)
                text
            } else {
                composer.S(-717033631)
                val text = d6.g_2.b0(R.string.quota, composer)
                composer.q(false)
                text
            }

            val amount = AmountFormatter.format(
                this@SummaryButton.amount,
                this@SummaryButton.decimals,
                composer
            )

            composer.S(-717027219)
            val iterable = this@SummaryButton.surcharges
            // Each surcharge is labelled by passing its name to VehicleTypes.label, keeping the
            // order of the list.
            val arrayList = ArrayList<String>(iterable.size)
            for (next in iterable) {
                arrayList.add(VehicleTypes.label(next.name, composer))
            }
            composer.q(false)
            val arrayList2 = ArrayList<String>()
            // Empty parts are dropped before joining, so no stray comma appears: amount "5" with
            // no surcharges gives "5", and an empty amount with labels "A, B" gives "A, B".
            for (next2 in listOf(amount, arrayList.joinToString(", "))) {
                if (next2.length > 0) {
                    arrayList2.add(next2)
                }
            }
            val joined = arrayList2.joinToString(", ")
            // The text gets weight 1.0f in the row, so it takes the free width and pushes the icon
            // to the end, with f2 (8) passed as its horizontal padding.
            G2_2.b(
                if (!joined.isBlank()) joined else string,
                androidx.compose.foundation.layout.c_2.k(T_2.a(rowScopeInstance, modifier, 1.0f), f2, 0.0f, f2, 0.0f, 10),
                0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.l(o3_2.a) as n3_2).k, composer, 0, 0, 65532
            )
            val imageVector = p6.b_2.B()
            val tint = this@SummaryButton.tint
            // Both branches build the icon's filter from the same tint and mode code 5; the
            // PorterDuff path is used below API 29.
            val filter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
                k0.n_2.a.a(tint, 5)
            } else {
                val mode: PorterDuff.Mode = J_2.y(5)
                PorterDuffColorFilter(J_2.v(tint), mode)
            }
            j8.i.b(imageVector, "", null, null, k0.m_2(tint, 5, filter), composer, 48, 60)
            composer.q(true)
        } else {
            composer.M()
        }
        return Unit
    }
}
