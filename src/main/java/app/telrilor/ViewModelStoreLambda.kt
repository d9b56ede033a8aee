/*
 * Returns the viewModelStore of the owner held in the Lazy, resolving the Lazy on first invoke.
 */
package app.telrilor

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Function0<Any> {
    override fun invoke(): Any {
        val store = ownerLazy.value.viewModelStore
        return store
    }
}
