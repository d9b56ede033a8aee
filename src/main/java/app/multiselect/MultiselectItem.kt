package app.multiselect

/** A row of a list that can be picked in multiselect mode, known by its [multiselectId]. */
interface MultiselectItem {
    val multiselectId: Int
    var isSelected: Boolean
}
