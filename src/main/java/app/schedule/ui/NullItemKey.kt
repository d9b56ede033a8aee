package app.schedule.ui

// Default content type: every item gets null.

internal object NullItemKey : (Any?) -> Any? {
    /**
     * Returning null gives every item the same content type, so all rows share one reuse pool.
     */
    override fun invoke(instance: Any?): Any? = null
}
