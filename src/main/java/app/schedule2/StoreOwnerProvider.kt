/*
 * Forwards to a wrapped owner supplier, invoking it again on each call with no caching.
 */
package app.schedule2

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProvider(
    private val storeOwnerProvider: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return storeOwnerProvider.invoke()
    }
}
