/*
 * A function that returns the fragment it was built with, typed as Any?, which
 * ViewModelStoreProvider then casts.
 */
package app.pelvirio

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(@JvmField val fragment: Fragment) : () -> Any? {
    override fun invoke(): Any? = fragment
}
