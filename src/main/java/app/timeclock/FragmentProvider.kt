/*
 * Returns the fragment given at construction on every call, as a fixed supplier.
 */
package app.timeclock

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
