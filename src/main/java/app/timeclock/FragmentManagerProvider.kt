/*
 * Wraps a Fragment in a zero-argument function that returns that same Fragment.
 */
package app.timeclock

import androidx.fragment.app.Fragment

class FragmentManagerProvider(private val fragmentManager: Fragment) : Function0<Fragment?> {
    override fun invoke() = fragmentManager
}
