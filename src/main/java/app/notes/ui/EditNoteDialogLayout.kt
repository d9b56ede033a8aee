/*
 * Shows a Compose dialog for writing a new note or editing one for a job. The typed text lives in
 * local state seeded once from noteValue, and save hands that text to onSave.saveNote. Cancel and
 * the header close button both go to onSave.onDiscardPressed. lowHeight chooses where the two
 * buttons sit: in a side panel next to the field, or in a DialogBody below it.
 */
package app.notes.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.controls.ButtonColor
import app.theme.ThemeColors
import app.ui.compose2.CtButtonLayout
import app.ui.compose4.ButtonWithStringRes
import app.ui.compose4.ClearableTextField
import androidx.compose.material3.HorizontalDivider
import app.ui2.DialogBody
import app.ui2.DialogHeader
import androidx.compose.foundation.layout.heightIn
import com.alritor.crewtracksandroid.R

/**
 * Cancel and Save buttons shared by both layouts; Save's action comes from the caller so it can
 * read the current draft text.
 */
@Composable
fun EditNoteDialogButtons(
    onSave: EditNoteDialog?,
    saveEnabled: Boolean,
    onSaveClick: () -> Unit,
) {
    // A null onSave makes Cancel do nothing.
    ButtonWithStringRes(
        color = ButtonColor.White,

        onClick = {
            onSave?.onDiscardPressed()
        },


        textRes = R.string.cancel
    )

    // Stays disabled while saveEnabled is false, so onSaveClick cannot run.
    ButtonWithStringRes(
        color = ButtonColor.Green,

        enabled = saveEnabled,
        textRes = R.string.save,

        onClick = onSaveClick,
    )
}

@Composable
fun EditNoteDialogLayout(
    jobName: String,
    noteValue: String?,
    saveEnabled: Boolean,
    lowHeight: Dp,
    onSave: EditNoteDialog?
) {
    // Keyed on nothing, so the text is seeded from noteValue only on first composition; a later
    // noteValue does not overwrite what the user typed. A null noteValue starts the field empty.
    val noteState = remember {
        mutableStateOf(noteValue ?: "")
    }

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .background(ThemeColors.dialogBackground)
            .fillMaxWidth(),
            ) {
            DialogHeader(
                title = if(noteValue == null) {
                    stringResource(R.string.new_note_only_x, jobName)
                } else {
                    stringResource(R.string.edit_note_for_x, jobName)
                },
                onClose = {
                    onSave?.onDiscardPressed()
                }
            )

        val focusRequester = remember { FocusRequester() }

        val noteTextHint = stringResource(R.string.note_text)

        // With fill = false the row may shrink to the space left after the header and any buttons
        // below, without being stretched to fill the column.
        Row(modifier = Modifier.weight(1f, fill = false)) {
            ClearableTextField(
                value = noteState.value,
                onValueChange = {
                    noteState.value = it
                },
                modifier = Modifier
                    .weight(1f, fill = false)
                    .heightIn(max = 200.dp)
                    .padding(8.dp),
                label = noteTextHint,
                singleLine = false,
                focusRequester = focusRequester
            )

            // This will only effectively request once, when the field is first shown.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }

            // This condition and the one at the bottom of the layout are complementary, so exactly
            // one button set is drawn. For example, lowHeight 150.dp puts the buttons beside the
            // field, and 200.dp puts them below it.
            if(lowHeight < 200.dp) {
                // Compact layout: buttons beside the text field
                HorizontalDivider()
                CtButtonLayout.render(
                    modifier = Modifier
                        .width(120.dp)
                        .fillMaxHeight()
                        .background(ThemeColors.buttonPanelBackground),
                    minSize = 0f,
                    maxSize = 0f,
                ) {
                    // Reads noteState at click time, so the latest typed text is saved.
                    EditNoteDialogButtons(onSave, saveEnabled) {
                        onSave?.saveNote(noteState.value)
                    }
                }
            }
        }

        // Full dialog buttons
        if (lowHeight >= 200.dp) {
            DialogBody {
                EditNoteDialogButtons(onSave, saveEnabled) {
                    onSave?.saveNote(noteState.value)
                }
            }
        }
    }
}
