/*
 * Wraps a fragment as a function that returns that same fragment.
 */
package app.schedule.ui

import androidx.fragment.app.Fragment

class FragmentOwnerGetter(val fragment: Fragment) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }

}
