package app.schedule.ui

/**
 * Maps any item to null.
 */
object NullValueLambda : Function1<Any?, Any?> {
    /**
     * Ignores its argument, so any item maps to null.
     */
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
