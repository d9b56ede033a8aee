package app.navdrawer

import app.report.CustomReportState

/** The custom report page on screen and the ones below it, restored as the user goes back. */
class ReportPageState {
    var customReport: CustomReportState? = null
    val pageStack = ArrayList<CustomReportState>()
}
