/*
 * Exposes the supplied fragment as the view model store owner on each call.
 */
package app.ui.timecard

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerSupplier(
    private val storeOwnerProvider: FragmentSupplier
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = storeOwnerProvider()
}
