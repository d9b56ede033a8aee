package app.timeclock

import androidx.lifecycle.G0_2

/**
 * The activity is assumed to implement G0_2; otherwise the cast throws at call time.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelStoreProvider(private val delegate : ActivityProvider) : () -> G0_2 {
    override operator fun invoke() = delegate() as G0_2
}
