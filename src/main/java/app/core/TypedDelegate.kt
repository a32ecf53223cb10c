package app.core

import android.app.Service

/** The service that runs in the foreground while the meter works. */
class TypedDelegate(val service: Service)
