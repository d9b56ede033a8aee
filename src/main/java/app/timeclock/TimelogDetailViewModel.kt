/*
 * Backs the detail view of one timelog. refreshData reads the schedule, the timelog, its user and
 * the signed-in viewer, then publishes them into LiveData fields that the view observes. Each edit
 * opens a Realm transaction, writes through the timelog and commits. The lunch-button and injury
 * edits then call refreshData. refreshData returns early, leaving every field unchanged, if any of
 * those four values is missing.
 */
package app.timeclock

import androidx.lifecycle.MutableLiveData
import app.sync.ModelInstanceTracker
import app.ui.compose.ScheduleViewModel
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import app.featureflags.UserSession
import app.util2.findFirstOrNull
import io.realm.kotlin.oneOf
import app.util2.findAllList
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TimelogDetailViewModel(val timelogId: Int) : ScheduleViewModel() {
    val timelogSource = ModelInstanceTracker(Timelog::class, timelogId)

    val detail = MutableLiveData<ShiftDetailsItemData>()
    val scheduleLocked = MutableLiveData(false)
    val canEditTime = MutableLiveData(false)
    val canEditInjured = MutableLiveData(false)
    val lunchState = MutableLiveData(Schedule.LunchEditableState.Disabled)

    override fun refreshData() {
        val sched = schedule ?: return
        val timelog = realm.where(Timelog::class.java).equalTo("id", timelogId).findFirstOrNull() ?: return
        val user = realm.where(User::class.java).equalTo("id", timelog.user_id).findFirstOrNull() ?: return
        val viewer = UserSession.user ?: return
        // Photo captions use this format on clock_in or clock_out, which hold epoch seconds and
        // are multiplied by 1000 for Date. A missing time gives an empty caption, and only
        // available files among the timelog's photo ids are listed.
        val timeFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        // Photo type 0 belongs to the clock-in, any other type to the clock-out
        val photos = realm.where(FileRecord::class.java).oneOf("id", timelog.allPhotoIds.toTypedArray()).equalTo("available", true).findAllList().map { TimelogPhotoData(it, user.display_name, (if(it.type == 0) timelog.clock_in else timelog.clock_out)?.let { timeFormat.format(Date(it.toLong()*1000)) } ?: "", it.type == 0) }.sortedCopy()
        scheduleLocked.value = sched.isScheduleLocked
        canEditTime.value = timelog.canEditTime(sched, viewer)
        canEditInjured.value = timelog.canEditInjured(sched, viewer)
        lunchState.value = sched.getLunchEditableState()
        // Worked seconds come from the schedule-aware total, while lunch seconds come from the
        // timelog alone.
        detail.value = ShiftDetailsItemData(timelog, user.display_name, timelog.getFinalNumSeconds(sched), timelog.getTotalLunchSeconds(), photos)
    }

    /**
     * The lunch button (inProgress true) starts a lunch when none is running; otherwise the running
     * lunch ends and its length is added to the shift's lunch.
     */
    fun updateLunch(data: ShiftDetailsItemData, inProgress: Boolean) {
        realm.beginTransaction()
        // The lunch start is stored as whole epoch seconds in an Int, the same unit that
        // refreshData reads for clock times.
        if (inProgress && data.timelog.lunch_start == null) data.timelog.update(realm, Timelog::lunch_start, (System.currentTimeMillis() / 1000).toInt())
        else data.timelog.endLunchInProgress(realm)
        realm.commitTransaction()
        refreshData()
    }

    /** The injury row answers the shift's injury question: yes when it was not yes before. */
    fun updateInjury(timelog: Timelog) {
        realm.beginTransaction()
        // A null injury counts as not yes, so null and false both become true, and true becomes
        // false.
        timelog.update(realm, Timelog::injury, timelog.injury != true)
        realm.commitTransaction()
        refreshData()
    }

    /**
     * This edit does not call refreshData, so observers see the new lunch only after a later
     * refresh. An unknown id opens no transaction and writes nothing.
     */
    fun updateLunch(lunch: Int, timelogId: Int) {
        val timelog = realm.where(Timelog::class.java).equalTo("id", timelogId).findFirstOrNull()
        if (timelog != null) {
            realm.beginTransaction()
            timelog.setLunch(realm, lunch)
            realm.commitTransaction()
        }
    }
}
