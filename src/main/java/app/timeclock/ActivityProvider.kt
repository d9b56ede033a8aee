package app.timeclock

import androidx.fragment.app.N_2

/**
 * Gives the same activity on every call, for use where a provider lambda is expected.
 */
class ActivityProvider(val activity : N_2) : () -> N_2 {
    override operator fun invoke() = activity
}
