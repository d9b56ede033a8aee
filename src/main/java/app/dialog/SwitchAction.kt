// The map listener case (else) builds maps-compose's internal MapClickListenerNode, as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import app.actions.LocationProvider
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import app.theme.ButtonLabels
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobItemStatus
import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import com.alritor.crewtracksandroid.ui.notes.NotesPage
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import com.alritor.crewtracksandroid.ui.timeclock.EmployeeTimeclockFragment
import com.alritor.crewtracksandroid.ui.timeclock.TimeclockFragment
import app.jobs.ui.JobStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.schedule.ui.JobItemDisplayData
import app.schedule.ui.Schedule2
import app.schedule.ui.UnfinishedScheduleListDialog
import app.theme.DisabledHelpRegistry
import app.featureflags.AppState
import app.timeclock.GeofenceShiftData
import app.timeclock.IndividualTimeclockData
import com.google.maps.android.compose.MapApplier
import com.google.maps.android.compose.MapClickListenerNode

/**
 * Zero-argument action whose behaviour is chosen by an integer case. Each case casts the three
 * captured slots to the types it needs, so callers must pass values of exactly those types, or
 * invoke throws ClassCastException.
 */
class SwitchAction : () -> Any
{
	// Selects the branch in invoke; any value outside 0 to 17 takes the map listener branch.
	private val caseId: Int
	// The meaning of this slot and the next two depends on caseId, so one slot holds different
	// types in different cases.
	private val firstCaptured: Any?
	private val secondCaptured: Any?
	private val thirdCaptured: Any?
	constructor(id: Int, a: Any?, b: Any?, c: Any?) { caseId = id ; firstCaptured = a ; secondCaptured = b ; thirdCaptured = c }

	// Runs the action selected by caseId; every case returns Unit except the map listener case
	override fun invoke(): Any
	{
		// Only the map branch returns early; every numbered branch falls through to return Unit.
		when (caseId)
		{
			17 ->
			{
				// The schedule is stored in AppState before the page reload, and the callback in
				// the third slot runs last.
				AppState.setSelectedSchedule((firstCaptured as Schedule))
				(secondCaptured as AlritorActivity).reloadPage()
				(thirdCaptured as () -> Any?).invoke()
			}
			16 ->
			{
				val enabled = (firstCaptured as (State<Boolean>)).value
				val message = secondCaptured as (ButtonLabels?)
				val focusRequester = (thirdCaptured as (FocusRequester))
				// When disabled, a non-null help message goes to the registered callback, and
				// IllegalStateException is thrown if none is registered. A disabled button with a
				// null message does nothing, and an enabled one moves focus instead.
				if (enabled == false)
				{
					if (message != null)
						(DisabledHelpRegistry.showCallback
							?: throw IllegalStateException("showDisabledHelpMessageCallback not registered")) .invoke(message)
				}
				else
					focusRequester.requestFocus()
			}
			15 ->
			{
				val enabled = (firstCaptured as (State<Boolean>)).value
				val clicked = secondCaptured as (() -> Any?)
				val message = (thirdCaptured as (ButtonLabels?))
				// Same disabled-help rule as case 16, but the enabled path runs the click callback
				// instead of moving focus.
				if (enabled)
					clicked.invoke()
				else if (message != null)
					(DisabledHelpRegistry.showCallback
						?: throw IllegalStateException("showDisabledHelpMessageCallback not registered")).invoke(message)
			}
			14 ->
			{
				val schedule = (firstCaptured as (Schedule))
				val fragment = (secondCaptured as (TimeclockFragment))
				val user = (thirdCaptured as (User))
				// Start and end of the manual timelog share one timestamp; user.id must be
				// non-null or the !! throws.
				val now = schedule.getNowOnScheduleDate()
				fragment.model.addManualTimelog(user.id!!, now, now)
				fragment.alritorActivity().showMessage(2131952327)
			}
			13 ->
			{
				val fragment = (secondCaptured as (TimeclockFragment))
				val schedule = (thirdCaptured as (Schedule))
				val selections = 	(firstCaptured as (List<User>))
				// Previous state is cleared first, each selected user gets a timelog with
				// identical start and end, and onScheduleLoaded runs only after all are added. An
				// empty selection still clears, reloads and shows the message.
				fragment.model.clearState()
				val now = schedule.getNowOnScheduleDate()
				for (user in selections)
					fragment.model.addManualTimelog(user.id!!, now, now)
				fragment.model.onScheduleLoaded()
				fragment.alritorActivity().showMessage(2131952327)
			}
			12 ->
			{
				val geofenceShiftData = (thirdCaptured as (GeofenceShiftData))
				// Opens the map at the coordinates, labelled with the job name from the shift
				// data.
				LocationProvider.openGoogleMaps(firstCaptured as (Context), secondCaptured as (Coordinates), geofenceShiftData.jobName)
			}
			11 ->
			{
				val individualTimeclockData = 	(secondCaptured as IndividualTimeclockData)
				val shiftSeconds = (thirdCaptured as (MutableState<Int>))
				(firstCaptured as (EmployeeTimeclockFragment)).model.endLunch(individualTimeclockData.timelog)
				// Total seconds are recomputed only after lunch is ended and written into the
				// state, so observers of shiftSeconds see the new value.
				val newShiftSeconds = (firstCaptured as (EmployeeTimeclockFragment)).model.computeTotalSeconds()
				shiftSeconds.value = newShiftSeconds
			}
			// A null dialog is skipped, but the chosen schedule is still passed to the callback
			// after any dismissal.
			10 ->
			{
				(firstCaptured as (UnfinishedScheduleListDialog?))?.dismiss()
				(thirdCaptured as (Any?) -> Any?).invoke(secondCaptured as (Schedule2))
			}
			9 ->
			{
				val schedule = secondCaptured as Schedule2
				val item = thirdCaptured as JobItemDisplayData
				val bundle = Bundle()
				// The bundle carries the item's model id as phase_id and sets all_time_tab before
				// both go to the schedule click handler with the resource id.
				bundle.putInt("phase_id", item.model.id)
				bundle.putBoolean("all_time_tab", true)
				(firstCaptured as (ScheduleListFragment)).workOnScheduleClicked(
					schedule, 2131952308, bundle)
			}
			8 ->
			{
				val fragment = firstCaptured as CustomReportFragment
				val replacement = secondCaptured as String
				val desired = (thirdCaptured as MutableState<String?>)
				if (fragment.webView != null)
				{
					// Loads only when a web view exists and the URL differs from the recorded one:
					// recorded "a" with replacement "a" skips, replacement "b" records and loads
					// "b".
					if (desired.value != replacement)
					{
						desired.value = replacement
						fragment.webView!!.loadUrl(replacement)							// Load based on current data
					}
				}
			}
			// Forwards the note and its job to the notes page's photo flow.
			7 ->
			{
				(firstCaptured as (NotesPage)).takePhotoForNote(secondCaptured as Note, thirdCaptured as (Job))
			}
			6 ->
			{
				(firstCaptured as (JobStatusListener?))?.statusState?.apply {
					// Flips the flag rather than setting it, so every call changes its value; the
					// scroll to the top runs in a separate coroutine.
					loadingFlag.value = !loadingFlag.value
				}
				(secondCaptured as (CoroutineScope)).launch { (thirdCaptured as LazyListState).animateScrollToItem(0) }
			}
			// The scroll to item 1 finishes before the flag becomes true, because both steps run
			// in order inside one coroutine.
			5 ->
			{
				(firstCaptured as (CoroutineScope)).launch {
					(secondCaptured as LazyListState).animateScrollToItem(
						1, 0)
					(thirdCaptured as MutableState<Boolean?>).value =
						true
				}
			}
			// Converts the status order to a zero-based index, e.g. order 3 stores 2, then passes
			// the status to the callback.
			4 ->
			{
				(firstCaptured as MutableState<Int>).value = (secondCaptured as JobStatus.Details).status.order - 1
				(thirdCaptured as (Any?) -> Any?).invoke((secondCaptured as JobStatus.Details).status)
			}
			// Same as case 4, for job item statuses.
			3 ->
			{
				(firstCaptured as MutableState<Int>).value = (secondCaptured as JobItemStatus.Details).status.order - 1
				(thirdCaptured as (Any?) -> Any?).invoke((secondCaptured as JobItemStatus.Details).status)
			}
			// The target page is read from the state when the coroutine runs, not when the action
			// is built, and is scrolled to with zero offset.
			2 ->
			{
				(firstCaptured as (CoroutineScope)).launch { (secondCaptured as (PagerState)).scrollToPage(
					(thirdCaptured as MutableState<Int>).value, pageOffsetFraction = 0F)
				}
			}
			// ScrollToNextPage is built from the pager state and file list inside the launched
			// coroutine and invoked there.
			1 ->
				(thirdCaptured as CoroutineScope).launch { ScrollToNextPage(
					secondCaptured as (PagerState), firstCaptured as List<FileRecord>).invoke(
				) }
			0 ->
			{
				val pages = firstCaptured as (List<*>)
				val pagerState = secondCaptured as PagerState
				// getOrNull gives null when the current page is past the list end, e.g. page 3 of
				// a 3-item list, and then nothing is invoked; the callback slot may also be null.
				val desiredFile = pages.getOrNull(pagerState.currentPage) as (FileRecord?)
				if (desiredFile != null)
					(thirdCaptured as ((Any?) -> Any?)?)?.invoke(desiredFile)
			}
			else -> return MapClickListenerNode((firstCaptured as MapApplier).map, secondCaptured as (Any?, Any?) -> Unit, thirdCaptured as Any)
		} ; return Unit
	}

	// Case 10 shortcut: dialog, option and callback go into the first, second and third slots.
	constructor(l0Dialog: UnfinishedScheduleListDialog, callback: (Any?) -> Any?, option: Schedule2)
			: this(10, l0Dialog, option, callback)
	// Case 13 shortcut: users, fragment and schedule are reordered into the first, second and
	// third slots.
	constructor(fragment: TimeclockFragment, schedule: Schedule, selectedUsers: ArrayList<User>)
			: this(13, selectedUsers, fragment, schedule)
	// Case 1 shortcut: pages, pager state and scope go into the first, second and third slots.
	constructor(scope: CoroutineScope, pagerState: PagerState, pages: List<*>)
			: this(1, pages, pagerState, scope)

}
