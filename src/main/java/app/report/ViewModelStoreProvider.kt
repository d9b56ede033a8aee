/*
 * Supplies the owner's ViewModelStore; the lazy owner is resolved only on invoke, never when this
 * object is constructed.
 */
package app.report

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(val viewModelLazy: Lazy<ViewModelStoreOwner>) :Function0<ViewModelStore> {
    override fun invoke():ViewModelStore
        =viewModelLazy.value.viewModelStore
}
