/*
 * Supplies creation extras from a lazily resolved owner, using its default extras when it offers
 * them and CreationExtras.Empty otherwise.
 */
package app.jobs.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(val owner: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke() = (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty;
}
