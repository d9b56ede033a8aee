package com.alritor.crewtracksandroid.ui.settings

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Resolves the view model store owner from the fragment producer
 */
class ViewModelStoreOwnerSupplier(
    private val producer: FragmentProducer
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return producer.invoke() as ViewModelStoreOwner
    }
}
