/*
 * Adapts a fragment supplier into a store owner supplier, calling it anew each time with no
 * caching.
 */
package app.schedule2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

class FragmentOwnerProvider(
    private val fragmentProvider: () -> Fragment
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return fragmentProvider.invoke()
    }
}
