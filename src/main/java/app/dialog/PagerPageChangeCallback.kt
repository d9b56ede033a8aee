package app.dialog

/**
 * Reports the pager's current page to [onPageChanged], if one is set.
 */
class PagerPageChangeCallback(
    val onPageChanged: ((Int) -> Unit)?,
    state: e0.e0_2,
    val slot: Int
) : Function0<Unit> {
    val pagerState: e0.Z_2 = state

    override fun invoke() {
        when (slot) {
            // The current page is read when invoked, not when constructed, and both slots behave
            // the same. A null onPageChanged makes this a no-op.
            0 -> onPageChanged?.invoke(pagerState.e.a())
            else -> onPageChanged?.invoke(pagerState.e.a())
        }
    }
}
