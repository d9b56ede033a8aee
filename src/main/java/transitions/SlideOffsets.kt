package transitions

/**
 * A slide's offset from the content's full width: kind 5 slides out to the start (the list leaving
 * for a chosen job), any other kind comes in from the end.
 */
class SlideOffsets(private val kind: Int) : (Int) -> Int {
    override fun invoke(fullWidth: Int): Int = if (kind == 5) -fullWidth else fullWidth
}
