/*
 * Returns the default creation extras of the owner held in the Lazy when that owner implements
 * HasDefaultViewModelProviderFactory, and CreationExtras.Empty otherwise; the Lazy is resolved on
 * first invoke.
 */
package app.telrilor

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class DefaultCreationExtrasLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<Any> {
    override fun invoke(): Any {
        val owner = ownerLazy.value
        val hasDefaults = owner as? HasDefaultViewModelProviderFactory
        return hasDefaults?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
