/*
 * Returns the fragment from the wrapped getter, cast to ViewModelStoreOwner, as the view model
 * store owner.
 */
package app.schedule.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreGetter(ownerGetter: FragmentOwnerGetter) : () -> ViewModelStoreOwner {
    val ownerGetter: () -> Any = ownerGetter

    override fun invoke(): ViewModelStoreOwner {
        return ownerGetter() as ViewModelStoreOwner
    }

}
