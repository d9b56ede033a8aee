/*
 * Picks the view model factory for a store owner that is resolved lazily.
 */
package app.equipment.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val owner: Fragment,
    private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>
) :
        Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading ownerLazy.value resolves the owner on first use, so the factory depends on
        // whatever owner the lazy produces.
        val storeOwner = ownerLazy.value
        // Falls back to the fragment's own factory
        return if (storeOwner is HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelProviderFactory
        } else {
            // In this case the store comes from storeOwner while the factory comes from the
            // fragment.
            owner.defaultViewModelProviderFactory
        }
    }
}
