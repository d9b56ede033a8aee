package app.timeclock

import androidx.fragment.app.N_2

/**
 * Supplies the same fragment manager on every call, for code that expects a lazy provider.
 */
class FragmentManagerProvider(private val fragmentManager: N_2) : Function0<N_2?> {
    override fun invoke() = fragmentManager
}
