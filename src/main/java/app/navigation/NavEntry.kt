package app.navigation

import androidx.fragment.app.Fragment
import app.telrilor.MainNavEntry
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity

/**
 * A page of the main screen. Pages are named by the string id of a title: AlritorActivity.setPage,
 * the drawer, deep links and the back stack entries all pass such ids, and [fromTitle] finds the
 * page for any of them.
 */
abstract class NavEntry {
    abstract fun createFragment(): Fragment

    open fun isEnabled(): Boolean = true

    /** Puts the pages a person would have walked through beneath this one on the back stack. */
    abstract fun addFragments(activity: AlritorActivity)

    /** Sets the toolbar's title and its menu or back icon. */
    abstract fun setToolbarTitle(activity: AlritorActivity)

    fun canShow(): Boolean = isEnabled()

    fun applyTo(activity: AlritorActivity) = setToolbarTitle(activity)

    fun prepare(activity: AlritorActivity) = addFragments(activity)

    companion object {
        // Title id -> MainNavEntry index; titles of the toolbar, the drawer and the report lists
        private val indexByTitle: Map<Int, Int> by lazy {
            mapOf(
                R.string.page_crew_directory to 0, R.string.TelriLor to 0,
                R.string.page_document_details to 1, R.string.title_document to 1,
                R.string.page_documents to 2, R.string.title_documents to 2,
                R.string.title_document_list to 2, R.string.documents_report_title to 2,
                R.string.page_equipment to 3, R.string.equipment_report_title to 3,
                R.string.client_show_title to 4,
                R.string.page_job_details to 5,
                R.string.page_job_item_details to 6, R.string.job_item_details to 6,
                R.string.page_jobs to 7, R.string.title_jobs to 7, R.string.jobs to 7,
                R.string.job_report_title to 7,
                R.string.page_job_signoffs to 8, R.string.job_signoff_report_title to 8,
                R.string.page_signoffs to 9,
                R.string.page_materials to 0xa, R.string.materials_report_title to 0xa,
                R.string.page_misc_info to 0xb, R.string.title_misc to 0xb, R.string.misc_report_title to 0xb,
                R.string.page_notes to 0xc, R.string.title_notes to 0xc, R.string.notes_report_title to 0xc,
                R.string.page_production to 0xd, R.string.production_report_title to 0xd,
                R.string.page_reports to 0xe, R.string.title_custom_report to 0xe,
                R.string.title_page_reports to 0xe, R.string.global_custom_reports to 0xe,
                R.string.page_schedule_reports to 0xf, R.string.title_schedule_custom_report to 0xf,
                R.string.custom_reports to 0xf, R.string.schedules_report_title to 0xf,
                R.string.massAllocationTitle to 0x10,
                R.string.page_settings to 0x11, R.string.title_settings to 0x11,
                R.string.title_account to 0x11, R.string.title_support to 0x11,
                R.string.page_time_entries to 0x12, R.string.time_entries_report_title to 0x12,
                R.string.page_timecard to 0x13, R.string.Timecard to 0x13,
                R.string.page_my_time_clock to 0x14, R.string.title_employeeClock to 0x14,
                R.string.main_menu_time_clock to 0x14,
                R.string.nav_shift_detail_view to 0x15,
                R.string.page_shift_details to 0x16,
                R.string.page_time_clock to 0x17, R.string.title_clockin to 0x17,
                R.string.time_clock_report_title to 0x17,
                R.string.page_schedules to 0x18, R.string.title_schedules to 0x18,
                R.string.page_time_assignment to 0x19, R.string.title_timeassignment to 0x19,
                R.string.time_assignment_report_title to 0x19,
                // the drawer's first and last entries
                R.string.ppePage to 0x18, R.string.day_recap to 0x11,
                // the pages of deep links (NavigationPayloadProcessor)
                R.string.deeplink_about_page to 0x11, R.string.deeplink_crew_page to 0,
                R.string.deeplink_customer_page to 4, R.string.deeplink_document_detail_page to 1,
                R.string.deeplink_document_page to 2, R.string.deeplink_equipment_page to 3,
                R.string.deeplink_job_detail_page to 5, R.string.deeplink_job_item_detail_page to 6,
                R.string.deeplink_job_page to 7, R.string.deeplink_signoff_job_page to 8,
                R.string.deeplink_signoff_signoff_page to 9, R.string.deeplink_material_page to 0xa,
                R.string.deeplink_note_page to 0xc, R.string.deeplink_production_page to 0xd,
                R.string.deeplink_timeentry_page to 0x12, R.string.deeplink_shift_detail_page to 0x15,
                R.string.deeplink_shift_page to 0x16, R.string.deeplink_timeclock_page to 0x17,
                R.string.deeplink_schedule_page to 0x18,
            )
        }

        /** The page named by [titleRes], or null when no page has that title. */
        fun fromTitle(titleRes: Int): NavEntry? = indexByTitle[titleRes]?.let { MainNavEntry(it) }

        fun fromResId(resId: Int): NavEntry? = fromTitle(resId)
    }
}
