/*
 * Holds one custom report's drawer entry: its id, the title shown and the icon resource drawn
 * beside it.
 */
package app.navdrawer

data class CustomReportPageInfo(val customReportId: Int, val title: String, val iconRes: Int)
