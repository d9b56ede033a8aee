/*
 * Returns the provided fragment as a ViewModelStoreOwner. Fragment implements that interface, so
 * the cast succeeds for any fragment.
 */
package app.equipment.compose

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(private val ownerProvider: Function0<Fragment>) :
        Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProvider() as ViewModelStoreOwner
}
