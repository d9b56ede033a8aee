package app.picker

/**
 * Shared callback that ignores its argument and returns null.
 */
object NoOpCallback : (Any?) -> Any? {
    /**
     * Always returns null and has no side effects.
     */
    override fun invoke(value: Any?): Any? = null
}
