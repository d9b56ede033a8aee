package app.geofence

import kotlin.jvm.internal.Lambda

// Content type of a job row; no type is set.
class JobContentType(arity: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    /**
     * Always returns null, so every job row gets the same content type.
     */
    override fun invoke(item: Any?): Any? = null

    companion object {
        /**
         * Shared instance with arity 1 for the single-argument invoke.
         */
        @JvmField
        val INSTANCE = JobContentType(1)
    }
}
