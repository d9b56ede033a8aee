/*
 * Returns the default view model factory of the lazily resolved owner if it has one. Otherwise it
 * falls back to the fragment's own default factory. The owner is resolved on the first call.
 */
package app.production.support

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelProviderFactorySupplier(
    private val fragment: Fragment,
    private val lazyOwner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = lazyOwner.value
        val hasFactory = owner as? HasDefaultViewModelProviderFactory
        val ownOwnerFactory = hasFactory?.defaultViewModelProviderFactory
        return ownOwnerFactory ?: fragment.defaultViewModelProviderFactory
    }
}
