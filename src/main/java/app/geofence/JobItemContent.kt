/*
 * Draws one row of a lazy job list: for the job at the given index it renders the job item
 * followed by a horizontal divider. Taps are wired through SelectOrWarnAction, which receives the
 * job, the AddJobItemGeofenceDialog and the requirement settings.
 */
package app.geofence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.models.User

class JobItemContent(
    private val jobs: List<GeofenceJobData>,
    private val geofenceRequirement: User.GeofenceRequirement,
    private val explanationShown: Boolean,
    private val isSelectable: Boolean,
    private val onAction: AddJobItemGeofenceDialog,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller's flags say nothing about the scope, asks the composer and records 4 if
        // it changed or 2 if not; the index check below does the same with 32 and 16.
        if ((changed and 0xe) == 0) {
            dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips the item when neither the scope nor the index changed.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val job = jobs[index]
            composer.startReplaceableGroup(1265697007)
            // The icon shows only for Selectable and OutsideWarn jobs; OutsideError,
            // GeofenceDisabled and NotFieldEditable rows have none.
            val showIcon = job.selectableState == FieldEditState.Selectable || job.selectableState == FieldEditState.OutsideWarn
            renderJobItem(
                job,
                geofenceRequirement,
                explanationShown,
                isSelectable,
                null,
                0f,
                0,
                showIcon,
                true,
                SelectOrWarnAction(
                    job,
                    onAction,
                    geofenceRequirement,
                    explanationShown,
                ),
                composer,
                100663304,
                112,
            )
            HorizontalDivider(null, 0L, 0f, composer, 0, 7)
            composer.endReplaceableGroup()
        }
    }
}
