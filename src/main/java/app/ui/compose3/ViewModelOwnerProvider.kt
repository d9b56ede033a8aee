/*
 * Returns the FragmentProvider's fragment as its ViewModelStoreOwner, an interface that every
 * androidx Fragment implements.
 */
package app.ui.compose3

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProvider(
    private val ownerProvider: FragmentProvider,
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProvider() as ViewModelStoreOwner
}
