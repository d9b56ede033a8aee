/*
 * Picks the ViewModelProvider.Factory from the lazily resolved owner when it implements
 * HasDefaultViewModelProviderFactory, and otherwise falls back to the fragment's own default
 * factory. The owner is only resolved when invoke runs.
 */
package app.pelvirio

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FragmentViewModelFactorySupplier(
    private val fragment: Fragment,
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelLazy.value as? HasDefaultViewModelProviderFactory
        val defaultFactory = owner?.defaultViewModelProviderFactory
        return defaultFactory ?: fragment.defaultViewModelProviderFactory
    }
}
