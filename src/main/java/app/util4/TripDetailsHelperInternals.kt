// Library code that the shrinker merged into TripDetailsHelper.kt, moved here line for line from that file; left out of
// the build (build/not-built.txt): kotlin-reflect's descriptor and Java-type helpers, kotlin.time's duration builders and
// ISO parser, Play services' SafeParcelWriter, Sentry's event deserializer and its map helper, Compose ui's accessibility
// collection-info and scrollable-node helpers, kotlinx-coroutines' undispatched start, androidx.transition's
// suppressLayout, and the library bodies that stood expanded inside the app's functions (see the notes where each begins).
// It needs those libraries' internal and shrunk classes, so it can't compile.
package app.util4

import android.content.ContextWrapper

/**
 * typeTag is a val set to 25 here, so the when branches below always take the 25 case.
 */
    @JvmField
    val typeTag: Int = 25

    /**
     * Every instance of the same concrete class gets the same hash, taken from its simple class
     * name.
     */
    override fun hashCode(): Int = when (typeTag) {
        // Because toString gives only the simple class name, two classes with the same simple name
        // in different packages also share a hash, and no instance field affects it.
        25 -> toString().hashCode()
        else -> super.hashCode()
    }

    override fun toString(): String = when (typeTag) {
        // simpleName is null for anonymous classes, so the !! throws NullPointerException for
        // them.
        25 -> this::class.simpleName!!
        else -> super.toString()
    }

        /**
         * Starts true, and setSuppressLayout only ever sets it to false. After that, every call
         * below API 29 skips suppressLayout entirely.
         */
        @JvmField
        var suppressLayoutAvailable = true

        /**
         * Returns null when e7.d.o holds for the descriptor, when the container is missing or its
         * name has o set, or when the descriptor's original is not an O_2.
         */
        @JvmStatic
        fun computeJvmSignature(descriptor: D6.b_2): String? {
            if (!e7.d.o(descriptor)) {
                val container = descriptor.s_4() as? D6.e_2
                if (container != null && !container.getName().o) {
                    val original = descriptor.a() as? O_2
                    if (original != null) {
                        // Mask 3 asks getJvmSignature for both the name and the return type, and
                        // u0.c_2.Z then combines the container with that string.
                        return u0.c_2.Z(container, getJvmSignature(original, 3))
                    }
                }
            }
            return null
        }

        /**
         * Each call returns a new b6.b_2 built with the argument 10. finishBuild is the step that
         * later marks such a builder finished and may swap it for the shared instance.
         */
        @JvmStatic
        fun newListBuilder(): b6.b_2 = b6.b_2(10)

        /**
         * Top-level classes get no owner, and static nested classes get their raw declaring class
         * as owner. An inner class takes the trailing arguments for its outer class. For
         * Outer<A>.Inner<B> with arguments [B, A], Inner receives [B] and Outer receives [A].
         */
        @JvmStatic
        fun createParameterizedType(jClass: Class<*>, arguments: List<z_2>): D_2 {
            val ownerClass = jClass.declaringClass
            if (ownerClass == null) {
                // Arguments go through toJavaType one by one, so a star projection turns into
                // I_2.p inside the resulting type.
                return D_2(jClass, null, arguments.map { toJavaType(it) })
            }
            if (Modifier.isStatic(jClass.modifiers)) {
                return D_2(jClass, ownerClass, arguments.map { toJavaType(it) })
            }
            // Inner classes take the trailing arguments for their outer class
            val typeParameterCount = jClass.typeParameters.size
            // The recursion climbs the declaring-class chain, and each outer level takes the
            // arguments that follow its inner class's own. subList passes views of the list, not
            // copies.
            val ownerType = createParameterizedType(ownerClass, arguments.subList(typeParameterCount, arguments.size))
            // If arguments has fewer entries than the inner class has type parameters, subList
            // throws IndexOutOfBoundsException before any type is built.
            return D_2(jClass, ownerType, arguments.subList(0, typeParameterCount).map { toJavaType(it) })
        }

        /**
         * Returns true when the name was consumed and false for any other key, so the caller can
         * handle unknown fields.
         */
        @JvmStatic
        fun readEventField(event: q1_2, name: String, reader: t0_2, logger: N_2): Boolean {
            when (name) {
                "debug_meta" -> {
                    // Object fields are read through reader.J with an io.sentry.clientreport.a_2
                    // instance and cast with a nullable cast, so a null result is stored as null
                    // and a wrong type throws.
                    event.A = reader.J(logger, io.sentry.clientreport.a_2(8)) as io.sentry.protocol.d?
                    return true
                }
                "server_name" -> {
                    // String fields such as server_name, environment, dist, release and platform
                    // are read with reader.M and overwrite whatever value the event held before.
                    event.x = reader.M()
                    return true
                }
                "contexts" -> {
                    val contexts = io.sentry.clientreport.a_2.c(reader, logger)
                    // Contexts are merged into the event's existing map, not replacing it, so
                    // entries already present are kept unless overwritten.
                    event.o.n.putAll(contexts.n)
                    return true
                }
                "environment" -> {
                    event.t = reader.M()
                    return true
                }
                "breadcrumbs" -> {
                    event.z = reader.v(logger, io.sentry.c_2(0))
                    return true
                }
                "sdk" -> {
                    event.p = reader.J(logger, io.sentry.clientreport.a_2(19)) as io.sentry.protocol.q_2?
                    return true
                }
                "dist" -> {
                    event.y = reader.M()
                    return true
                }
                "tags" -> {
                    // tags and extra are read as a raw map and copied through toConcurrentMap, so
                    // null keys or values are dropped, and a null map leaves the field null.
                    event.r = toConcurrentMap(reader.I() as Map<Any?, Any?>?)
                    return true
                }
                "user" -> {
                    event.v = reader.J(logger, io.sentry.clientreport.a_2(29)) as io.sentry.protocol.D_2?
                    return true
                }
                "extra" -> {
                    event.B = toConcurrentMap(reader.I() as Map<Any?, Any?>?)
                    return true
                }
                "event_id" -> {
                    event.n = reader.J(logger, io.sentry.clientreport.a_2(21)) as io.sentry.protocol.s_2?
                    return true
                }
                "release" -> {
                    event.s = reader.M()
                    return true
                }
                "request" -> {
                    event.q = reader.J(logger, io.sentry.clientreport.a_2(17)) as io.sentry.protocol.m_2?
                    return true
                }
                "platform" -> {
                    event.u = reader.M()
                    return true
                }
                else -> return false
            }
        }

        /**
         * Raw durations keep the unit in the lowest bit: 1 marks milliseconds, 0 marks
         * nanoseconds. For example, 5 ms becomes (5 shl 1) + 1 = 11.
         */
        @JvmStatic
        fun millisToRawDuration(milliseconds: Long): Long {
            // The left shift drops the top bit, so callers must clamp first. millisToDuration and
            // durationOfLong both coerce to ±4611686018427387903 before calling here.
            return (milliseconds shl 1) + 1L
        }

        /**
         * Milliseconds are stored as nanoseconds when the product fits the nanosecond range, and
         * otherwise stay in millisecond form.
         */
        @JvmStatic
        fun millisToDuration(value: Long): Long {
            // The window ends at ±4611686018426 ms. Multiplied by 1000000 that gives
            // 4611686018426000000 ns, still within the nanosecond limit of 4611686018426999999.
            // One more millisecond would go past that limit.
            if (-4611686018426L <= value &&
                value < 4611686018427L
            ) {
                // The window check ensures value * 1000000 cannot overflow, and the product lands
                // inside the range that nanosToRawDuration accepts.
                return nanosToRawDuration(value * 1000000)
            }
            // Values beyond the window are clamped, so a millisecond value still fits after the
            // shift and the added unit bit.
            return millisToRawDuration(value.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        /**
         * The lowest bit stays 0, which marks the value as nanoseconds. For example, 3 ns becomes
         * 6. The input must lie within ±4611686018426999999, or the shift drops the sign bit.
         */
        @JvmStatic
        fun nanosToRawDuration(nanoseconds: Long): Long {
            return nanoseconds shl 1
        }

        /**
         * No prefix or suffix is added, and null elements appear as "null". For example, ["a",
         * null, 3] with ", " gives "a, null, 3".
         */
        @JvmStatic
        fun joinToStringSafe(separator: String, list: List<*>): String {
            val sb = StringBuilder()
            sb.append("")
            var count = 0
            for (index in 0 until list.size) {
                val element = list[index]
                // count is the number of elements seen so far, so the separator goes before every
                // element but the first, and an empty list yields an empty string.
                count = count + 1
                if (count > 1) {
                    sb.append(separator)
                }
                // A Char is appended as a character and any other non-text value through toString.
                // CharSequence and null take the last branch.
                if (element != null && element !is CharSequence) {
                    if (element is Char) {
                        sb.append(element)
                    } else {
                        sb.append(element.toString())
                    }
                } else {
                    sb.append(element as CharSequence?)
                }
            }
            sb.append("")
            return sb.toString()
        }

        /**
         * Example: packInts(6, -4) becomes packInts(3, -2). The high half is 6 shr 1 = 3, and the
         * low half is -4 shr 1 = -2, stored as 0xFFFFFFFE. Neither sign spills into the other
         * half.
         */
        @JvmStatic
        fun normalizeDurationParts(value: Long): Long {
            // Halves both packed 32-bit halves (arithmetic shift), each staying in its own half
            val low = (value shl 32 shr 33) and 0xFFFFFFFFL
            // value shr 33 drops the low word and halves the high word, keeping its sign. The low
            // word is moved to the top by shl 32, so shr 33 sign-extends and halves it before the
            // mask cuts it back to 32 bits.
            val high = value shr 33
            return low or (high shl 32)
        }

        /**
         * A null variance means a star projection, which maps to I_2.p. Ordinal 0 gives the type
         * itself. Ordinals 1 and 2 put the type in the second or first I_2 slot.
         */
        @JvmStatic
        fun toJavaType(projection: z_2): Type {
            val variance = projection.a ?: return I_2.p
            // A non-null variance is expected to come with a type, and the !! throws
            // NullPointerException when b is null.
            val type = projection.b!!
            return when (variance.ordinal) {
                0 -> toJavaTypeInternal(type, true)
                1 -> I_2(null, toJavaTypeInternal(type, true))
                2 -> I_2(toJavaTypeInternal(type, true), null)
                else -> throw E3.o_2(0)
            }
        }

        /**
         * Returns null when the key is absent from the configuration.
         */
        @JvmStatic
        fun getSemanticsValue(config: J0.k_2, key: J0.v_2): Any? {
            return config.n[key]
        }

        /**
         * True only when every corner has equal b and c radii and all four corners share one
         * value.
         */
        @JvmStatic
        fun isUniformCornerRadius(rect: j0.e_2): Boolean {
            val topLeft = rect.e
            // The b value of topLeft becomes the reference, and each later corner is checked
            // against it on both b and c, stopping at the first mismatch.
            if (j0.a_2.b(topLeft) == j0.a_2.c(topLeft)) {
                val radius = j0.a_2.b(topLeft)
                val topRight = rect.f
                if (radius == j0.a_2.b(topRight) && radius == j0.a_2.c(topRight)) {
                    val bottomRight = rect.g
                    if (radius == j0.a_2.b(bottomRight) && radius == j0.a_2.c(bottomRight)) {
                        val bottomLeft = rect.h
                        if (radius == j0.a_2.b(bottomLeft) && radius == j0.a_2.c(bottomLeft)) {
                            return true
                        }
                    }
                }
            }
            return false
        }

        /**
         * The list has one element, may hold null, and cannot be modified.
         */
        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        /**
         * ConcurrentHashMap rejects null keys and values, so entries with either are dropped. A
         * null map gives null and an empty map gives an empty result.
         */
        @JvmStatic
        fun toConcurrentMap(map: Map<Any?, Any?>?): ConcurrentHashMap<Any, Any>? {
            if (map != null) {
                val mutable = ConcurrentHashMap<Any, Any>()
                // Only entries whose key and value are both non-null are copied, and the result
                // keeps ConcurrentHashMap's own iteration order, not the source map's.
                for (entry in map.entries) {
                    val key = entry.key
                    val value = entry.value
                    if (key != null && value != null) {
                        mutable.put(key, value)
                    }
                }
                return mutable
            } else {
                return null
            }
        }

        /**
         * Parses an optional '+' or '-' followed by digits. More than 16 digits saturate to
         * Long.MIN_VALUE or Long.MAX_VALUE, even when the number would fit in a Long. For example,
         * "12345678901234567" gives Long.MAX_VALUE. Anything that is not all digits goes to
         * toLong, which throws on malformed or empty input.
         */
        @JvmStatic
        fun parseLongSafe(raw: String): Long {
            val length = raw.length
            // start skips one leading sign for the digit check only. A lone "-" gives length -
            // start of 0 and falls through to toLong, which throws.
            val start = if (length > 0 && "+-".contains(raw[0])) 1 else 0
            // Values too long for a Long saturate instead of failing
            if (length - start > 16 && (start..raw.lastIndex).all { raw[it] in '0'..'9' }) {
                // The sign is read from raw[0], so a leading '+' saturates to Long.MAX_VALUE just
                // like a run of digits with no sign.
                return if (raw[0] == '-') Long.MIN_VALUE else Long.MAX_VALUE
            }
            // On this path a leading '+' is dropped before conversion, so "+42" becomes "42" and
            // then 42, while "-42" goes to toLong as it stands.
            return if (raw.startsWith("+")) raw.drop(1).toLong() else raw.toLong()
        }

        /**
         * A node carrying J0.s_2.g always throws. Item info is set only when the parent has
         * J0.s_2.e, any collection info has non-negative dimensions, and the node has J0.s_2.A.
         */
        @JvmStatic
        fun populateCollectionItemInfo(info: y1.f_2, node: J0.p_2) {
            if (node.i().n[J0.s_2.g] != null) {
                throw ClassCastException()
            }
            val parent = node.j() ?: return
            if (parent.i().n[J0.s_2.e] == null) {
                return
            }
            // A missing J0.s_2.f entry is accepted. Only info that is present with a negative a or
            // b stops the method here.
            val collectionInfo = parent.i().n[J0.s_2.f] as J0.b_2?
            if (collectionInfo == null || collectionInfo.a >= 0 && collectionInfo.b >= 0) {
                if (node.i().n.containsKey(J0.s_2.A)) {
                    val items = ArrayList<J0.p_2>()
                    val children = J0.p_2.h(parent, 4)
                    var itemsBefore = 0
                    // Only siblings carrying J0.s_2.A join items. For example, siblings with c.H()
                    // values 0, 10 and 20 give the node at 20 an itemsBefore of 2, and the node
                    // never counts itself.
                    for (index in 0 until children.size) {
                        val child = children[index] as J0.p_2
                        if (child.i().n.containsKey(J0.s_2.A)) {
                            items.add(child)
                            // The node's index is the number of sibling items whose c.H() is
                            // smaller than its own.
                            if (child.c.H() < node.c.H()) {
                                itemsBefore++
                            }
                        }
                    }
                    if (!items.isEmpty()) {
                        // Items laid out horizontally put the index in the column, and the row
                        // stays 0. Otherwise the index goes in the row.
                        val horizontal = areAllPointsClose(items)
                        val rowIndex = if (horizontal) 0 else itemsBefore
                        val columnIndex = if (horizontal) itemsBefore else 0
                        // A missing J0.s_2.A value counts as false. A present value that is not a
                        // Boolean throws ClassCastException at the cast below.
                        val selected = node.i().n[J0.s_2.A] ?: false
                        info.i(M_2.b0(selected as Boolean, rowIndex, 1, columnIndex, 1))
                    }
                }
            }
        }

        /**
         * Runs block on the calling thread. A thrown exception is wrapped as H7.q_2 and not
         * propagated straight away. The result is COROUTINE_SUSPENDED when block suspends, or when
         * f0 returns H7.B_2.e.
         */
        @JvmStatic
        fun runUndispatched(coroutine: M7.q_2, receiver: M7.q_2, block: n6.n_2): Any? {
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                // The exception becomes a value and goes through coroutine.f0 like a normal
                // result, so it is thrown only at the state check further down.
                H7.q_2(e, false)
            }
            var outcome: Any? = e6.a_2.COROUTINE_SUSPENDED
            // When block suspends it returns COROUTINE_SUSPENDED itself. The coroutine then
            // receives nothing here, and the caller gets that marker back.
            if (result !== outcome) {
                val state = coroutine.f0(result)
                if (state !== H7.B_2.e) {
                    coroutine.v0()
                    // A completed state carrying an exception rethrows its cause only after v0 has
                    // run.
                    if (state is H7.q_2) {
                        throw state.a
                    }
                    // Any final state other than an exceptional one passes through H7.B_2.G, and
                    // that is what the caller gets back.
                    outcome = H7.B_2.G(state)
                }
            }
            return outcome
        }

        /**
         * Below API 29 the method is tried by reflection-free call. The first NoSuchMethodError
         * turns the shared flag off, so later calls do nothing and do not throw again.
         */
        @JvmStatic
        fun setSuppressLayout(viewGroup: ViewGroup, suppress: Boolean) {
            // From API 29 on, suppressLayout is called directly each time, and the shared flag is
            // neither read nor changed.
            if (Build.VERSION.SDK_INT >= 29) {
                viewGroup.suppressLayout(suppress)
            } else if (suppressLayoutAvailable) {
                try {
                    viewGroup.suppressLayout(suppress)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutAvailable = false
                }
            }
        }

        /**
         * Bits in defaultsMask select defaults: bit 1 forces firstFlag to false, bit 2 clears
         * secondFlag, and bit 4 drops the type parameter.
         */
        @JvmStatic
        fun createTypeAttributes(usage: T_2, overrideFlag: Boolean, typeParameter: Q6.G_2?, defaultsMask: Int): R6.a_2 {
            val firstFlag = if ((defaultsMask and 1) != 0) false else overrideFlag
            // For example, defaultsMask 6 with overrideFlag true keeps firstFlag true, makes
            // secondFlag false and sets bound to null.
            val secondFlag = (defaultsMask and 2) == 0
            val bound = if ((defaultsMask and 4) != 0) null else typeParameter
            val visited = if (bound != null) D5.a_2.S(bound) else null
            // The constructor takes secondFlag before firstFlag, so that order must be kept when
            // either flag changes. It always receives 34 as its last argument.
            return R6.a_2(usage, secondFlag, firstFlag, visited, 34)
        }

        /**
         * Reads to end of stream, growing chunk sizes 128, 512, 2048, 8192, 16384 and so on: times
         * 4 below 4096, times 2 after that. The chunks are joined only once at the end. For
         * example, 700 bytes fill 128 and then 512, and the last 60 go into a 2048 chunk.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(input: W3.d): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // highestOneBit(0) is 0, so this always evaluates to 128.
            var currentSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalSize = 0
            // 2147483639 is the largest array size allowed here. The loop stops there even if the
            // stream has more data.
            while (totalSize < 2147483639) {
                // chunkSize is cut so that totalSize never goes past 2147483639. The last chunk
                // before the cap can therefore be smaller than currentSize.
                val chunkSize = Math.min(currentSize, 2147483639 - totalSize)
                val newBuffer = ByteArray(chunkSize)
                buffers.add(newBuffer)
                var offset = 0
                while (offset < chunkSize) {
                    // read may return fewer bytes than asked, so the inner loop repeats until the
                    // chunk is full, and a larger chunk is allocated only after the current one
                    // fills completely.
                    val read = input.read(newBuffer, offset, chunkSize - offset)
                    if (read == -1) {
                        // At end of stream the partly filled last chunk stays in the deque, and
                        // totalSize tells concatChunks how many bytes are real.
                        return concatChunks(buffers, totalSize)
                    }
                    offset += read
                    totalSize += read
                }
                // Growth is computed in Long and clamped, so doubling a large chunk cannot wrap to
                // a negative size.
                val newCap = currentSize.toLong() * (if (currentSize < 4096) 4 else 2)
                currentSize = if (newCap > Int.MAX_VALUE.toLong()) Int.MAX_VALUE
                else if (newCap < Int.MIN_VALUE.toLong()) Int.MIN_VALUE
                else newCap.toInt()
            }

            // Reaching the cap is only an error if the stream still has data. A stream of exactly
            // 2147483639 bytes is returned normally.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            // On this path every chunk is full, and together they hold exactly 2147483639 bytes.
            return concatChunks(buffers, 2147483639)
        }

        /**
         * The value is first converted to nanoseconds as a Double. NaN is rejected outright. When
         * the rounded nanoseconds fall outside ±4611686018426999999, the value is converted again
         * to milliseconds and goes through millisToDuration.
         */
        @JvmStatic
        fun durationOfDouble(value: Double, sourceUnit: F7.c_2): Long {
            val nanos = z3.b_2.G(value, sourceUnit, F7.c_2.NANOSECONDS)
            if (nanos.isNaN()) {
                throw IllegalArgumentException("Duration value cannot be NaN.")
            }
            // p6.b_2.Q turns the Double into a Long, and the range test runs on that Long. For 5.0
            // days the value is about 4.32e14 ns, so the nanosecond branch is taken.
            val nsValue = p6.b_2.Q(nanos)
            if (-4611686018426999999L <= nsValue &&
                nsValue < 4611686018427000000L) {
                return nanosToRawDuration(nsValue)
            }
            // The millisecond fallback converts the original value again, not the out-of-range
            // nanosecond figure, and then clamps through millisToDuration.
            return millisToDuration(p6.b_2.Q(z3.b_2.G(value, sourceUnit, F7.c_2.MILLISECONDS)))
        }

        /**
         * Units that compare at or below SECONDS are SECONDS or finer, because parseIsoDuration
         * treats coarser units as greater. For those units an Int always fits in nanoseconds:
         * Int.MAX_VALUE seconds is about 2.147e18 ns, below the 4.611e18 limit. So no range check
         * is needed.
         */
        @JvmStatic
        fun durationOfInt(value: Int, sourceUnit: F7.c_2): Long {
            return if (sourceUnit.compareTo(F7.c_2.SECONDS) <= 0) {
                nanosToRawDuration(z3.b_2.H(value.toLong(), sourceUnit, F7.c_2.NANOSECONDS))
            } else {
                // Coarser units such as MINUTES, HOURS and DAYS take the range-checked Long path.
                // Int.MAX_VALUE days is far past the nanosecond window, so it ends in
                // milliseconds.
                durationOfLong(value.toLong(), sourceUnit)
            }
        }

        /**
         * maxNsDelta is the largest nanosecond duration expressed in the source unit. Inputs
         * within it are stored exactly as nanoseconds. Larger ones are converted to milliseconds
         * and clamped, which drops any precision below a millisecond.
         */
        @JvmStatic
        fun durationOfLong(value: Long, sourceUnit: F7.c_2): Long {
            val nanosUnit = F7.c_2.NANOSECONDS
            // For SECONDS the limit is about 4.61e9 seconds. For example, 5000000000 s falls
            // outside it and becomes 5000000000000 ms, which is raw 10000000000001.
            val maxNsDelta = z3.b_2.H(4611686018426999999L, nanosUnit, sourceUnit)
            if (-maxNsDelta <= value && value <= maxNsDelta) {
                return nanosToRawDuration(z3.b_2.H(value, sourceUnit, nanosUnit))
            }
            val millisUnit = F7.c_2.MILLISECONDS
            // Each unit's n member converts the value to milliseconds, and the result is clamped
            // so the shift in millisToRawDuration keeps the sign.
            val ms = millisUnit.n.convert(value, sourceUnit.n)
                .coerceIn(-4611686018427387903L, 4611686018427387903L)
            return millisToRawDuration(ms)
        }

        /**
         * Returns the same String instance when no character changes. Otherwise the unchanged
         * prefix is copied once, and conversion starts at the first character that changes.
         */
        @JvmStatic
        fun toLowerCaseAscii(self: String): String {
            val length = self.length
            var i = 0
            while (true) {
                if (i >= length) {
                    // i = -1 marks that the scan reached the end without finding a character that
                    // changes.
                    i = -1
                    break
                }
                val c = self[i]
                // A-Z are shifted by 32, other ASCII stays as is, and only non-ASCII goes through
                // Character.toLowerCase. The second loop must use the same mapping.
                val lowerCase = if (c in 'A'..'Z') c + 32 else if (c.code < 128) c else Character.toLowerCase(c)
                if (lowerCase != c) {
                    break
                }
                i++
            }
            if (i == -1) {
                return self
            }
            val chars = StringBuilder(self.length)
            // Characters before i are already lowercase under this mapping, so they are copied as
            // one block.
            chars.append(self, 0, i)
            val lastIndex = self.lastIndex
            // From i on every character is mapped, including ones that stay the same. For "abC1"
            // the scan stops at 2, "ab" is copied and "c1" appended, giving "abc1".
            for (j in i..lastIndex) {
                val char = self[j]
                val lowerCase = if (char in 'A'..'Z') {
                    char + 32
                } else if (char.code >= 128) {
                    Character.toLowerCase(char)
                } else {
                    char
                }
                chars.append(lowerCase)
            }
            return chars.toString()
        }

        /**
         * Walks up the view tree and returns the first view tagged with an owner. When a view has
         * no parent, the tag 2131231195 is used as its parent instead.
         */
        private fun findDispatcherOwner(view: View?): b.B_2? {
            var currentView = view
            while (currentView != null) {
                // Only a b.B_2 under tag 2131231197 counts. Any other object stored under that tag
                // is ignored, and the walk continues upward.
                val dispatcherOwnerTag = currentView.getTag(2131231197)
                if (dispatcherOwnerTag is b.B_2) {
                    return dispatcherOwnerTag
                }
                val parent: ViewParent? = currentView.getParent()
                    ?: currentView.getTag(2131231195) as? ViewParent
                // A parent that is a ViewParent but not a View ends the loop, and the method
                // returns null.
                currentView = if (parent is View) parent else null
            }
            return null
        }

        /**
         * Unwraps ContextWrapper layers until one is itself an owner. A context that is not a
         * ContextWrapper ends the search with null.
         */
        private fun findActivityOwner(context: Context?): b.B_2? {
            var currentContext = context
            // The owner check runs before unwrapping, so the outermost wrapper that is a b.B_2
            // wins.
            while (currentContext is ContextWrapper) {
                if (currentContext is b.B_2) {
                    return currentContext
                }
                // A null base context ends the loop, because null is not a ContextWrapper.
                currentContext = currentContext.getBaseContext()
            }
            return null
        }

        /**
         * Splits the Long into its high and low 32 bits and passes them to z3.b_2.m in that order.
         */
        @JvmStatic
        fun packLongPair(value: Long): Long {
            // For 0x00000002_00000005 the call is z3.b_2.m(2, 5). A low word of 0xFFFFFFFF arrives
            // as -1, because toInt keeps the bits.
            return z3.b_2.m((value shr 32).toInt(), (value and 0xffffffffL).toInt())
        }

        /**
         * Iterative depth-first walk using a last-in, first-out stack. Scrollable nodes are
         * reported with depth + 1, and their subtrees are searched by a recursive call instead of
         * on this stack.
         */
        @JvmStatic
        fun collectScrollableNodes(node: J0.p_2, depth: Int, onFound: I0.j) {
            val stack = T.d(arrayOfNulls<J0.p_2>(16))
            var children = node.g(false, false)
            outer@ while (true) {
                stack.e(children, stack.p)
                while (stack.m()) {
                    val child = stack.o(stack.p - 1) as J0.p_2
                    // A child for which D0.X_2.z is false is dropped without any of its children
                    // being pushed.
                    if (D0.X_2.z(child)) {
                        val config = child.d_2
                        val entries = config.n
                        // Nodes with J0.s_2.i are skipped together with their whole subtree.
                        if (entries.containsKey(J0.s_2.i)) {
                            continue
                        }
                        val coordinator: g0_2? = child.c()
                        if (coordinator == null) {
                            r3.a_2.v("Expected semantics node to have a coordinator.")
                            throw NullPointerException()
                        }
                        val bounds = u0.c_2.Y(b0_2.e(coordinator))
                        // Nodes with empty bounds are skipped along with their children. Width and
                        // height must both be positive.
                        if (bounds.a < bounds.c && bounds.b < bounds.d) {
                            // A node counts as scrollable only if it has both the action and a
                            // range whose value from b is above 0.
                            val scrollAction = config.n[J0.j.e] as n6.n_2?
                            val scrollRange = entries[J0.s_2.p] as J0.i?
                            if (scrollAction != null && scrollRange != null &&
                                ((scrollRange.b as n6.a_2).invoke() as Number).toFloat() > 0.0f
                            ) {
                                // The loop never changes depth itself, so all scrollable nodes
                                // found at this level report the same depth + 1.
                                val nextDepth = depth + 1
                                onFound.invoke(I0.l_2(child, nextDepth, bounds, coordinator))
                                // The recursive call starts with its own stack from the scrollable
                                // node, so its scrollable descendants report depth + 2 and beyond.
                                collectScrollableNodes(child, nextDepth, onFound)
                                continue
                            }
                            // A non-scrollable node's children are pushed, and the outer loop
                            // continues to pop from the same stack.
                            children = child.g(false, false)
                            continue@outer
                        }
                    }
                }
                // Reached only when the stack is empty, because every other path either continues
                // the inner loop or goes back to the outer one.
                return
            }
        }

        /**
         * A null bundle writes nothing at all, not even a header, so a reader sees the field as
         * absent. The other single-value field writers follow the same rule.
         */
        @JvmStatic
        fun writeBundleField(parcel: Parcel, fieldId: Int, bundle: Bundle?) {
            if (bundle != null) {
                val startPosition: Int
                startPosition = writeFieldHeader(parcel, fieldId)
                parcel.writeBundle(bundle)
                finishFieldWrite(parcel, startPosition)
            }
        }

        @JvmStatic
        fun writeBinderField(parcel: Parcel, fieldId: Int, binder: IBinder?) {
            // Same pattern as writeBundleField: header, payload, then the length patch, and a null
            // binder writes nothing.
            if (binder != null) {
                val startPosition: Int
                startPosition = writeFieldHeader(parcel, fieldId)
                parcel.writeStrongBinder(binder)
                finishFieldWrite(parcel, startPosition)
            }
        }

        @JvmStatic
        fun writeParcelableField(
            parcel: Parcel,
            fieldId: Int,
            value: Parcelable?,
            parcelableFlags: Int
        ) {
            // parcelableFlags goes straight to writeToParcel. The header and the length patch work
            // the same way as for bundles.
            if (value != null) {
                val startPosition: Int
                startPosition = writeFieldHeader(parcel, fieldId)
                value.writeToParcel(parcel, parcelableFlags)
                finishFieldWrite(parcel, startPosition)
            }
        }

        @JvmStatic
        fun writeStringField(parcel: Parcel, fieldId: Int, value: String?) {
            // A null string writes nothing, so a reader cannot tell it from a missing field. An
            // empty string still writes a header and its payload.
            if (value != null) {
                val startPosition: Int
                startPosition = writeFieldHeader(parcel, fieldId)
                parcel.writeString(value)
                finishFieldWrite(parcel, startPosition)
            }
        }

        /**
         * The mask stops a negative low half from sign-extending over the high half. For example,
         * packInts(1, -1) = 0x1_FFFFFFFF. Without the mask the result would be -1.
         */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            // For example, packInts(3, -2) gives 0x00000003_FFFFFFFE, the packed value in the
            // normalizeDurationParts example.
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        /**
         * Layout: the element count, then for each element either 0 for null or the element's byte
         * size followed by its bytes. The 1 written first is only a placeholder and is overwritten
         * once the size is known.
         */
        @JvmStatic
        fun writeParcelableArrayField(parcel: Parcel, fieldId: Int, values: Array<out Parcelable?>?, parcelableFlags: Int) {
            if (values != null) {
                val headerPos = writeFieldHeader(parcel, fieldId)
                // The count includes null slots, so a reader sees one entry for every array
                // position.
                parcel.writeInt(values.size)
                for (v in values) {
                    if (v == null) {
                        parcel.writeInt(0)
                    } else {
                        val sizePos = parcel.dataPosition()
                        parcel.writeInt(1)
                        val start = parcel.dataPosition()
                        v.writeToParcel(parcel, parcelableFlags)
                        val end = parcel.dataPosition()
                        // Seeks back to patch the size, then returns to the end. Otherwise the
                        // next element would overwrite this one.
                        parcel.setDataPosition(sizePos)
                        parcel.writeInt(end - start)
                        parcel.setDataPosition(end)
                    }
                }
                // headerPos was taken before the count was written, so the field length covers the
                // count and every element entry.
                finishFieldWrite(parcel, headerPos)
            }
        }

        /**
         * Same layout as writeParcelableArrayField, but every element is written with flags 0. A
         * non-Parcelable element throws ClassCastException.
         */
        @JvmStatic
        fun writeParcelableListField(parcel: Parcel, fieldId: Int, values: List<*>?) {
            if (values != null) {
                val startPosition: Int
                startPosition = writeFieldHeader(parcel, fieldId)
                val size: Int
                size = values.size
                parcel.writeInt(size)
                for (index in 0 until size) {
                    // The nullable cast lets null list entries through, and they are written as 0,
                    // just as in the array writer.
                    val item = values[index] as Parcelable?
                    if (item == null) {
                        parcel.writeInt(0)
                    } else {
                        val sizePosition = parcel.dataPosition()
                        parcel.writeInt(1)
                        val itemStart = parcel.dataPosition()
                        // Flags are always 0 here, while the array writer takes them from its
                        // caller.
                        item.writeToParcel(parcel, 0)
                        val itemEnd = parcel.dataPosition()
                        parcel.setDataPosition(sizePosition)
                        parcel.writeInt(itemEnd - itemStart)
                        parcel.setDataPosition(itemEnd)
                    }
                }
                finishFieldWrite(parcel, startPosition)
            }
        }

        /**
         * Writes a header whose upper 16 bits are all set, followed by a placeholder length of 0.
         * It returns the position where the field data starts, and finishFieldWrite needs that
         * position.
         */
        @JvmStatic
        fun writeFieldHeader(parcel: Parcel, fieldId: Int): Int {
            // Upper 16 bits set: a separate length word follows
            parcel.writeInt(fieldId or -0x10000)
            // For example, fieldId 5 gives the header 0xFFFF0005. The 0 that follows is the slot
            // later patched with the length.
            parcel.writeInt(0)
            // Every field writer here keeps this value and passes it to finishFieldWrite once its
            // payload is written.
            return parcel.dataPosition()
        }

        /**
         * Goes back 4 bytes from startPosition to overwrite the placeholder length with the number
         * of bytes written, then returns to the end. For example, with the header at p and 20 data
         * bytes, 20 is written at p + 4 and the position ends at p + 28.
         */
        @JvmStatic
        fun finishFieldWrite(parcel: Parcel, startPosition: Int) {
            val endPosition: Int
            endPosition = parcel.dataPosition()
            parcel.setDataPosition(startPosition - 4)
            parcel.writeInt(endPosition - startPosition)
            parcel.setDataPosition(endPosition)
        }

        /**
         * The size shares the header int in the upper 16 bits. It must stay below 0xFFFF, because
         * all upper bits set marks a header that has a separate length word.
         */
        @JvmStatic
        fun writeShortPairHeader(parcel: Parcel, fieldId: Int, value: Int) {
            // fieldId must fit in 16 bits, or its upper bits mix with the size. For example,
            // fieldId 3 with value 8 gives 0x00080003.
            val header = fieldId or (value shl 16)
            parcel.writeInt(header)
        }

        /**
         * Parses an ISO-8601 style duration such as "P1DT2H30M1.5S". An optional leading sign may
         * come before the 'P'. The only date unit is D, and the time units H, M and S come after a
         * single 'T'. Empty input, missing components, a trailing 'T', or a number without a unit
         * all throw IllegalArgumentException.
         */
        @JvmStatic
        fun parseIsoDuration(iso: String): Long {
            val n = iso.length
            if (n == 0) {
                throw IllegalArgumentException("The string is empty")
            }

            val firstChar = iso[0]
            // Only one leading sign is taken here. Signs or dots inside a component are passed on
            // to the number parsers, so "PT-5S" reaches parseLongSafe with "-5".
            val index = if (firstChar != '+' && firstChar != '-') 0 else 1
            // isNegative is applied once, to the whole total at the end. For "-P1D" the day is
            // added first and the sum is then negated.
            val isNegative = index > 0 && iso.startsWith('-')

            if (n <= index) {
                throw IllegalArgumentException("No components")
            }

            // Anything other than an uppercase 'P' after the optional sign throws, so "p1d" is
            // rejected.
            if (iso[index] != 'P') {
                throw IllegalArgumentException()
            }

            var afterP = index + 1
            // A bare "P" or "-P" has nothing after the 'P', so it is rejected here.
            if (afterP == n) {
                throw IllegalArgumentException()
            }

            var previousUnit: F7.c_2? = null
            var total = 0L
            var isTimePart = false

            while (afterP < n) {
                if (iso[afterP] == 'T') {
                    // A second 'T', or a 'T' at the very end, is rejected. The pre-increment also
                    // moves past the 'T' before the next component is read.
                    if (isTimePart || ++afterP == n) {
                        throw IllegalArgumentException()
                    }
                    isTimePart = true
                    continue
                }

                var end = afterP
                while (end < iso.length) {
                    val c = iso[end]
                    // A component's number runs over digits, '+', '-' and '.', and the first other
                    // character is taken as its unit.
                    if (c !in '0'..'9' && !"+-.".contains(c)) {
                        break
                    }
                    end++
                }

                val valueStr = iso.substring(afterP, end)
                if (valueStr.isEmpty()) {
                    throw IllegalArgumentException()
                }
                // unitIndex equals end, the first position after the number. A number that runs to
                // the end of the string has no unit, so it throws.
                val unitIndex = valueStr.length + afterP
                if (unitIndex < 0 || unitIndex >= iso.length) {
                    throw IllegalArgumentException("Missing unit for value $valueStr")
                }
                val unitChar = iso[unitIndex]
                // afterP moves past the unit, so the next pass starts at the next component or at
                // a 'T'.
                afterP = unitIndex + 1

                val unit = if (!isTimePart) {
                    if (unitChar != 'D') {
                        throw IllegalArgumentException("Invalid or unsupported duration ISO non-time unit: $unitChar")
                    }
                    // isTimePart never goes back to false, so a D after the 'T' is read as a time
                    // unit and rejected.
                    F7.c_2.DAYS
                } else {
                    when (unitChar) {
                        'H' -> F7.c_2.HOURS
                        'M' -> F7.c_2.MINUTES
                        'S' -> F7.c_2.SECONDS
                        else -> throw IllegalArgumentException("Invalid duration ISO time unit: $unitChar")
                    }
                }

                // Units must strictly decrease: D, then H, then M, then S, each at most once.
                // "PT1M1H" and "PT1S1S" both throw.
                if (previousUnit != null && previousUnit.compareTo(unit) <= 0) {
                    throw IllegalArgumentException("Unexpected order of duration components")
                }

                val dotIndex = valueStr.indexOf('.')

                // Only seconds may carry a fraction, and only when the dot is not the first
                // character. ".5S" or "1.5H" go to parseLongSafe, which throws
                // NumberFormatException on the dot.
                if (unit == F7.c_2.SECONDS && dotIndex > 0) {
                    val intPart = valueStr.substring(0, dotIndex)
                    // The whole seconds and the fraction are converted separately and then
                    // combined with the running total. For "PT1.5S", 1 s gives 1000000000 ns and
                    // ".5" gives 500000000 ns. The total is 1500000000 ns, or raw 3000000000.
                    val withWhole = F7.a_2.f(total, durationOfLong(parseLongSafe(intPart), unit))
                    val fractionPart = valueStr.substring(dotIndex)
                    total = F7.a_2.f(withWhole, durationOfDouble(fractionPart.toDouble(), unit))
                } else {
                    total = F7.a_2.f(total, durationOfLong(parseLongSafe(valueStr), unit))
                }

                // previousUnit records the unit just added, so the next component is compared
                // against it.
                previousUnit = unit
            }

            // For "-PT1.5S" the raw 3000000000 becomes -3000000000. For a millisecond raw value of
            // 11 (5 ms) the result is -10 + 1 = -9, and -9 shr 1 = -5 ms.
            return if (isNegative) {
                // Negate the value while keeping the unit flag in the lowest bit
                ((-(total shr 1)) shl 1) + (total.toInt() and 1)
            } else {
                total
            }
        }

        /**
         * Array classes are rendered from the last element of the G_2.n sequence followed by "[]"
         * markers. Class.name alone would give the JVM form, such as "[Ljava.lang.String;".
         */
        @JvmStatic
        fun typeToString(type: Type): String {
            if (type is Class<*>) {
                if (type.isArray) {
                    val seq = D7.m_2.q0(G_2.n, type)
                    val builder = StringBuilder()
                    val iterator = seq.iterator()
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException("Sequence is empty.")
                    }
                    var last: Any? = iterator.next()
                    while (iterator.hasNext()) {
                        last = iterator.next()
                    }
                    return builder.append((last as Class<*>).name).append(E7.x_2.j0(D7.m_2.l0(seq), "[]")).toString()
                }
                return type.name
            }
            // Types that are not Class, such as parameterized or wildcard types, are rendered with
            // their own toString.
            return type.toString()
        }

        /**
         * Marks the builder as finished. A builder whose o is not positive is replaced by the
         * shared b6.b_2.q instance.
         */
        @JvmStatic
        fun finishBuild(builder: b6.b_2): b6.b_2 {
            builder.i()
            builder.p = true
            // p is already true on the builder at this point, even when the shared instance is
            // returned in its place.
            if (builder.o > 0) {
                return builder
            }
            return b6.b_2.q
        }

        /**
         * The name does not describe the result. It returns true when the summed dy between
         * successive items is smaller than the summed dx, meaning the items spread horizontally.
         * For points (0,0), (100,5) and (200,3), dx is 200 and dy is 7, so the result is true.
         */
        @JvmStatic
        fun areAllPointsClose(points: ArrayList<J0.p_2>): Boolean {
            // With fewer than two items there are no gaps to measure, and the result is true.
            if (points.size < 2) return true

            val noPairs = points.size == 0 || points.size == 1

            val distances: List<j0.c_2> = if (noPairs) emptyList() else {
                val dest = ArrayList<j0.c_2>()
                var previous = points[0]

                // Each neighbouring pair in list order gives one j0.c_2 built from the absolute dx
                // and dy, so n items give n - 1 gaps.
                for (i in 1..points.lastIndex) {
                    val point = points[i]
                    val dx = Math.abs(j0.c_2.e(previous.e().a()) - j0.c_2.e(point.e().a()))
                    val dy = Math.abs(j0.c_2.f(previous.e().a()) - j0.c_2.f(point.e().a()))
                    dest.add(j0.c_2(s8.l_2.d(dx, dy)))
                    previous = point
                }
                dest
            }

            // A single gap is used as it is. Otherwise j0.c_2.i adds the gaps pairwise, giving the
            // total dx and the total dy.
            val sum = if (distances.size == 1) {
                distances.first().a
            } else {
                distances.reduce { acc, next -> j0.c_2(j0.c_2.i(acc.a, next.a)) }.a
            }

            val dDx = j0.c_2.e(sum)
            val dDy = j0.c_2.f(sum)
            // Equal totals, as in an exact diagonal run, give false, so populateCollectionItemInfo
            // then puts the index in the row.
            return dDy < dDx
        }

        @JvmStatic
        fun wrapString(source: String): M5.e_2 {
            return M5.e_2(source)
        }

        @JvmStatic
        fun withColorFilter(modifier: d0.p_2, shape: k0.N_2): d0.p_2 {
            // Both helpers pass five zero floats and true. They differ only in the shape (null
            // when clearing) and the final integer argument.
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, shape, true, 124927)
        }

        @JvmStatic
        fun clearColorFilter(modifier: d0.p_2): d0.p_2 {
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, null, true, 126975)
        }

        /**
         * The size passed in is the number of bytes actually read, which can be smaller than the
         * total capacity of the chunks. An empty deque gives an empty array.
         */
        @JvmStatic
        fun concatChunks(buffers: ArrayDeque<ByteArray>, size: Int): ByteArray {
            if (buffers.isEmpty()) return ByteArray(0)
            // Chunks are taken out of the deque, so it is empty or partly drained afterwards.
            val buf0 = buffers.remove()
            // When the first chunk holds exactly size bytes, it is returned itself and not copied.
            if (buf0.size == size) return buf0
            var remaining = size - buf0.size
            // copyOf either trims the first chunk or pads it to size. If it was trimmed, remaining
            // is not positive and the loop does not run. Otherwise later chunks fill the rest, and
            // the last one may be used only in part.
            val result = Arrays.copyOf(buf0, size)
            while (remaining > 0) {
                val next = buffers.remove()
                val bytesToCopy = Math.min(remaining, next.size)
                // For example, with chunks of 128 and 512 bytes and size 300, copyOf takes the
                // first 128, and then 172 bytes of the second chunk land at offset 128.
                System.arraycopy(next, 0, result, size - remaining, bytesToCopy)
                remaining -= bytesToCopy
            }
            return result
        }

        /**
         * Type-parameter classifiers become E_2. Any classifier that is neither x_2 nor d is
         * unsupported and throws.
         */
        @JvmStatic
        fun toJavaTypeInternal(type: w_2, forceWrapper: Boolean): Type {
            val classifier = type.h()
            if (classifier is x_2) {
                return E_2(classifier)
            }
            if (classifier !is d) {
                throw UnsupportedOperationException("Unsupported type classifier: $type")
            }
            // forceWrapper chooses between k8.t_2.l and k8.t_2.k for the class. Array element
            // types are always resolved with false.
            val jClass: Class<*> = if (forceWrapper) k8.t_2.l(classifier) else k8.t_2.k(classifier)
            var result: Type = jClass
            val arguments = type.g()
            // A type without arguments returns the bare class, arrays included.
            if (!arguments.isEmpty()) {
                if (!jClass.isArray) {
                    return createParameterizedType(jClass, arguments)
                }
                // Arrays of a primitive component keep their plain class. For others, exactly one
                // type argument is required.
                if (!jClass.componentType.isPrimitive) {
                    val projection = a6.o_2.g1(arguments) as z_2?
                        ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
                    when (projection.a?.ordinal) {
                        // A star projection or variance ordinal 1 leaves the array as its plain
                        // class.
                        null, 1 -> {
                        }
                        0, 2 -> {
                            val elementType = projection.b!!
                            val javaElementType = toJavaTypeInternal(elementType, false)
                            // The array type is replaced only when the element type is not a plain
                            // Class. Otherwise jClass already describes the array fully.
                            if (javaElementType !is Class<*>) {
                                // For example, an array of List<String> becomes a_2 built from the
                                // element's parameterized type, not the raw array class.
                                result = a_2(javaElementType)
                            }
                        }
                        else -> throw E3.o_2(0)
                    }
                }
            }
            return result
        }

        /**
         * Bit 1 of defaultsMask adds the return type and bit 2 adds the name. With mask 3 the
         * result reads name(parameters)return. Constructors use the name "<init>" and the return
         * "V".
         */
        @JvmStatic
        fun getJvmSignature(function: D6.u_2, defaultsMask: Int): String {
            val withReturnType = (defaultsMask and 1) != 0
            val withName = (defaultsMask and 2) != 0
            return StringBuilder().apply {
                if (withName) {
                    // Any function that is not a D6.j must be a G6.o_2, or this cast throws.
                    val name = if (function is D6.j) "<init>" else (function as G6.o_2).getName().b()
                    append(name)
                }
                append("(")
                val receiver = function.L()
                val mapping = B7.d.n
                if (receiver != null) {
                    // The receiver, when present, is written as the first parameter, ahead of the
                    // declared ones.
                    append(p6.b_2.I(receiver.getType(), U6.q_2.k, mapping))
                }
                for (parameter in function.z0() as List<G6.V_2>) {
                    append(p6.b_2.I((parameter as W_2).getType(), U6.q_2.k, mapping))
                }
                append(")")
                if (withReturnType) {
                    if (function !is D6.j) {
                        val returnType = function.getReturnType()!!
                        // Unit returns map to "V" unless the type is nullable or the function overrides
                        if (A6.i.D(returnType, A6.o_2.d)) {
                            val unitReturnType = function.getReturnType()!!
                            // When A6.i.D matches the return type against A6.o_2.d, V is written
                            // unless s7.V_2.e holds for the type or the function is a G6.M_2. In
                            // those cases, and for every other return type, p6.b_2.I writes the
                            // mapped type.
                            if (!s7.V_2.e(unitReturnType) && function !is G6.M_2) {
                                append("V")
                            } else {
                                append(p6.b_2.I(function.getReturnType()!!, U6.q_2.k, mapping))
                            }
                        } else {
                            append(p6.b_2.I(function.getReturnType()!!, U6.q_2.k, mapping))
                        }
                    } else {
                        append("V")
                    }
                }
            }.toString()
        }

// The body of activity-compose's BackHandler, expanded in TripDetailsHelper.BackHandler (there mended back to the call); its helpers findDispatcherOwner and findActivityOwner are above.
            composer.U(-361453782)
            /**
             * dirty merges changed with fresh checks. For enabled, 4 means changed and 2 means the
             * same, and this check is skipped when changed already sets bits 6. For onBack, 32 or
             * 16 is always computed.
             */
            val dirty = (if ((changed and 6) == 0) (if (composer.h(enabled)) 4 else 2) or changed else changed) or
                (if (composer.i(onBack)) 32 else 16)
            /**
             * (dirty and 0x13) == 18 holds only when both arguments report unchanged (2 and 16)
             * and bit 1 is clear. The body is then skipped if composer.y() also agrees.
             */
            if ((dirty and 0x13) == 18 && composer.y()) {
                composer.M()
            } else {
                val currentOnBack: X_2 = R.d.N(onBack, composer)
                var stored = composer.H()
                val empty = R.l_2.a
                // When the slot value equals R.l_2.a, a new c.c_2 is built from enabled and
                // currentOnBack and stored through c0. Later passes reuse that same callback.
                if (stored === empty) {
                    stored = c.c_2(enabled, currentOnBack)
                    composer.c0(stored)
                }
                val backCallback = stored as c.c_2
                // A value of 4 in bits 0xe means enabled was reported as changed in this pass.
                val enabledChanged = (dirty and 0xe) == 4
                var enableEffect = composer.H()
                // The enabled flag is pushed to the kept callback only when enabled changes, or on
                // first composition.
                if (enabledChanged || enableEffect === empty) {
                    enableEffect = D.d(1, backCallback, enabled)
                    composer.c0(enableEffect)
                }
                R.d.i(enableEffect as n6.a_2, composer)
                // Owner lookup order: the composition local, then the view tree, then the Context
                // wrapper chain. If none is found, it throws.
                var owner = composer.l(c.f_2.a) as b.B_2?
                if (owner == null) {
                    // Each branch wraps its work in composer.S with its own number and a matching
                    // composer.q(false), and these pairs must stay balanced.
                    composer.S(544166745)
                    owner = findDispatcherOwner(composer.l(AndroidCompositionLocals_androidKt.f) as View)
                    composer.q(false)
                } else {
                    composer.S(544164296)
                    composer.q(false)
                }
                // No owner in the view tree: look for an Activity acting as owner
                if (owner == null) {
                    composer.S(544168748)
                    owner = findActivityOwner(composer.l(AndroidCompositionLocals_androidKt.b) as Context)
                    composer.q(false)
                } else {
                    composer.S(544164377)
                    composer.q(false)
                }
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val backDispatcher = owner.a()
                val lifecycleOwner = composer.l(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.s_2
                // or is used instead of ||, so both composer.i calls always run.
                val ownersChanged = composer.i(backDispatcher) or composer.i(lifecycleOwner)
                var registration = composer.H()
                // Registration is rebuilt only when the dispatcher or the lifecycle owner changes.
                if (ownersChanged || registration === empty) {
                    registration = A8.u_2(backDispatcher, lifecycleOwner, backCallback, 8)
                    composer.c0(registration)
                }
                R.d.d(lifecycleOwner, backDispatcher, registration as n6.k_2, composer)
            }
            // The restart lambda is set on every path, so a later recomposition calls BackHandler
            // again with the same arguments.
            val scope: m0_2? = composer.s()
            if (scope != null) {
                // The restart lambda captures the original changed value, not dirty.
                scope.d = F.H_2(enabled, onBack, changed)
            }

// The body of material-icons' Icons.Filled.ShoppingCart, expanded in TripDetailsHelper.MenuItems (there mended back to the call).
                    val builder = q0.d("Filled.ShoppingCart", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = P_2(k0.u_2.b)
                    /**
                     * The path is built command by command on the 24-unit grid set up above. Each
                     * h() call closes a subpath, three in all, and all of them share one fill.
                     */
                    val path = P1.a_2.c(7.0f, 18.0f)
                    path.j(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.v(5.9f, 22.0f, 7.0f, 22.0f)
                    path.w(2.0f, -0.9f, 2.0f, -2.0f)
                    path.w(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.h()
                    path.s(1.0f, 2.0f)
                    path.A(2.0f)
                    path.p(2.0f)
                    path.r(3.6f, 7.59f)
                    path.r(-1.35f, 2.45f)
                    path.j(-0.16f, 0.28f, -0.25f, 0.61f, -0.25f, 0.96f)
                    path.j(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                    path.p(12.0f)
                    path.A(-2.0f)
                    path.q(7.42f, 15.0f)
                    path.j(-0.14f, 0.0f, -0.25f, -0.11f, -0.25f, -0.25f)
                    path.r(0.03f, -0.12f)
                    path.r(0.9f, -1.63f)
                    path.p(7.45f)
                    path.j(0.75f, 0.0f, 1.41f, -0.41f, 1.75f, -1.03f)
                    path.r(3.58f, -6.49f)
                    path.j(0.08f, -0.14f, 0.12f, -0.31f, 0.12f, -0.48f)
                    path.j(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                    path.q(5.21f, 4.0f)
                    path.r(-0.94f, -2.0f)
                    path.q(1.0f, 2.0f)
                    path.h()
                    path.s(17.0f, 18.0f)
                    path.j(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                    path.w(0.89f, 2.0f, 1.99f, 2.0f)
                    path.w(2.0f, -0.9f, 2.0f, -2.0f)
                    path.w(-0.9f, -2.0f, -2.0f, -2.0f)
                    path.h()
                    /**
                     * The path data and fill are added to the builder, and builder.b() produces
                     * the icon stored in cartIcon.
                     */
                    q0.d.a(builder, path.n, fill)
                    cartIcon = builder.b()
