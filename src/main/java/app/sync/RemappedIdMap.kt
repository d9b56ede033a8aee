package app.sync

/**
 * Contains a map of remapped IDs for all objects that received a new ID.
 */
class RemappedIdMap() : HashMap<String, Int>() {
    constructor(map: Map<String, Int>) : this() {
        putAll(map)
    }

    /**
     * Keys are the class name joined directly to the old ID, e.g. "Job" and "-3" give "Job-3".
     */
    fun findNewId(className: String, oldId: String): Int? =
        this[className + oldId]
}
