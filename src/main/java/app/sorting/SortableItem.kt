package app.sorting

/** An item that keeps a fixed position among items that otherwise compare equal (sortOrder, ascending). */
interface SortableItem {
    val sortOrder: Int
}
