package app.timeclock

import androidx.lifecycle.ViewModelStoreOwner

// the provider method for the model's view store owner
class ViewModelStoreProvider3(ownerProducer: OwnerSupplier) : () -> ViewModelStoreOwner {
    val storeProducer: () -> Any? = ownerProducer

    /**
     * Fails at runtime if the producer yields null or something that is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner =
        storeProducer() as ViewModelStoreOwner
}
