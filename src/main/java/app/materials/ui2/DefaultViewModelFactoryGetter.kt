package app.materials.ui2

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

// Default ViewModelProvider.Factory for a fragment's viewModels delegate:
// the owner's own factory when it has one, otherwise the fragment's
class DefaultViewModelFactoryGetter(
    private val fragment: Fragment,
    private val viewModelDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading the lazy delegate here resolves the store owner on first call, so the owner must
        // be available by the time the factory is requested.
        val owner = viewModelDelegate.value
        // Owners without their own default factory fall back to the fragment's.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
