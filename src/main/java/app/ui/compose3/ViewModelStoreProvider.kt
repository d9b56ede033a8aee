/*
 * Resolves the lazy owner only when invoked, then returns that owner's ViewModelStore.
 */
package app.ui.compose3

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke() =
        lazyOwner.value.viewModelStore
}
