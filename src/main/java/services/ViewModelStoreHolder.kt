/*
 * Gives the overlay one ViewModelStore, created with the holder and kept for its whole lifetime.
 */
package services

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/** The view-model store of the overlay's compose view, which has no activity. */
class ViewModelStoreHolder : ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
}
