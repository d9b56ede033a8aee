package app.dialog

/**
 * Reports the pager's current page to [onPageChanged], if one is set.
 */
class PagerPageChangeCallback(
    val onPageChanged: ((Int) -> Unit)?,
    state: androidx.compose.foundation.pager.PagerState,
    val slot: Int
) : Function0<Unit> {
    val pagerState: androidx.compose.foundation.pager.PagerState = state

    override fun invoke() {
        when (slot) {
            // The current page is read when invoked, not when constructed, and both slots behave
            // the same. A null onPageChanged makes this a no-op.
            0 -> onPageChanged?.invoke(pagerState.currentPage)
            else -> onPageChanged?.invoke(pagerState.currentPage)
        }
    }
}
