/*
 * Produces CreationExtras on demand from a lazily resolved store owner, using the owner's default
 * extras when it offers them.
 */
package app.schedule2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.CreationExtras.Empty

internal class DefaultCreationExtras(
    private val lazyViewModel: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is resolved here on the first call, and any owner without a default factory
        // yields Empty.
        return when (val owner = lazyViewModel.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> Empty
        }
    }
}
