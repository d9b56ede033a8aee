package app.schedule

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProvider(
    private val ownerProvider: () -> Any?
): () -> ViewModelStoreOwner {
    /**
     * Throws ClassCastException if the provider returns something that is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProvider() as ViewModelStoreOwner
}
