package app.documents

/**
 * Fields that share one dropdown, with a flag telling whether the group is filled.
 */
data class DropdownFieldGroup(
    var fields: List<*>,
    var filled: Boolean,
)
