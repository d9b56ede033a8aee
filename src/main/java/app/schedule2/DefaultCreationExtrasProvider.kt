/*
 * Returns the lazily resolved owner's default creation extras when it offers a default factory,
 * otherwise CreationExtras.Empty, reading them again on each call.
 */
package app.schedule2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtrasProvider(
    private val lazyViewModel: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Resolving here rather than in the constructor defers creating the owner until extras are
        // needed.
        val viewModelStoreOwner = lazyViewModel.value
        return when (viewModelStoreOwner) {
            is HasDefaultViewModelProviderFactory -> viewModelStoreOwner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
