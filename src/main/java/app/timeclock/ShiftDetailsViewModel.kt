package app.timeclock

import androidx.lifecycle.MutableLiveData
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Timelog
import io.realm.Realm
import app.multiselect.MultiselectItem
import app.featureflags.UserSession
import app.realm.equalTo
import app.realm.findAllToList
import app.realm.whereIn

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
            realm.where(FileRecord::class.java).whereIn("id", timelog.allPhotoIds.toTypedArray()).equalTo(FileRecord::available, true).findAllToList() else
            ArrayList<FileRecord>()
        this.detailsLiveData.value = IndividualTimeclockData(
            user,
            timelog,
            timelog?.getMostRecentAvailablePhoto(realm),
            photos,
            this.computeTotalSeconds(),
            this.detailsLiveData.value?.timelog?.totalLunchSeconds ?: 0,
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
}
