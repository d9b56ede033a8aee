/*
 * Draws the body of a validation-errors dialog with Compose. It has a titled header with a close
 * box, a subtitle band, a lazy list of error rows and a footer of action buttons.
 * renderValidationErrorList picks a row renderer by the runtime type of each list element, and
 * each renderer sends its button clicks back to the ValidationErrorsDialog it was given. Every
 * user action therefore goes through that dialog: cancel, endInput, triggerCustomButtonCallback,
 * triggerCurrentButtonCallback or navigateToShortcut. With no dialog the frame still draws from
 * fixed resource ids, but clicks do nothing and list rows stay empty.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.controls.ButtonColor
import app.theme.ThemeColors
import app.paging.resolve
import app.ui.compose2.stackedPanel
import androidx.compose.material3.HorizontalDivider
import app.ui.compose4.ButtonWithStringRes
import app.ui.compose4.ConfirmButton
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.CustomValidationError
import com.alritor.crewtracksandroid.models.unsynced.DocumentValidationError
import com.alritor.crewtracksandroid.models.unsynced.ShortcutValidationError

/**
 * Draws one row where weight(1f) gives the message all width left beside the button, so long text
 * wraps instead of pushing the button out. The button's label and colour come from the error's
 * buttonDefinition, and a click hands the same error back to the dialog.
 */
@Composable
internal fun renderCustomValidationError(error: CustomValidationError, dialog: ValidationErrorsDialog) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(
                modifier = Modifier.weight(1f),
                text = error.message.resolve(),
            )
            ConfirmButton(
                modifier = Modifier.padding(start = 8.dp),
                text = error.buttonDefinition.text.resolve(),
                color = error.buttonDefinition.color,
                onClick = { dialog.triggerCustomButtonCallback(error) }
            )
        }
        HorizontalDivider()
    }
}

/**
 * Shows the document name and a bold path label with its path, then one indented sub-row per entry
 * in usersWithError. An empty usersWithError leaves just the header and the closing divider. Each
 * sub-row's button reports that user, not the document, to the dialog.
 */
@Composable
internal fun renderDocumentValidationError(error: DocumentValidationError, dialog: ValidationErrorsDialog) {
    Column {
        Column(modifier = Modifier.padding(16.dp, 8.dp)) {
            Text(modifier = Modifier.padding(bottom = 4.dp), text = error.name)
            Row {
                Text(
                    modifier = Modifier.padding(end = 4.dp),
                    text = stringResource(R.string.dialogs_error_subtitle_path_label),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold)
                Text(text = error.path, fontSize = 12.sp)
            }
        }
        error.usersWithError.forEach { user ->
            Column(modifier = Modifier.padding(start = 48.dp, end = 16.dp)) {
                // Drawn above every user, the first one included, in the panel colour rather than
                // the default divider colour.
                HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp), color = ThemeColors.panelBackground)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = user.userName,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2)
                        // submissionName may be null, and then the user name stands alone. Both
                        // texts stop at two lines with an ellipsis, so the button keeps its place.
                        user.submissionName?.let {
                            Text(text = it,
                                fontSize = 14.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2)
                        }
                    }
                    // The label and colour are read per user, so users under one document can show
                    // different buttons.
                    val buttonText = user.buttonDefinition.text.resolve()
                    val buttonColor = user.buttonDefinition.color
                    ConfirmButton(
                        modifier = Modifier.padding(start = 8.dp),
                        text = buttonText,
                        color = buttonColor,
                        onClick = { dialog.triggerCurrentButtonCallback(user) }
                    )
                }
            }
        }
        HorizontalDivider(modifier = Modifier.padding(top = 16.dp))
    }
}

/**
 * Uses the same layout as the custom row, but the button label and blue colour are fixed. A click
 * asks the dialog to navigate to this error's shortcut.
 */
@Composable
internal fun renderShortcutValidationError(error: ShortcutValidationError, dialog: ValidationErrorsDialog) {
    Column {
        Row(modifier = Modifier.padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(modifier = Modifier.weight(1f), text = error.message.resolve())
            ButtonWithStringRes(
                modifier = Modifier.padding(start = 8.dp),
                textRes = R.string.buttons_redirect_shortcut_label,
                color = ButtonColor.Blue,
                onClick = { dialog.navigateToShortcut(error) }
            )
        }
        HorizontalDivider()
    }
}

/**
 * list is untyped. Each element is matched against the three error classes, and any other type
 * gives an empty row.
 */
@Composable
fun renderValidationErrorList(list: List<Any>, dialog: ValidationErrorsDialog? = null) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(ThemeColors.dialogBackground)
            .fillMaxWidth(),
    ) {
        // IntrinsicSize.Min sizes the header to its content's minimum height. The title can then
        // centre against the 45 dp square close target aligned to the end.
        Box(modifier = Modifier.height(IntrinsicSize.Min).fillMaxWidth()) {
            Text(
                modifier = Modifier.align(Alignment.Center).padding(10.dp),
                text = stringResource(dialog?.titleRes ?: 2131952043),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold)
            Box(modifier = Modifier
                .clickable(onClick = { dialog?.cancel() })
                .requiredWidth(45.dp)
                .aspectRatio(1F)
                .align(Alignment.CenterEnd)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.ds_labels_close_label),
                    modifier = Modifier.size(20.dp).align(Alignment.Center))
            }
        }
        HorizontalDivider()
        Text(
            modifier = Modifier
                .background(ThemeColors.panelBackground)
                .fillMaxWidth()
                .padding(16.dp, 8.dp),
            text = stringResource(dialog?.subtitleRes ?: 2131953346),
            fontWeight = FontWeight.Bold)
        HorizontalDivider()
        // weight(1F) gives the list all the height left after the fixed header and footer, so the
        // footer buttons stay on screen however many errors there are.
        stackedPanel(modifier = Modifier.weight(1F)) {
            items(list) { error ->
                if (dialog != null) {
                    when (error) {
                        is CustomValidationError -> renderCustomValidationError(error, dialog)
                        is DocumentValidationError -> renderDocumentValidationError(error, dialog)
                        is ShortcutValidationError -> renderShortcutValidationError(error, dialog)
                    }
                }
            }
        }
        HorizontalDivider()
        Row(
            modifier = Modifier
                .background(ThemeColors.panelBackground)
                .padding(8.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End) {
            // This button is always shown and ends input with no argument. The optional positive
            // button below passes its own definition to endInput instead.
            ButtonWithStringRes(
                modifier = Modifier.padding(8.dp),
                textRes = R.string.dialogs_end_input_action,
                color = ButtonColor.White,
                onClick = { dialog?.endInput() }
            )
            // Shown only when the dialog has a positiveButton. Its text resource and colour come
            // from that definition.
            dialog?.positiveButton?.let{ button ->
                ButtonWithStringRes(
                    modifier = Modifier.padding(8.dp),
                    textRes = button.textRes,
                    color = button.color,
                    onClick = { dialog?.endInput(button) }
                )
            }
        }
    }
}
