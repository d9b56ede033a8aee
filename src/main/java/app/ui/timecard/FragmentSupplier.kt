/*
 * Returns the same fragment it was built with on every call.
 */
package app.ui.timecard

import androidx.fragment.app.Fragment

internal class FragmentSupplier(private val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
