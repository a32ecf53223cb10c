// Shrunk names of androidx.savedstate that R8 moved into this package, mapped to the library.
package com.google.android.gms.internal.measurement

import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Creates a new controller for the owner on every call, so callers must keep the one they get.
 */
fun M1_2(owner: SavedStateRegistryOwner) = SavedStateRegistryController.create(owner)

/**
 * The registry this controller drives, where saved-state providers are registered.
 */
val SavedStateRegistryController.d_2 get() = savedStateRegistry
