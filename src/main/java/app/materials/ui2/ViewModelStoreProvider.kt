package app.materials.ui2

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> Any {

    // viewModelStore of the lazily resolved owner
    override fun invoke(): Any {
        // Reading value resolves the lazy owner on first call, so the store is looked up only when
        // first needed.
        return viewModelLazy.value.viewModelStore
    }
}
