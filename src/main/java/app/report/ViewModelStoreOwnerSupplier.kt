/*
 * Gets the fragment from the supplier on every call and returns it as a ViewModelStoreOwner, which
 * androidx fragments implement.
 */
package app.report

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerSupplier(
    private val provider: () -> Fragment
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return provider.invoke() as ViewModelStoreOwner
    }
}
