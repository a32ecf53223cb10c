// Shrunk names of androidx.compose.runtime.snapshots, mapped to the library.
package b0

import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * r_2 is exactly SnapshotStateList, so no wrapper object is created.
 */
typealias r_2<T> = SnapshotStateList<T>
