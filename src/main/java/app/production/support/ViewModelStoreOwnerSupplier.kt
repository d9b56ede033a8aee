/*
 * Calls the supplier each time and casts its result; a non-owner result throws ClassCastException.
 */
package app.production.support

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerSupplier(
    private val ownerSupplier: Function0<Any>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerSupplier() as ViewModelStoreOwner
}
