/*
 * Builds the allocation screen as a column with a multiselect header section, a scrolling list of
 * employee rows, and a footer. One selection state is shared by the header and every row, so a
 * long-press toggle in the list is seen by the header. `addJobsAllowed` acts as a mode switch: it
 * hides the header, picks the header labels, shows the add button under the list, and is passed
 * negated to the footer.
 */
package app.schedule2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.models.SchedulesUser
import common.MultiselectFooter
import components.ScreenSetup
import components.CtButtonColumn
import header.DefaultHeaderState
import app.multiselect.MultiselectHeaderViewModel
import app.multiselect.MultiselectSection.showSection
import app.theme.ButtonLabels

/**
 * Sample rows; the third leaves its numeric and optional fields null.
 */
private val previewData = listOf(
	ScheduleUserDataRow(
		1,
		false,
		SchedulesUser(),
		"George Foreman",
		null,
		28800,
		240 * 60,
		false,
		true,
		true,
		listOf()
	),
	ScheduleUserDataRow(
		1,
		true,
		SchedulesUser(),
		"Bob Supervisor",
		null,
		28800,
		0 * 60,
		false,
		false,
		true,
		listOf()
	),
	ScheduleUserDataRow(
		1,
		false,
		SchedulesUser(),
		"George Foreman",
		null,
		null,
		null,
		false,
		null,
		true,
		listOf()
	),
)
@Composable
fun AllocationContent(
	selectionState: EmployeeListSelection?,
	data: List<ScheduleUserDataRow>,
	allowSelection: Boolean,
	selectEnabled: Boolean,
	autoAllocateAvailable: Boolean,
	addJobsAllowed: Boolean,
	onSelect: (ScheduleUserDataRow) -> Unit,
	add: () -> Unit,
	autoAllocate: () -> Unit,
	modifier: Modifier
)
{
	// One item per data row, then one trailing item, so the buttons scroll with the list and come
	// after the last row.
	LazyColumn(modifier = modifier) {
		items(data.size) { index ->
			JobItemContent(data, allowSelection, selectEnabled, selectionState, onSelect)(this, index)
		}
		item {
			CtButtonColumn {
				// Add is shown when `addJobsAllowed` is true, and auto-allocate when
				// `autoAllocateAvailable` is true.
				ButtonColumnContent(addJobsAllowed, add, autoAllocateAvailable, autoAllocate)(this)
			}
		}
	}
}
@Composable
fun AllocationScreen(
	selectionState: EmployeeListSelection?,
	data: List<ScheduleUserDataRow>,
	allowSelection: Boolean,
	selectEnabled: Boolean,
	addJobsAllowed: Boolean,
	autoAllocateAvailable: Boolean,
	isEmpty: Boolean,
	select: (ScheduleUserDataRow) -> Unit,
	add: () -> Unit,
	remove: () -> Unit,
	massAllocate: () -> Unit,
	autoAllocate: () -> Unit
)
{
	ScreenSetup()
	Column {
		// without a selection state the header falls back to a plain one
		val headerState: MultiselectHeaderViewModel = selectionState ?: DefaultHeaderState(allowSelection)
		// For example, with `addJobsAllowed` false and three rows the header shows; with an empty
		// list it stays hidden.
		val headerVisible = !addJobsAllowed && data.isNotEmpty()
		val headerLabels = if (addJobsAllowed) {
			ButtonLabels(stringResource(2131953242), stringResource(2131952986))
		} else {
			ButtonLabels(stringResource(2131952222), stringResource(2131952221))
		}
		showSection(headerState, headerVisible, labels = headerLabels)
		// `weight(1f)` gives the list whatever height the header and footer leave, so the footer
		// stays on screen below it.
		AllocationContent(
			selectionState, data, allowSelection, selectEnabled, autoAllocateAvailable, addJobsAllowed, select,
			add, autoAllocate, Modifier.weight(1f))
		MultiselectFooter(!addJobsAllowed, allowSelection) {
			MultiselectFooterContent(massAllocate, isEmpty, selectEnabled, remove)(this)
		}
	}
}
