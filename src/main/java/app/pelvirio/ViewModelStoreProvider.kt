/*
 * Returns the wrapped provider's result cast to ViewModelStoreOwner.
 */
package app.pelvirio

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(provider: FragmentOwnerProvider) : () -> Any? {
    @JvmField val provider: () -> Any? = provider

    override fun invoke(): Any? = provider() as ViewModelStoreOwner
}
