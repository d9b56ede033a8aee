package com.alritor.crewtracksandroid.ui.settings

import androidx.fragment.app.i1_2
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Resolves the default creation extras for the owner
 */
class ViewModelCreationExtrasSupplier(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val owner = i1_2.`_access$viewModels$lambda_1`(ownerLazy)
        // An owner without a default factory gets CreationExtras.Empty rather than null.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
