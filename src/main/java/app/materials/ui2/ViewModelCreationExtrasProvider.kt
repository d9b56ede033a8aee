package app.materials.ui2

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(
    val viewModelLazy: Lazy<ViewModelStoreOwner>
) : () -> Any {

    // creation extras of the owner, or empty extras when it has no default factory
    override fun invoke(): Any {
        val owner = viewModelLazy.value

        // Owners without a default factory get empty extras, so creation still gets a non-null
        // extras object.
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
