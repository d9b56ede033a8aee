package app.navdrawer

import com.alritor.crewtracksandroid.R
import java.util.Date

/**
 * State shown by the navigation drawer.
 */
data class NavigationDrawerData(
    val userName: String = "",
    val orgName: String = "",
    val selectedPage: SelectedPageInfo? = null,
    val scheduleId: Int? = null,
    val scheduleDate: Date? = null,
    val timeClockEnabled: Boolean = false,
    val jobsEnabled: Boolean = false,
    val timeAssignmentEnabled: Boolean = false,
    val timeEntriesEnabled: Boolean = false,
    val productionEnabled: Boolean = false,
    val equipmentEnabled: Boolean = false,
    val notesEnabled: Boolean = false,
    val materialsEnabled: Boolean = false,
    val documentsEnabled: Boolean = false,
    val miscEnabled: Boolean = false,
    val pelviRioEnabled: Boolean = false,
    val scheduleAction: ReportType? = null,
    val telriLorEnabled: Boolean = false,
    val inEmployeeMode: Boolean = false,
    val timecardEnabled: Boolean = false,
    val inScheduleMode: Boolean = false,
    val scheduleCustomReports: List<CustomReportPageInfo> = emptyList(),
    val scheduleReportsPageEnabled: Boolean = false,
    val globalCustomReports: List<CustomReportPageInfo> = emptyList(),
    val globalReportsPageEnabled: Boolean = false,
    val previousSchedulePage: PageInfo? = null,
    val previousGlobalPage: PageInfo = PageInfo(R.string.title_page_reports, null)
)
