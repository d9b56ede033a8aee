/*
 * Supplies CreationExtras for a view model lookup. On each call it takes the store owner's default
 * extras, or CreationExtras.Empty when the owner has no default provider factory.
 */
package app.ui.compose3

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class ViewModelExtrasLambda(
    val `$viewModel$delegate`: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // Reading the Lazy here forces the owner to be created on the first invoke, not when this
        // object is constructed.
        val owner = `$viewModel$delegate`.value
        val hasDefaultViewModelCreationExtras =
            owner as? HasDefaultViewModelProviderFactory
        return (
            hasDefaultViewModelCreationExtras?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        )
    }
}
