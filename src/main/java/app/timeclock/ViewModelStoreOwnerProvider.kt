package app.timeclock

/**
 * Adapts an OwnerSupplier to a typed supplier.
 */
class ViewModelStoreOwnerProvider(provider: OwnerSupplier) : Function0<androidx.lifecycle.ViewModelStoreOwner> {
    private val provider: Function0<Any?> = provider

    override fun invoke(): androidx.lifecycle.ViewModelStoreOwner {
        // Unchecked cast: throws if the supplied owner is not a ViewModelStoreOwner.
        return provider.invoke() as androidx.lifecycle.ViewModelStoreOwner
    }
}
