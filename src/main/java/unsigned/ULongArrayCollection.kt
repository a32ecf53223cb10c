/*
 * Wraps a ULongArray as a read-only Collection<ULong> and hands size, membership, emptiness and
 * iteration straight to the array. containsAll checks each element with contains, so an empty
 * argument yields true.
 */
package unsigned

public class ULongArrayCollection(val storage: ULongArray) : Collection<ULong> {
    override val size: Int
        get() = storage.size

    override fun contains(element: ULong): Boolean {
        return storage.contains(element)
    }

    override fun containsAll(elements: Collection<ULong>): Boolean {
        return elements.all { contains(it) }
    }

    override fun equals(other: Any?): Boolean {
        // Storage arrays are compared by identity, not by content.
        return other is ULongArrayCollection && this.storage == other.storage
    }

    override fun hashCode(): Int {
        return storage.contentHashCode()
    }

    override fun isEmpty(): Boolean {
        return storage.isEmpty()
    }

    override fun iterator(): Iterator<ULong> {
        return storage.iterator()
    }

    /**
     * Prints the contents: for example, storage holding 1 and 2 gives ULongArray(storage=[1, 2]).
     */
    override fun toString(): String {
        return "ULongArray(storage=${storage.contentToString()})"
    }
}
