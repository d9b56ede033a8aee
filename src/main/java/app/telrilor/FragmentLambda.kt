/*
 * Returns the fragment it was built with, the same one on every invoke.
 */
package app.telrilor

import androidx.fragment.app.Fragment

internal class FragmentLambda(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
