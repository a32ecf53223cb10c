/*
 * Acts as a two-argument reference to the PointAnnotationEntry constructor. invoke casts both
 * arguments to String, so any other type throws ClassCastException, and returns a new entry.
 * INSTANCE is the shared reference.
 */
package app.map.annotation

import models.PointAnnotationEntry
import kotlin.jvm.internal.FunctionReferenceImpl

class PointAnnotationFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return PointAnnotationEntry(p1 as String, p2 as String)
    }

    companion object {
        @JvmField
        val INSTANCE = PointAnnotationFactory(2, PointAnnotationEntry::class.java, "<init>", "<init>(Ljava/lang/String;Ljava/lang/String;)V", 0)
    }
}
