/*
 * Holds a LinkedHashMap in access order, so reading an entry moves it last.
 */
package cache

class LruCache2(
    loadFactor: Float = 0.75f,
    capacity: Int = 16
) {
    val map: LinkedHashMap<Any?, Any?> = LinkedHashMap<Any?, Any?>(capacity, loadFactor, true)
}
