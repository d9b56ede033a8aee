/*
 * Pairs a page resource id with an optional selected item, which defaults to null.
 */
package app.navdrawer

data class PageInfo(
    val pageRes: Int,
    val selectedItem: Any? = null,
)
