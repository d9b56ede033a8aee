package app.schedule

import androidx.lifecycle.G0_2

internal class ViewModelOwnerProvider(
    private val ownerProvider: () -> Any?
): () -> G0_2 {
    /**
     * Throws ClassCastException if the provider returns something that is not G0_2.
     */
    override fun invoke(): G0_2 = ownerProvider() as G0_2
}
