/*
 * Gathers the values for one timeclock row: photo key, display name, shift status, lunch flag, the
 * running total from the shared time map, and the selection. It also binds three click handlers to
 * the fragment. The fragment does the drawing, so this class only collects values and wires
 * actions.
 */
package app.timeclock

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import compose.compose
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment

// LazyColumn item content (Function4<LazyItemScope, Int, Composer, Int, Unit>) for
// one timeclock row: renders entries[index] through the fragment, then a divider.
internal class TimeclockLazyItem2(
    private val entries: List<TimeclockDataRow>,
    private val fragment: TimeclockFragment,
    private val canEdit: Boolean,
    private val timeDataById: Map<Int, TimeData>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) = composer.compose {
        // index must lie within entries. An out-of-range index throws.
        val item = entries[index]
        val photoFsKey = item.activePhoto?.fs_key
        val userName = item.user.display_name
        val shiftStatus = item.timelog?.status
        // This is null when the row has no timelog or when the map has no entry for its id.
        val totalTime = item.timelog?.id?.let { timeDataById[it]?.totalTime }
        val selected = item.isSelected

        // Latest item state for the unlock action.
        val itemRef = rememberUpdatedState(item)

        val onPhotoTaskClicked = PhotoViewerClickHandler(canEdit, fragment)
        // The unlock action is given the updated state, so it sees the latest row even after this
        // row recomposes with new data.
        val onUnlockClicked = ShiftUnlockAction(fragment, index, itemRef as androidx.compose.runtime.MutableState<TimeclockDataRow>)
        val onScheduleUnlockClicked = ScheduleUnlockAction(fragment, index)

        fragment.renderEmployeeRow(
            photoFsKey,
            userName,
            shiftStatus,
            item.lunchInProgress,
            totalTime,
            canEdit,
            selected,
            onPhotoTaskClicked,
            onUnlockClicked,
            onScheduleUnlockClicked,
        )
        HorizontalDivider()
    }
}
