/*
 * Adapts one of several composable screen sections to the two-argument function form. It holds the
 * section's arguments in four generic slots plus a flag, and picks the section by whichDispatcher
 * when invoked. The constructors differ only in parameter order and in which slot gets which
 * value, and the login-page constructor fixes whichDispatcher at 5. On invoke, the first argument
 * must be a Composer and the second an Int. The stored slots are then cast to the types the chosen
 * section expects, passed to it through composer.compose, and Unit is returned.
 */
package app.ui.compose3

import androidx.compose.runtime.Composer
import compose.compose
import app.timeclock.DistanceStatus
import app.schedule3.AllTimeData
import app.schedule3.JobItemData
import app.schedule3.JobItemScheduleFlags
import app.schedule3.ThisScheduleData
import app.jobs.ui.JobData
import app.login.ui.LoginFormState
import app.report.CustomReportPageState
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.ui.job.JobDetailsFragment
import com.alritor.crewtracksandroid.ui.job.JobItemDetailsFragment
import com.alritor.crewtracksandroid.ui.login.LoginActivity
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment

class ComposableSwitchLambda : (Any?, Any?) -> Any? {

    /**
     * Picks the branch of invoke: values 0 to 6 select named sections, and any other value selects
     * the distance status.
     */
    val whichDispatcher: Int
    val first: Any?
    val second: Any?
    val boolParam: Boolean
    val fourth: Any?
    val changedFlags: Int

    constructor(first: Any?, second: Any?, boolParam: Boolean, fourth: Any?, changedFlags: Int,
                whichDispatcher: Int) {
        this.whichDispatcher = whichDispatcher
        this.first = first
        this.second = second
        this.boolParam = boolParam
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    /**
     * Fixes whichDispatcher at 5, so the stored values must match the OrgLoginPage branch of
     * invoke.
     */
    constructor(first: LoginActivity?, boolParam: Boolean, second: LoginFormState?,
                fourth: ((LoginFormState) -> Unit)?, changedFlags: Int) {
        this.whichDispatcher = 5
        this.first = first
        this.boolParam = boolParam
        this.second = second
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    constructor(first: Any?, second: Any?, fourth: Any?, boolParam: Boolean, changedFlags: Int, whichDispatcher: Int) {
        this.whichDispatcher = whichDispatcher
        this.first = first
        this.second = second
        this.fourth = fourth
        this.boolParam = boolParam
        this.changedFlags = changedFlags
    }

    /**
     * first is typed String? here, matching branches 4 and the else branch, where first is read as
     * a nullable String.
     */
    constructor(second: Any?, fourth: Any?, first: String?, boolParam: Boolean, changedFlags: Int,
                whichDispatcher: Int) {
        this.whichDispatcher = whichDispatcher
        this.second = second
        this.fourth = fourth
        this.first = first
        this.boolParam = boolParam
        this.changedFlags = changedFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // The second argument is only checked as an Int and is not otherwise read; a non-Int value
        // fails the cast.
        p2 as Int
        val changedFlags = (changedFlags or 0b1)
        when (whichDispatcher) {

            // Branch 0 is the only one with no receiver object; first, second and fourth must be a
            // String, a String and a (String) -> Unit, or the casts throw.
            0 -> composer.compose { NameSubmissionFields(first as String, second as String, fourth as (String) -> Unit, boolParam) }

            1 -> composer.compose { (first as JobDetailsFragment).JobDetails(second as JobData, boolParam, fourth as Boolean?) }

            2 -> composer.compose { (first as JobItemDetailsFragment).JobItemInfoLayoutShared(second as JobItemData, boolParam, fourth as Boolean?) }

            3 -> composer.compose { (first as JobItemDetailsFragment).thisScheduleSection(second as ThisScheduleData, fourth as JobItemScheduleFlags?, boolParam) }

            // Unlike the other fragment branches, the receiver comes from second here, and first
            // carries the nullable String.
            4 -> composer.compose { (second as JobItemDetailsFragment).allTimeSection(fourth as AllTimeData, first as String?, boolParam) }

            5 -> composer.compose { (first as LoginActivity).OrgLoginPage(boolParam, second as LoginFormState, fourth as (LoginFormState) -> Unit) }

            // Branch 6 is the last numbered case; any other whichDispatcher, such as 9 or -1,
            // reaches the else branch, which renders DistanceStatus with second as the geofence
            // state.
            6 -> composer.compose { (first as CustomReportFragment).renderJobList(second as List<app.report.JobListItem>, boolParam, fourth as CustomReportPageState) }

            else -> composer.compose { DistanceStatus(second as Timelog.GeofenceState, fourth as Double?, first as String?, boolParam) }

        }
        // Unit is returned whichever branch ran, so callers get no value back from the function.
        return Unit
    }

}
