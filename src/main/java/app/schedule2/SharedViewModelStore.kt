/*
 * Supplies the ViewModelStore of a lazily resolved owner, resolving the owner on the first call
 * rather than at construction.
 */
package app.schedule2

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class SharedViewModelStore(
    private val lazyViewModel: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return lazyViewModel.value.viewModelStore
    }
}
