package app.materials.ui

// Gives no value for any item
internal object NullSectionCallback : Function1<Any?, Any?> {
    /**
     * Returns null whatever item is passed, including null.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
