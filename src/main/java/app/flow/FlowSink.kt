package app.flow

/** A flow the app collects: the activity's orders and messages, the tracker's locations. */
typealias FlowSink = kotlinx.coroutines.flow.Flow<*>
