package app.materials.ui2

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider(
    val ownerProvider: FragmentProvider
) : () -> Any {

    // returns the produced owner as a ViewModelStoreOwner
    override fun invoke(): Any {
        // The cast throws if the produced object is not a ViewModelStoreOwner.
        return ownerProvider.invoke() as ViewModelStoreOwner
    }
}
