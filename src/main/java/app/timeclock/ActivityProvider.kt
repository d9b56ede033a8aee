/*
 * Wraps a Fragment as a no-argument function that returns it unchanged.
 */
package app.timeclock

import androidx.fragment.app.Fragment

class ActivityProvider(val activity : Fragment) : () -> Fragment {
    override operator fun invoke() = activity
}
