/*
 * Holds one mutable integer count, starting at 0, with data-class equality and copying.
 */
package counter

data class DeltaCounter (
    var count: Int = 0
)
