package app.geofence

import kotlin.jvm.internal.Lambda

// Content type of a job item row; no type is set.
class JobItemContentType(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Always returns null for any item, so rows share one unnamed content type.
     */
    override fun invoke(item: Any?): Any? = null

    companion object {
        /**
         * Shared single instance; arity 1 matches the one-argument invoke.
         */
        @JvmField
        val INSTANCE = JobItemContentType(1)
    }
}
