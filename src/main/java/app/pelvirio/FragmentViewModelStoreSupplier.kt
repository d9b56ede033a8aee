/*
 * Returns the view model store of the lazily resolved owner, forcing the Lazy on the first call.
 */
package app.pelvirio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelStoreSupplier(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val owner = viewModelLazy.value
        return owner.viewModelStore
    }
}
