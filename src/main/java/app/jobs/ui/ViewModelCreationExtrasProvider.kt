/*
 * Resolves the lazily held owner and returns its default view model creation extras when it has a
 * default factory, or CreationExtras.Empty otherwise.
 */
package app.jobs.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelCreationExtrasProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<Any?> {
    override fun invoke(): Any? {
        // Reading value resolves the Lazy on the first call.
        val viewModelStoreOwner: ViewModelStoreOwner = owner.value
        return if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
    }
}
