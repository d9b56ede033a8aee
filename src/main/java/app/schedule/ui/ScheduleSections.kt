/*
 * Builds the Compose sections of a dialog that lists schedules to copy, where the user either
 * picks one or starts a new schedule. SelectableCrewList draws the header, the prompt, the list
 * and the footer buttons. CrewDetailSection shows one schedule's fields with a select button.
 * CrewListFooter puts the list inside a DialogScaffold with its own cancel button. Every close and
 * cancel path calls dismiss on the optional dialog, so with a null dialog those paths do nothing.
 * Whether onCreateClicked is null decides the prompt text, and whether the "or" block and the
 * create button appear.
 */
package app.schedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.controls.ButtonColor
import app.dialog.SwitchAction
import app.theme.ThemeColors
import app.ui.compose2.stackedPanel
import app.ui.compose4.ButtonWithStringRes
import androidx.compose.material3.HorizontalDivider
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import com.alritor.crewtracksandroid.R

/**
 * Splits the row evenly between label and value. The value wraps to at most two lines and then
 * ends with an ellipsis, while the label has no line limit.
 */
@Composable
internal fun LabeledValueRow(label: String, value: String) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
        Text(label, modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Text(value, modifier = Modifier.weight(1f), overflow = TextOverflow.Ellipsis, maxLines = 2)
    }
}

/**
 * Draws the copy-schedule panel. Tapping a row hands that schedule to onCrewClicked, and a
 * non-null onCreateClicked adds a create path.
 */
@Composable
internal fun SelectableCrewList(
    dialog: UnfinishedScheduleListDialog? = null,
    whichPicker: String,
    crews: List<Schedule2>,
    onCrewClicked: (Schedule2) -> Unit,
    onCreateClicked: (() -> Unit)?
) {
    // Clipping comes before the background so the surface colour stays inside the 6dp rounded
    // corners.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(ThemeColors.surface)
            .fillMaxWidth()
    ) {
        DialogHeader(
            stringResource(R.string.copy_schedule),
            onClose = { dialog?.dismiss() }
        )
        // A null onCreateClicked means the panel only copies, so the prompt asks for a crew to
        // copy. Otherwise the prompt asks for a crew for the new schedule.
        Text(
            if (onCreateClicked == null) {
                stringResource(R.string.choose_crew_to_copy)
            }
            else {
                stringResource(R.string.choose_crew_for_schedule)
            },
            modifier = Modifier
                .background(ThemeColors.secondarySurface)
                .padding(16.dp),
            fontSize = 16.sp
        )
        HorizontalDivider()
        // With fill set to false, the list may take up to the leftover height but need not fill
        // it, so a short list stays compact above the footer.
        stackedPanel(
            modifier = Modifier.weight(1f, false)
        ) {
            // ScheduleListContent returns a lambda that runs at once on this panel scope. Each row
            // click is cast back to Schedule2 before it reaches onCrewClicked.
            ScheduleListContent(crews, dialog, whichPicker, { onCrewClicked(it as Schedule2) }, 0)(this)
        }
        // The "or" text and the bold hint appear only when a create path exists.
        if (onCreateClicked != null) {
            HorizontalDivider()
            Text(stringResource(R.string.or), modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp), fontSize = 16.sp)
            Text(
                stringResource(R.string.select_crew_below),
                modifier = Modifier
                    .padding(16.dp),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        DialogFooter {
            if (onCreateClicked != null) {
                // Runs the create callback first and then dismisses the dialog.
                Button(
                    titleId = R.string.create_schedule,
                    action = {
                        onCreateClicked.invoke()
                        dialog?.dismiss()
                    }
                )
            }
            // Cancel only dismisses the dialog, so with a null dialog it has no effect.
            Button(
                titleId = R.string.cancel,
                color = ButtonColor.White,
                action = {
                    dialog?.dismiss()
                }
            )
        }
    }
}

/**
 * Shows one schedule's title, date, assignee and optional notes. Its button passes the dialog, the
 * schedule and the callback to SwitchAction.
 */
@Composable
internal fun CrewDetailSection(
    dialog: UnfinishedScheduleListDialog? = null,
    whichPicker: String,
    crew: Schedule2,
    onCrewClicked: (Schedule2) -> Unit
) {
    Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.Start) {
        LabeledValueRow(stringResource(R.string.title), crew.title.toString())
        LabeledValueRow(stringResource(R.string.date), crew.date)
        // The picker label is formatted with whichPicker, and a null assignee shows the "none"
        // string instead of a name.
        LabeledValueRow(stringResource(R.string.picker_label, whichPicker), crew.assigneeName ?: stringResource(R.string.none_nobody))
        // The notes row is left out entirely when notes are null.
        crew.notes?.let {
            LabeledValueRow(stringResource(R.string.notes), it)
        }
        Button(
            titleId = R.string.select_this_schedule,
            color = ButtonColor.White,
            action = SwitchAction(10, dialog, crew, onCrewClicked)
        )
    }
}

/**
 * Places SelectableCrewList inside a non-scrolling DialogScaffold and passes every argument
 * through unchanged. The scaffold's close action and cancel button both dismiss the same optional
 * dialog.
 */
@Composable
internal fun CrewListFooter(
    dialog: UnfinishedScheduleListDialog? = null,
    whichPicker: String,
    crews: List<Schedule2>,
    onCrewClicked: (Schedule2) -> Unit,
    onCreateClicked: (() -> Unit)?
) {
    DialogScaffold(
        title = stringResource(R.string.copy_schedule),
        onClose = { dialog?.dismiss() },
        scrollable = false,
        content = {
            SelectableCrewList(
                dialog,
                whichPicker,
                crews,
                onCrewClicked,
                onCreateClicked
            )
        },
        footer = {
            Button(
                titleId = R.string.cancel,
                color = ButtonColor.White,
                action = { dialog?.dismiss() }
            )
        }
    )
}

/** The app's button as these sections call it: a text resource, a colour and an action. */
@Composable
private fun Button(titleId: Int, color: ButtonColor = ButtonColor.Green, action: () -> Any?) =
    ButtonWithStringRes(onClick = { action() }, textRes = titleId, color = color)

/** The sections under the object form the list's row lambdas call. */
object ScheduleSections {
    // Forwards to the top-level CrewDetailSection and adapts the untyped (Any?) -> Any? callback
    // to the typed Schedule2 one.
    @Composable
    fun CrewDetailSection(item: UnfinishedScheduleListDialog?, label: String, data: Schedule2, onClose: (Any?) -> Any?) =
        app.schedule.ui.CrewDetailSection(item, label, data) { onClose(it) }
}
