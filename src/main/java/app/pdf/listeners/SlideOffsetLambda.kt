package app.pdf.listeners

/**
 * Slide offset for a panel entering from (or leaving to) the bottom edge: the full height, for
 * every [kind] (the compiled lambda's case number).
 */
class SlideOffsetLambda(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
