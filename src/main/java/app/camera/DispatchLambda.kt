// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera

import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.schedule.ui.ScheduleFormState
import app.schedule.ui.ScheduleLoadingState
import app.ui2.CoordinatesLabel
import app.ui2.ImageFromUri
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import java.util.Date

/**
 * Carries four untyped argument slots and a case number so that unrelated composables can share
 * one restartable body. Each case casts the slots back to the types its target takes, so callers
 * must fill the slots in the order that case expects, or the cast throws a ClassCastException.
 */
class DispatchLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val changedFlags: Int,
    private val caseIndex: Int,
) : (Composer, Int) -> Unit {

    /**
     * The caller's changed argument is not used; every case forwards the stored flags with bit 0
     * set.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            0 -> {
                // Case 0 takes the state, the captured bitmap, an optional session and the
                // activity, in that order.
                val cameraState = first as CameraState
                val bitmap = second as Bitmap
                val activity = fourth as AppCompatActivity
                PhotoPreview(cameraState, bitmap, third as CameraSession?, activity, composer, updateChangedFlags(changedFlags or 1))
            }
            1 -> {
                // Each slot is cast to a nullable type, so any of them may be null here.
                CoordinatesLabel(
                    first as String?,
                    second as Coordinates?,
                    third as Modifier?,
                    fourth as String?,
                    composer,
                    updateChangedFlags(changedFlags or 1)
                )
            }
            2 -> {
                // The third and fourth slots hold the composable bodies passed to ImageFromUri,
                // and their casts do not allow null.
                val imageBlock = third as ComposableLambda
                val placeholderBlock = fourth as ComposableLambda
                ImageFromUri(first as Uri?, second as Point?, imageBlock, placeholderBlock, composer, updateChangedFlags(changedFlags or 1))
            }
            3 -> {
                val page = first as NotesPage
                val author = second as String
                // AuthorLine here and ScheduleList in case 4 are members of the object in the
                // first slot, so that object is the receiver rather than an argument.
                page.AuthorLine(author, third as Date?, fourth as Modifier?, composer, updateChangedFlags(changedFlags or 1))
            }
            4 -> {
                val fragment = first as ScheduleListFragment
                val currentSchedules = second as List<*>
                val orgSettings = third as ScheduleFormState
                val scheduleLoadingState = fourth as ScheduleLoadingState
                fragment.ScheduleList(currentSchedules, orgSettings, scheduleLoadingState, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                val fragment = first as ShiftDetailsListFragment
                val modifier = fourth as Modifier
                // This branch covers every caseIndex from 5 upward; the two totals may be null,
                // but the modifier may not.
                fragment.ShiftTotals(second as Int?, third as Int?, modifier, composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
