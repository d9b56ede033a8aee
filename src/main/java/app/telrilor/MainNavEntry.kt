/*
 * Maps an integer screen index to the fragment to show, whether that screen is enabled, the
 * back-stack entries placed beneath it, and its toolbar title and icon. The same index picks a
 * branch in createFragment, isEnabled, addFragments and setToolbarTitle, so one screen's settings
 * are spread over four when expressions that must stay in step. Any index with no branch,
 * including negative values, lands in the else branches. Together those describe a
 * TimeAssignmentFragment over the schedule list with title 2131952331 and a menu icon. The 0x18
 * branch of setToolbarTitle also clears stored folder selections.
 */
package app.telrilor

import androidx.fragment.app.Fragment
import app.navigation.NavEntry
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.ui.telriLor.TelriLorFragment
import com.alritor.crewtracksandroid.ui.documents.DocumentDetailsFragment
import com.alritor.crewtracksandroid.ui.documents.DocumentListFragment
import com.alritor.crewtracksandroid.ui.equipment.EquipmentFragment
import com.alritor.crewtracksandroid.ui.job.CustomerDetailsFragment
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import com.alritor.crewtracksandroid.ui.job.JobItemDetailsFragment
import com.alritor.crewtracksandroid.ui.job.JobsListFragment
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioJobListFragment
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment
import com.alritor.crewtracksandroid.ui.materials.MaterialsFragment
import com.alritor.crewtracksandroid.ui.miscinfo.MiscInfoFragment
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import com.alritor.crewtracksandroid.ui.production.ProductionFragment
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.settings.SettingsFragment
import com.alritor.crewtracksandroid.ui.timeAssignment.MassTimeAssignmentFragment
import com.alritor.crewtracksandroid.ui.timeAssignment.TimeAssignmentFragment
import com.alritor.crewtracksandroid.ui.timeEntries.TimeEntriesFragment
import com.alritor.crewtracksandroid.ui.timecard.WebTimecardFragment
import com.alritor.crewtracksandroid.ui.timeclock.EmployeeTimeclockFragment
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsItemFragment
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

/**
 * The index is fixed at construction. For example, MainNavEntry(0x15) creates
 * ShiftDetailsItemFragment, sets a back-stack depth of 4 with ScheduleListFragment,
 * TimeclockFragment and ShiftDetailsListFragment beneath it, and shows title 2131952334 with a
 * back icon.
 */
class MainNavEntry(private val index: Int) : NavEntry() {
    /**
     * Builds a new fragment instance on each call; nothing is cached, so two calls give two
     * separate fragments.
     */
    override fun createFragment(): Fragment {
        // Indices above 0x18 or below 0 reach else and get TimeAssignmentFragment, the same screen
        // that addFragments places beneath index 0x10's MassTimeAssignmentFragment.
        return when (index) {
            0 -> TelriLorFragment()
            1 -> DocumentDetailsFragment()
            2 -> DocumentListFragment()
            3 -> EquipmentFragment()
            4 -> CustomerDetailsFragment()
            5 -> JobDetailsFragment()
            6 -> JobItemDetailsFragment()
            7 -> JobsListFragment()
            8 -> PelviRioJobListFragment()
            9 -> PelviRioListFragment()
            0xa -> MaterialsFragment()
            0xb -> MiscInfoFragment()
            0xc -> NotesPage()
            0xd -> ProductionFragment()
            // Indices 0xe and 0xf both build CustomReportFragment; within this class, only their
            // toolbar titles, 2131952306 and 2131952324, tell the two entries apart.
            0xe -> CustomReportFragment()
            0xf -> CustomReportFragment()
            0x10 -> MassTimeAssignmentFragment()
            0x11 -> SettingsFragment()
            0x12 -> TimeEntriesFragment()
            0x13 -> WebTimecardFragment()
            0x14 -> EmployeeTimeclockFragment()
            0x15 -> ShiftDetailsItemFragment()
            0x16 -> ShiftDetailsListFragment()
            0x17 -> TimeclockFragment()
            0x18 -> ScheduleListFragment()
            else -> TimeAssignmentFragment()
        }
    }

    /**
     * Only index 0x12 is gated. It reads FeatureFlag.timeEntries.value on each call, so the result
     * follows the flag's current value; every other index defers to NavEntry's own isEnabled.
     */
    override fun isEnabled(): Boolean {
        return when (index) {
            0x12 -> FeatureFlag.timeEntries.value
            else -> super.isEnabled()
        }
    }

    /**
     * Sets activity.backStackDepth, then adds the screens that sit under this entry in the order
     * called. In every branch that adds anything, ScheduleListFragment is added first and the
     * depth is one more than the number of fragments added; for example, index 4 adds three and
     * sets 4. The second argument is a title resource ID, and several match the title that
     * fragment's own index sets, such as 2131952311 for JobsListFragment, which is index 7's
     * title.
     */
    override fun addFragments(activity: AlritorActivity) {
        when (index) {
            0 -> {
                // The depth counts the target screen too: the schedule list plus the crew
                // directory gives a back stack depth of 2.
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            // DocumentDetailsFragment sits over ScheduleListFragment and DocumentListFragment,
            // giving depth 3; 2131952302 is also index 2's own title.
            1 -> {
                activity.backStackDepth = 3
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
                activity.addBackStackFragment(DocumentListFragment(), 2131952302)
            }
            2 -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            3 -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            // Indices 4 and 6 add the same three-screen chain. Index 5 adds only the first two,
            // because its own screen is JobDetailsFragment.
            4 -> {
                activity.backStackDepth = 4
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
                activity.addBackStackFragment(JobsListFragment(), 2131952311)
                activity.addBackStackFragment(JobDetailsFragment(), 2131952307)
            }
            5 -> {
                activity.backStackDepth = 3
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
                activity.addBackStackFragment(JobsListFragment(), 2131952311)
            }
            6 -> {
                activity.backStackDepth = 4
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
                activity.addBackStackFragment(JobsListFragment(), 2131952311)
                activity.addBackStackFragment(JobDetailsFragment(), 2131952307)
            }
            7 -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            8 -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            // PelviRioListFragment sits over PelviRioJobListFragment, which is added with
            // 2131952309, the same ID that index 8 uses as its title.
            9 -> {
                activity.backStackDepth = 3
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
                activity.addBackStackFragment(PelviRioJobListFragment(), 2131952309)
            }
            0xa -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            0xb -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            0xc -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            0xd -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            0xe -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            0xf -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            // MassTimeAssignmentFragment sits over TimeAssignmentFragment, the fragment the else
            // branches create.
            0x10 -> {
                activity.backStackDepth = 3
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
                activity.addBackStackFragment(TimeAssignmentFragment(), 2131952331)
            }
            0x11 -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            0x12 -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            0x13 -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            0x14 -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            // Indices 0x15 and 0x16 form a chain: 0x16's own screen, ShiftDetailsListFragment, is
            // added under 0x15. Both add TimeclockFragment, index 0x17's screen, with 2131952334,
            // the title that 0x17 sets.
            0x15 -> {
                activity.backStackDepth = 4
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
                activity.addBackStackFragment(TimeclockFragment(), 2131952334)
                activity.addBackStackFragment(ShiftDetailsListFragment(), 2131952327)
            }
            0x16 -> {
                activity.backStackDepth = 3
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
                activity.addBackStackFragment(TimeclockFragment(), 2131952334)
            }
            0x17 -> {
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
            // ScheduleListFragment is the screen every other branch adds first, so its own entry
            // adds nothing and leaves backStackDepth as it was.
            0x18 -> {}
            else -> {
                // Unmatched indices get the same single-fragment setup as the plain list screens,
                // with depth 2.
                activity.backStackDepth = 2
                activity.addBackStackFragment(ScheduleListFragment(), 2131952325)
            }
        }
    }

    /**
     * Every branch sets a title resource. The back icon is shown exactly for the indices whose
     * addFragments branch adds more than ScheduleListFragment: 1, 4, 5, 6, 9, 0x10, 0x15 and 0x16.
     * All other indices show the menu icon, except 0x11, which makes no icon call.
     */
    override fun setToolbarTitle(activity: AlritorActivity) {
        when (index) {
            0 -> {
                activity.setTitleResource(2131952299)
                activity.showMenuIcon()
            }
            1 -> {
                activity.setTitleResource(2131952302)
                activity.showBackIcon()
            }
            2 -> {
                activity.setTitleResource(2131952302)
                activity.showMenuIcon()
            }
            3 -> {
                activity.setTitleResource(2131952304)
                activity.showMenuIcon()
            }
            4 -> {
                activity.setTitleResource(2131952311)
                activity.showBackIcon()
            }
            5 -> {
                activity.setTitleResource(2131952311)
                activity.showBackIcon()
            }
            6 -> {
                activity.setTitleResource(2131952311)
                activity.showBackIcon()
            }
            7 -> {
                activity.setTitleResource(2131952311)
                activity.showMenuIcon()
            }
            8 -> {
                activity.setTitleResource(2131952309)
                activity.showMenuIcon()
            }
            9 -> {
                activity.setTitleResource(2131952310)
                activity.showBackIcon()
            }
            0xa -> {
                activity.setTitleResource(2131952316)
                activity.showMenuIcon()
            }
            0xb -> {
                activity.setTitleResource(2131952317)
                activity.showMenuIcon()
            }
            0xc -> {
                activity.setTitleResource(2131952319)
                activity.showMenuIcon()
            }
            0xd -> {
                activity.setTitleResource(2131952321)
                activity.showMenuIcon()
            }
            0xe -> {
                activity.setTitleResource(2131952306)
                activity.showMenuIcon()
            }
            0xf -> {
                activity.setTitleResource(2131952324)
                activity.showMenuIcon()
            }
            0x10 -> {
                activity.setTitleResource(2131952331)
                activity.showBackIcon()
            }
            0x11 -> {
                activity.setTitleResource(2131952326)
            }
            0x12 -> {
                activity.setTitleResource(2131952332)
                activity.showMenuIcon()
            }
            0x13 -> {
                activity.setTitleResource(2131952333)
                activity.showMenuIcon()
            }
            0x14 -> {
                activity.setTitleResource(2131952303)
                activity.showMenuIcon()
            }
            0x15 -> {
                activity.setTitleResource(2131952334)
                activity.showBackIcon()
            }
            0x16 -> {
                activity.setTitleResource(2131952334)
                activity.showBackIcon()
            }
            0x17 -> {
                activity.setTitleResource(2131952334)
                activity.showMenuIcon()
            }
            // 2131952325 is the same ID passed with every ScheduleListFragment added in
            // addFragments.
            0x18 -> {
                activity.setTitleResource(2131952325)
                activity.showMenuIcon()
                // Removes both saved folder-selection keys from the preferences file named by
                // string 2131953033, opened with mode 0 (Context.MODE_PRIVATE). apply() writes
                // asynchronously, and removing an absent key changes nothing. Because the reset is
                // a side effect of setting the title, any call of setToolbarTitle for index 0x18
                // clears them.
                activity.getSharedPreferences(activity.getString(2131953033), 0)
                    .edit()
                    .remove("selectedFolderId")
                    .remove("selectedModelFolderId")
                    .apply()
            }
            else -> {
                // Uses the same title ID as the TimeAssignmentFragment back-stack entry under
                // 0x10, matching the fragment that the else branch of createFragment builds.
                activity.setTitleResource(2131952331)
                activity.showMenuIcon()
            }
        }
    }
}
