/*
 * Supplies the view model factory: the owner's default factory when it provides one, otherwise the
 * fragment's own default factory.
 */
package com.alritor.crewtracksandroid.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model factory from the owner or the fragment
 */
class ViewModelFactorySupplier(
    private val fragment: Fragment,
    private val viewModelOwner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = viewModelOwner.value
        // The as? cast yields null for owners lacking HasDefaultViewModelProviderFactory, which
        // selects the fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
