/*
 * Returns the fragment it was given, the same instance on every call.
 */
package app.report

import androidx.fragment.app.Fragment

class FragmentSupplier(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
