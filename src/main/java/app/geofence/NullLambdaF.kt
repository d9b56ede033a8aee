package app.geofence

import kotlin.jvm.internal.Lambda

// Content type of a list row; no type is set.
class EmptyContentType(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Always returns null, giving every row the same content type.
     */
    override fun invoke(item: Any?): Any? = null

    companion object {
        /**
         * Shared instance with arity 1 for the single-argument invoke.
         */
        @JvmField
        val INSTANCE = EmptyContentType(1)
    }
}
