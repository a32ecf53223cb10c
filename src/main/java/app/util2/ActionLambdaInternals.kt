// The library cases the shrinker merged into ActionLambda, moved unchanged (not built): kotlin's Regex.findAll seed, kotlinx-serialization's descriptor builder, EnumSerializer and json alternative-names map, ktor CIO's endpoint map and Url's encoded path.
package app.util2

import androidx.compose.runtime.MutableState
import R.N0_2
import app.update.Analytics
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.LocationOn
import androidx.lifecycle.viewModelScope
import taxi.api.LoginResult
import app.taxi.util.TaxiActions
import app.ui.util.ListEditor
import ralteria.commonModels.Car
import ralteria.commonModels.XDriver
import ralteria.commonModels.XInvoice
import f8.T_2
import kotlinx.coroutines.launch
import app.cars.Link
import app.viewmodel.coroutines.LoginToastCoroutine
import app.viewmodel.coroutines.PermissionViewModel
import pl.seldetix.ralteria.viewmodels.AppViewModel
import app.models.CarLocation
import screens.CarScreen
import app.models.CustomerServiceInfo
import screens.DriverScreen
import app.models.FaresDisplayMode
import screens.LocationScreen
import screens.NotificationsScreen
import time.DateTime
import app.util3.TripListActions
import app.ui3.Item
import app.ui3.ProgressHolder
import app.ui3.ReceiptViewerState
import app.ui3.StatefulValue

/**
 * Runs one of several actions chosen by index; first and second hold that action's inputs, and
 * their types depend on index, so a mismatched pair fails with ClassCastException. Any index above
 * 18 takes the else branch.
 */
class ActionLambda(
    val first: Any?,
    val index: Int,
    val second: Any?
) : () -> Any? {

    // Branch 15: builds the serial descriptor for the given serializer.
    constructor(serialName: String, serializer: b8.d) : this(serializer, 15, serialName)

    /**
     * Each branch casts first and second to its own types before using them. Indexes 1 to 14 have
     * no branch of their own and take else, which casts first to ArrayList.
     */
    override fun invoke(): Any? = when(index) {
        0 -> {
            val item = second as String
            // find returns the first match in the string, or null when there is none; later
            // matches are not searched.
            val regex = first as Regex
            regex.find(item)
        }
        15 -> {
            val descriptors = arrayOf<d8.e_2>()
            // The secondary constructor stores the serializer in first and the name in second, the
            // reverse of its own parameter order.
            val builder = b8.c_2(first as b8.d, 0)
            val string: String = second as String

            // The value u0.c_2.q returns is what invoke returns for index 15. It receives the
            // name, d8.b_2.g, the empty array and the built b8.c_2.
            u0.c_2.q(
                string,
                d8.b_2.g,
                descriptors,
                builder
            )
        }

        16 -> {
            val indWriter = first as f8.w_2
            var builder2: T_2? = indWriter.b
            // An existing indWriter.b is returned as is; otherwise a new one is sized to the
            // element count and gets every element name, each with false.
            if (builder2 == null) {
                val elementNames = indWriter.a
                // The size is the count of entries in indWriter.a; three names give size 3,
                // followed by three k(name, false) calls.
                val size = elementNames.size
                val propsMap = second as String
                builder2 = f8.v_2(
                    propsMap,
                    size
                )
                // Names are added in indWriter.a's order.
                for (value in elementNames) {
                    builder2.k(value.name, false)
                }
            }
            // The new object is not stored back into indWriter.b, so each call that finds b null
            // builds a fresh one.
            builder2
        }

        17 -> {
            // A LinkedHashMap keeps names in the order they are found: by element index, then by
            // order within each element's list.
            val propsMap = LinkedHashMap<String, Int>()
            val propName = second as g8.c_2
            val json = propName.a
            val serialName = first as d8.e_2
            // h8.l_2.o runs on the descriptor and propName before any names are gathered.
            h8.l_2.o(serialName, propName)

            // f is the element count, so a descriptor with 0 elements leaves the map empty.
            val f = serialName.c()
            // Maps each alternative name to the index of the element that declares it.
            for (i in 0..<f) {
                val fElement = serialName.h(i)
                val sType = fElement.filterIsInstance<g8.u_2>()
                // a6.o_2.g1 reduces the element's filtered g8.u_2 entries to one of them or null.
                val alias = a6.o_2.g1(sType) as g8.u_2?

                if (alias != null) {
                    val aliases = alias.names()
                    // An alias with no names adds nothing.
                    if (aliases != null) {
                        for (s in aliases) {
                            // The message says "enum value" when serialName.g() equals d8.h_2.g,
                            // and "property" otherwise.
                            val type =
                                if (serialName.g() == d8.h_2.g) "enum value"
                                else "property"

                            // A name claimed by two elements throws, naming both elements and the
                            // descriptor.
                            if (propsMap.containsKey(s)) {
                                // If element 2 suggests a name element 0 already holds, this
                                // throws with d(2) and d(0), the 0 taken from the map by
                                // a6.B_2.j0. A name repeated within one element's own list also
                                // throws.
                                throw b8.f_2(
                                    "The suggested name '$s' for $type ${serialName.d(i)}" +
                                            " is already one of the names for $type" +
                                            " ${serialName.d((a6.B_2.j0(s, propsMap) as Number).toInt())} in $serialName"
                                )
                            }
                            // The value is the element's index; an element at index 4 with two
                            // names adds both, each mapped to 4.
                            propsMap[s] = i
                        }
                    }
                }
            }

            // When no element declares alternative names, a6.x_2.n is returned instead of the
            // empty map.
            if (propsMap.isEmpty()) a6.x_2.n
            else propsMap
        }

        18 -> {
            // first must be an io.ktor.client.engine.cio.d and second a String.
            val pref = first as io.ktor.client.engine.cio.d
            val item = second as String

            // Removes only the entry keyed by item; other entries in pref.s stay.
            pref.s.remove(item)
            Unit
        }

        else -> {
            // Path part of the URL: from the first '/' after the scheme up to '?' or '#'.
            var def = ""
            // An empty first list skips all parsing and returns def unchanged; the list's contents
            // are never read.
            if (!(first as ArrayList<*>).isEmpty()) {
                val any2 = second as n5.L
                val pathStart = any2.s.indexOf('/', any2.v.n.length + 3)
                if (pathStart != -1) {
                    val urlString = any2.s
                    // Whichever of '?' or '#' comes first ends the path.
                    val pathEnd = urlString.indexOfAny(charArrayOf('?', '#'), pathStart)
                    // Without '?' or '#', the path runs to the end of the string.
                    def = if (pathEnd == -1) {
                        urlString.substring(pathStart)
                    } else {
                        urlString.substring(pathStart, pathEnd)
                    }
                }
            }
            def
        }
    }
}
