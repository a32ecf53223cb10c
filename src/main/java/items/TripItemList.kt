package items

import androidx.compose.runtime.snapshots.SnapshotStateList
import ralteria.commonModels.Address

/** The trip's addresses while they are edited. */
typealias TripItemList = SnapshotStateList<Address>
