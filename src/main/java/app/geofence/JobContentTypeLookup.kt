package app.geofence

import kotlin.jvm.internal.Lambda

// Looks up the content type of the job at a list index.
class JobContentTypeLookup(
    items: ArrayList<*>,
) : Lambda<Any?>(1), (Int) -> Any? {
    /**
     * Held as a read-only List view of the given ArrayList.
     */
    private val items: List<*> = items

    /**
     * Index must be within items; the result is always null.
     */
    override fun invoke(index: Int): Any? = JobContentType.INSTANCE.invoke(items[index])
}
