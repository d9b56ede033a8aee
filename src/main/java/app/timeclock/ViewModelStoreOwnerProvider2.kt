/*
 * Casts the fragment from a FragmentProvider to a ViewModelStoreOwner, fetching it again on each
 * call.
 */
package app.timeclock

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProvider2(
    private val provider: FragmentProvider,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner
}
