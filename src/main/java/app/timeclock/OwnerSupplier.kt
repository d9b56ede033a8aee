/*
 * Returns the held fragment untyped, for ViewModelStoreOwnerProvider to cast.
 */
package app.timeclock

class OwnerSupplier(private val owner: androidx.fragment.app.Fragment) : Function0<Any?> {
    override fun invoke(): Any? {
        return owner
    }
}
