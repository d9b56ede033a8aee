/*
 * Produces creation extras for building a view model, and resolves the lazy owner only when
 * invoked, not at construction.
 */
package app.report

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(val viewModelLazy: Lazy<ViewModelStoreOwner>) :Function0<CreationExtras> {
    override fun invoke():CreationExtras {
        val owner = viewModelLazy.value
        // Owners without a default factory yield CreationExtras.Empty instead of an error.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?:CreationExtras.Empty
    }
}
