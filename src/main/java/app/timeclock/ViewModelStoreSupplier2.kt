/*
 * Returns the owner's ViewModelStore. Reading the Lazy value on the first invoke resolves the
 * owner.
 */
package app.timeclock

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier2(val viewModelOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        viewModelOwner.value.viewModelStore
}
