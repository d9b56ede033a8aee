package app.timeclock

import androidx.lifecycle.ViewModelStoreOwner

/**
 * The activity is assumed to implement ViewModelStoreOwner; otherwise the cast throws at call time.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelStoreProvider(private val delegate : ActivityProvider) : () -> ViewModelStoreOwner {
    override operator fun invoke() = delegate() as ViewModelStoreOwner
}
