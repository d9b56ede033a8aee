/*
 * Returns the Fragment from FragmentProvider2 as a ViewModelStoreOwner; the cast holds because
 * androidx Fragment implements that interface.
 */
package app.jobs.ui

import androidx.lifecycle.ViewModelStoreOwner

class ViewStoreOwnerProvider(private val provider: FragmentProvider2) :
    Function0<ViewModelStoreOwner> {
    public override operator fun invoke(): ViewModelStoreOwner =
        provider.invoke() as ViewModelStoreOwner
}
