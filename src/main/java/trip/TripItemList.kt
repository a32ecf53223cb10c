package trip

/** The trip's addresses while they are edited, under the name the stop coroutine imports. */
typealias TripItemList = items.TripItemList
