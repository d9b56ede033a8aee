/*
 * Supplies CreationExtras for view-model creation from a lazily resolved store owner. It returns
 * the owner's default extras when it has them, and empty extras otherwise.
 */
package app.timeclock

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory

class CreationExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value forces the Lazy on the first call, and later calls reuse the same owner.
        val storeOwner = owner.value
        return when (storeOwner as? HasDefaultViewModelProviderFactory) {
            // An owner without a default factory gets CreationExtras.Empty rather than an error.
            null -> CreationExtras.Empty
            else -> (storeOwner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        }
    }
}
