/*
 * Shows the selected schedule's day info in a dialog. When shown, it reads the selected schedule
 * and the session's organization, looks up the assigned foreman, supervisor and crew in Realm by
 * id, and copies their text into plain fields. The layouts read those fields through getters that
 * turn null into an empty string. Until onShown runs, the fields keep their defaults: scheduleId
 * is 0 and the text fields are null. A feature flag chooses which layout Content draws.
 */
package app.navdrawer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose2.stackedPanel
import app.ui2.DialogFooter
import app.ui2.DialogScaffold
import app.ui2.DialogHeader
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Crew
import com.alritor.crewtracksandroid.models.User
import app.featureflags.AppState
import app.featureflags.UserSession
import app.theme.ThemeColors
import io.realm.Realm
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import ui.dialog.DialogExtensions
import app.util2.findFirstOrNull

class ScheduleInfoDialog : DialogExtensions() {

    override fun getTag(): String = tag

    private val tag = "ScheduleInfoDialog"

    internal var scheduleId: Int? = 0
    /**
     * Each text field stays null when its id is unset or no matching row exists.
     */
    internal var dateText: String? = null
    internal var foremanDisplayName: String? = null
    internal var supervisorDisplayName: String? = null
    internal var foremanName: String? = null
    internal var supervisorName: String? = null
    internal var crewName: String? = null
    internal var workDescription: String? = null

    // The names the dialog's layouts read: the date text and the organization's titles
    internal val scheduleDate: String get() = dateText ?: ""
    internal val crewLeadTitle: String get() = foremanName ?: ""
    internal val supervisorTitle: String get() = supervisorName ?: ""

    override fun onShown() {
        // With no selected schedule, the dialog closes before any Realm instance is opened, so
        // there is nothing to close on this path.
        val schedule = AppState.selectedSchedule ?: run {
            dismiss()
            return
        }

        // The Realm instance opened here is closed before this method returns.
        val realm = Realm.getDefaultInstance()!!

        // Each lookup runs only when the schedule has an id for that role. It yields null both for
        // a null id and for a missing row, and the result is cast to the nullable type.
        val foreman = schedule.assigned_foreman?.let {
            realm.where(User::class.java).equalTo("id", it).findFirstOrNull()
                ?.also { found -> found.load() }
        } as User?
        val supervisor = schedule.assigned_supervisor?.let {
            realm.where(User::class.java).equalTo("id", it).findFirstOrNull()
                ?.also { found -> found.load() }
        } as User?
        val crew = schedule.assigned_crew?.let {
            realm.where(Crew::class.java).equalTo("id", it).findFirstOrNull()
                ?.also { found -> found.load() }
        } as Crew?
        val organization = UserSession.organization ?: run {
            // This early return skips the close at the end, so the Realm is closed here by hand.
            realm.close()
            dismiss()
            return
        }

        scheduleId = schedule.id
        val format = SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        // Formatting in UTC fixes the shown day to the stored date's UTC calendar day, whatever
        // the device's time zone. The month name follows the default locale.
        format.timeZone = TimeZone.getTimeZone("UTC")
        dateText = format.format(schedule.date)
        foremanDisplayName = foreman?.display_name
        supervisorDisplayName = supervisor?.display_name
        foremanName = organization.foreman_name
        supervisorName = organization.supervisor_name
        crewName = crew?.crew_name
        workDescription = schedule.work_description
        // Closing comes after every field is filled, and the fields hold only strings and an Int
        // taken from the Realm objects.
        realm.close()
    }

    @Composable
    fun InfoRow(
        value: String,
        labelRes: Int,
        vararg labelArgs: String
    ) {
        // The two equal weights give the label and the value half the row width each, and
        // labelArgs fill the label resource's format arguments.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(labelRes, *labelArgs), Modifier.weight(1f), fontWeight = FontWeight.Bold)
            Text(value, Modifier.weight(1f))
        }
    }

    @Composable
    override fun Content(scale: Float, offset: Float) {
        // Both layouts share the same title and close by calling dismiss().
        if (FeatureFlag.newDialogLayout.value) {
            DialogScaffold(
                title = stringResource(R.string.ui_schedule_day_info),
                onClose = { dismiss() },
                content = { },
                footer = { },
                horizontalPadding = PaddingValues(16.dp)
            )
        } else {
            Column(
                Modifier
                    .clip(RoundedCornerShape(6.dp))
                    .background(ThemeColors.dialogBackground),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                DialogHeader(stringResource(R.string.ui_schedule_day_info), onClose = { dismiss() })
                stackedPanel(contentPadding = PaddingValues(16.dp)) {

                }
                DialogFooter {

                }
            }
        }
    }
}
