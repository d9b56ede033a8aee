package app.timeclock

/**
 * Adapts an OwnerSupplier to a typed supplier.
 */
class ViewModelStoreOwnerProvider(provider: OwnerSupplier) : Function0<androidx.lifecycle.G0_2> {
    private val provider: Function0<Any?> = provider

    override fun invoke(): androidx.lifecycle.G0_2 {
        // Unchecked cast: throws if the supplied owner is not a G0_2.
        return provider.invoke() as androidx.lifecycle.G0_2
    }
}
