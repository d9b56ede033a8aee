/*
 * Returns the ViewModelStore of a lazily resolved owner, resolving the Lazy on the first call.
 */
package app.pelvirio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(@JvmField val owner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
