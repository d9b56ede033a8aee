/*
 * Holds an optional page resource id and custom report id.
 */
package app.navdrawer

data class SelectedPageInfo(
    val pageRes: Int? = null,
    val customReportId: Int? = null
)
