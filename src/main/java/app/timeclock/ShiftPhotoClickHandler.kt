/*
 * Captures the arguments for the fragment's TimelogCard composable so it can be called later as a
 * function of (Composer, Int).
 */
package app.timeclock

import androidx.compose.runtime.Composer
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment

/** Recomposes [ShiftDetailsListFragment.TimelogCard] with the captured arguments. */
class ShiftPhotoClickHandler(
    val fragment: ShiftDetailsListFragment,
    val clockInFlag: Boolean,
    val clockOutFlag: Boolean,
    val position: Int,
    val timelog: Timelog,
    val photoRecord: FileRecord?,
    val signatureRecord: FileRecord?,
    val onPhotoClick: (FileRecord) -> Unit,
    val geofenceState: Timelog.GeofenceState,
    val changed: Int
) : (Composer, Int) -> Unit {

    /**
     * The captured changed value is passed with its lowest bit set, so 6 becomes 7, while an odd
     * value stays as it is.
     */
    override operator fun invoke(composer: Composer, changedFlags: Int) =
        fragment.TimelogCard(
            clockInFlag, clockOutFlag, position, timelog,
            photoRecord, signatureRecord, onPhotoClick,
            geofenceState, composer, changed or 1
        )
}
