/*
 * Pairs a permission name with the rationale text shown for it.
 */
package app.actions

data class PermissionRequest(
    val permission: String,
    val rationaleMessage: String,
)
