/*
 * Returns the wrapped provider's fragment cast to ViewModelStoreOwner, asking the provider again
 * on each call.
 */
package app.jobs.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val provider: FragmentProvider) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return  provider() as ViewModelStoreOwner
    }


}
