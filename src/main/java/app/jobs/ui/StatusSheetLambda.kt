/*
 * Holds every argument for one of two StatusPanels renderers and makes the call when composed.
 * caseIndex 0 renders phase statuses, with item taken as a Phase and activeStatus as a
 * JobItemStatus. Any other value renders job statuses, with a Job and a JobStatus. Both branches
 * pass the stored flags through, with the lowest bit of changedFlags forced on.
 */
package app.jobs.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.Phase
import io.realm.RealmObject
import ui.dialog.SelectionState

internal class StatusSheetLambda(
    private val item: RealmObject,
    private val activeStatus: RealmObject,
    private val detailsList: List<*>,
    private val fragmentManager: FragmentManager?,
    private val statusFlow: SelectionState?,
    private val changeCallback: Function1<Any?, Any?>,
    private val modifier: Modifier,
    private val isEditable: Boolean,
    private val showDetails: Boolean,
    private val isReadOnly: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val caseIndex: Int,
) : (Composer, Int) -> Unit {
    /**
     * changedFlags or 1 sets only the lowest bit. For example, a stored 6 reaches the renderer as
     * 7, while a stored 7 stays 7.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (caseIndex) {
            // The stored types must fit the branch: a Job given with caseIndex 0, or a Phase given
            // with any other index, fails its cast at runtime.
            0 -> StatusPanels.showPhaseStatuses(
                phase = item as Phase,
                activeStatus = activeStatus as JobItemStatus,
                statuses = detailsList,
                fragmentManager = fragmentManager,
                statusFlow = statusFlow,
                changeCallback = changeCallback,
                modifier = modifier,
                isEditable = isEditable,
                showDetails = showDetails,
                isReadOnly = isReadOnly,
                composer = composer,
                changedFlags = changedFlags or 1,
                defaultFlags = defaultFlags,
            )

            else -> StatusPanels.showJobStatuses(
                containerItem = item as Job,
                activeStatus = activeStatus as JobStatus,
                statuses = detailsList,
                fragmentManager = fragmentManager,
                statusFlow = statusFlow,
                callbacks = changeCallback,
                modifier = modifier,
                isEditable = isEditable,
                showDetails = showDetails,
                isReadOnly = isReadOnly,
                composer = composer,
                changedFlags = changedFlags or 1,
                defaultFlags = defaultFlags,
            )
        }
    }
}
