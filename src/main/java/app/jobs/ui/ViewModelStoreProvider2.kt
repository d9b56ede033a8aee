/*
 * Returns the view model store of the lazily resolved owner; the first call resolves it.
 */
package app.jobs.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider2(private val owner: Lazy<ViewModelStoreOwner>) :
    Function0<Any> {
    public override operator fun invoke(): Any = owner.value.viewModelStore
}
