/*
 * Supplies CreationExtras on demand. It resolves the owner only when invoked, then returns the
 * owner's default extras if it provides a default factory, otherwise CreationExtras.Empty.
 */
package app.timeclock

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultViewModelExtras (
    private val viewModelLazy: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading value initializes the Lazy, so the owner is created on the first invoke.
        val viewModelOwner = viewModelLazy.value
        val owner = viewModelOwner as? HasDefaultViewModelProviderFactory
        return owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
