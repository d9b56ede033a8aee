/*
 * Holds a page number and an item number together as one value.
 */
package app.schedule.ui

data class IndexPath(
    val page: Int,
    val item: Int,
)
