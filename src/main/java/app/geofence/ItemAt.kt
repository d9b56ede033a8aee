package app.geofence

import kotlin.jvm.internal.Lambda

// Looks up the content type of the job item at a list index.
class JobItemContentTypeLookup(
    private val items: List<*>,
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * Index must be within items; the result is always null.
     */
    override fun invoke(index: Int): Any? = JobItemContentType.INSTANCE.invoke(items[index])
}
