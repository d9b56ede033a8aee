/*
 * Renders a mass time-allocation page as one lazy list of user rows followed by job item rows,
 * with an auto-allocate button beside it. The screen is driven by the view model's result
 * LiveData: composition reads it as state, while the click handlers read its current value
 * directly. Tapping a job item opens the allocation dialog when the phase is editable and the
 * phase's not-editable dialog otherwise. On start, the fragment leaves for the history screen
 * unless it was given a non-empty user id list.
 */
package com.alritor.crewtracksandroid.ui.timeAssignment

import androidx.lifecycle.ViewModel
import android.os.Bundle
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.viewModels
import app.schedule2.AutoAllocateButton
import app.schedule2.MassAllocationJobItemData
import app.schedule2.JobItemRow
import app.schedule2.AllocationDialogFragment
import app.schedule2.JobItemsFooter
import app.schedule2.JobItemsHeader
import app.schedule2.MassAllocationData
import app.schedule2.ScheduleViewModel
import app.schedule2.UserListHeader
import app.schedule2.UserRow
import app.schedule2.UserTimeInfo
import app.ui.compose.AlritorPageFragment
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.Schedule
import app.dialog.MessageDialogFragment
import app.picker.JobPhaseMultiselectDialog
import layout.CrewtracksScaffold

class MassTimeAssignmentFragment : AlritorPageFragment() {
    override val model: ScheduleViewModel by viewModels(factoryProducer = { defaultViewModelProviderFactory })

    @Composable
    override fun renderContent() {
        // The empty MassAllocationData default lets the first composition run before the LiveData
        // emits; its empty job list also brings up the footer.
        val data = model.result.observeAsState(MassAllocationData()).value
        renderContent(data)
    }

    @Composable
    fun renderContent(data: MassAllocationData) {
        CrewtracksScaffold(Modifier.fillMaxSize()) {
            // Users come first, so the sticky job items header pins only once the user rows have
            // scrolled past.
            LazyColumn {
                userList(data)
                jobItemList(data)
            }
            AutoAllocateButton(onClick = { onAutoAllocateClicked() })
        }
    }

    private fun LazyListScope.userList(data: MassAllocationData) {
        item { UserListHeader() }
        items(data.users) { user ->
            UserRow(user, data)
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    private fun LazyListScope.jobItemList(data: MassAllocationData) {
        // stickyHeader needs the ExperimentalFoundationApi opt-in declared on this function.
        stickyHeader { JobItemsHeader() }
        items(data.jobItems) { jobItem ->
            JobItemRow(jobItem, onClick = { onJobItemSelected(jobItem) })
        }
        // Footer for loading, error and empty states
        if (data.isLoading || data.hasError || data.jobItems.isEmpty()) {
            // The footer is added at most once, even when several conditions hold; for example, a
            // finished load with no job items and no error still shows it with its add action.
            item {
                JobItemsFooter(data, onAddJobItems = { onAddJobItemsClicked() })
            }
        }
    }

    internal fun onAddJobItemsClicked() {
        JobPhaseMultiselectDialog(ctActivity).show(ctActivity)
    }

    internal fun onAutoAllocateClicked() {
        // Only the first job item is offered; a null result or an empty job list makes the tap do
        // nothing.
        val jobItem = model.result.value?.jobItems?.firstOrNull() ?: return
        val title = getString(2131951739)
        val message = getString(2131951738, jobItem.jobName, jobItem.phaseName)
        val dialog = MessageDialogFragment(title, message, TextAlign.Center)
        dialog.setPositiveButton {
            text = getString(2131951887)
            // Only the positive button calls the model; the neutral button sets text alone.
            onClick = { model.autoAllocate(jobItem) }
        }
        dialog.setNeutralButton {
            text = getString(2131951768)
        }
        dialog.showDialog()
    }

    private fun onJobItemSelected(jobItem: MassAllocationJobItemData) {
        // Any state other than EDITABLE goes to the phase's own dialog along with the activity's
        // Realm.
        if (jobItem.editableState != Phase.EditableState.EDITABLE) {
            val activity = ctActivity
            jobItem.phase.showNotEditableDialog(activity, jobItem.editableState, ctActivity.getRealm())
        } else {
            val minimumHours = model.minimumHours
            val maximumHours = model.maximumHours
            // associate keeps the last entry when a userId repeats; a null result gives an empty
            // map.
            val userTimeInfo = model.result.value?.users?.associate {
                it.userId to UserTimeInfo(it.workedSeconds, it.allocatedSeconds)
            } ?: emptyMap()
            // A job item with no recorded allocations starts from an empty map.
            val secondsAllocatedPerUser = model.allocatedSecondsPerJobItem[jobItem.id] ?: LinkedHashMap()
            val activity = ctActivity
            // A null result stops here, so no dialog opens without a user list.
            val users = model.result.value?.users ?: return
            AllocationDialogFragment(
                activity,
                ArrayList(users.map { it.user }),
                jobItem.job,
                jobItem.phase,
                minimumHours,
                maximumHours,
                jobItem.secondsAllocated,
                userTimeInfo,
                secondsAllocatedPerUser,
                app.materials.ui.ActionDispatcher(this, 6) as (Phase, Int) -> Unit
            ).show(ctActivity)
        }
    }

    override fun isScheduleValid(schedule: Schedule?): Boolean {
        // A null schedule, or a disabled time-assignment feature, makes the schedule invalid.
        return (schedule?.timeAssignmentFeatureEnabled == true)
    }
    
    override fun onStart() {
        super.onStart()
        
        // Validate fragment arguments on start
        arguments?.getIntegerArrayList("user_ids")?.let { userIds ->
            if (userIds.isEmpty()) {
                evacuateTo(R.id.history)
            }
        } ?: run {
            evacuateTo(R.id.history)
        }
    }

    /** A tap on a job item's row (the compiled row of MassAssignmentRowContent): as onJobItemSelected. */
    fun onJobItemClicked(jobItem: MassAllocationJobItemData) = onJobItemSelected(jobItem)
}
