package app.timeclock

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Timelog
import io.realm.Realm
import app.multiselect.MultiselectItem
import app.featureflags.UserSession
import app.realm.equalTo
import app.realm.findAllAsList
import io.realm.kotlin.oneOf

/**
 * Holds the current user's timeclock details for a single schedule.
 */
class ShiftDetailsViewModel : ClockViewModel<MultiselectItem>() {
    /**
     * Returns 0 when there is no schedule, no details yet, or no timelog.
     */
    fun computeTotalSeconds(): Int {
        var totalSeconds = 0
        val schedule = this.schedule ?: return totalSeconds
        val pair = this.detailsLiveData.value
        if (pair != null) {
            val timelog = pair.timelog
            if (timelog != null)
                totalSeconds = timelog.getFinalNumSeconds(schedule)
        }
        return totalSeconds
    }

    /**
     * A Realm instance is opened for this refresh, and every exit path has to close it.
     */
    override fun onRefresh() {
        val realm = Realm.getDefaultInstance()
        val user = UserSession.currentUser ?: run {
            realm.close()
            return
        }
        val schedule = this.schedule ?: run {
            realm.close()
            return
        }
        this.readyLiveData.value = schedule.require_photo_on_clock_events
        val timelog = user.getTimelog(schedule.id, realm)
        // Available photos among the ones attached to the timelog
        val photos = if (timelog != null)
            // Only photos whose available flag is TRUE are kept, limited to the ids attached to
            // the timelog.
            realm.where(FileRecord::class.java).oneOf("id", timelog.allPhotoIds.toTypedArray()).equalTo(FileRecord::available, true).findAllAsList() else
            ArrayList<FileRecord>()
        this.detailsLiveData.value = IndividualTimeclockData(
            user,
            timelog,
            timelog?.getMostRecentAvailablePhoto(realm),
            photos,
            timelog?.getFinalNumSeconds(schedule) ?: 0,
            timelog?.totalLunchSeconds ?: 0,
            timelog?.lunchInProgress ?: false
        )
        this.scheduleLockedLiveData.value = schedule.isScheduleLocked
        realm.close()
    }

    /**
     * The id is ignored, and the single employee photo from the current details is returned.
     */
    override fun getFileRecord(id: Int): FileRecord? {
        return this.detailsLiveData.value?.employeePhoto
    }

    /**
     * The id is ignored, and the timelog from the current details is returned.
     */
    override fun getTimelog(id: Int): Timelog? {
        return this.detailsLiveData.value?.timelog
    }

    val detailsLiveData = MutableLiveData<IndividualTimeclockData>()
    val scheduleLockedLiveData = MutableLiveData<Boolean>()

    /** The page's activity while it is resumed: clock events start the tracking service and open pages through it. */
    private var activity: AlritorActivity? = null

    override fun onResume(owner: LifecycleOwner) {
        activity = (owner as? Fragment)?.activity as? AlritorActivity
        super.onResume(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        activity = null
        super.onPause(owner)
    }

    /** Opens the shift details page of the page's timelog. */
    fun openTimelogDetails(page: IndividualTimeclockData) {
        activity?.let { Timelog.openForUser(page.user, it) }
    }

    /** Clocks the signed-in user in on the schedule, then reloads the page. */
    fun clockIn() {
        val user = detailsLiveData.value?.user ?: UserSession.currentUser ?: return
        clockIn(activity, ClockEventData(user)) { onRefresh() }
    }

    /** Clocks the page's user out (a running lunch is ended first), then reloads the page. */
    fun clockOut(page: IndividualTimeclockData) {
        clockOut(activity, ClockEventData(page.user)) { onRefresh() }
    }

    /** Starts the lunch break on the page's timelog (its lunch start becomes now), then reloads the page. */
    fun startEditing() {
        setTimelogTimestamp(detailsLiveData.value?.timelog)
        onRefresh()
    }

    /**
     * Ends the running lunch of the page's timelog: the time since its start is added to the lunch.
     * [shownSeconds] is the shift time the page showed, which the lunch does not change.
     */
    fun saveStartTime(page: IndividualTimeclockData, shownSeconds: Int) {
        endLunch(page.timelog)
        onRefresh()
    }

    // Under the names the compiled page actions call (TimeclockTicker, TimeclockClickAction).
    fun currentTotalSeconds(): Int = computeTotalSeconds()

    val timeclockState: MutableLiveData<IndividualTimeclockData> get() = detailsLiveData

    /** The shown timelog (the page's lunch total ticks from it). */
    val timelogDetail: Timelog? get() = detailsLiveData.value?.timelog

    /** Starts the lunch break on [timelog] (its lunch start becomes now), then reloads the page. */
    fun setTimelog(timelog: Timelog?) {
        setTimelogTimestamp(timelog)
        onRefresh()
    }
}
