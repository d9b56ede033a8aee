/*
 * Supplies creation extras for a view model from a lazily resolved store owner. It uses the
 * owner's defaults when the owner offers them and empty extras otherwise.
 */
package app.equipment.compose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val ownerLazy: kotlin.Lazy<ViewModelStoreOwner>) :
        Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
