/*
 * Builds the body of a job alert dialog and two dialog frames around it. AlertMessage stacks an
 * optional code line, the title, an attribution line, an optional subtitle badge, a divider and
 * the message. ConfirmDialogContent uses DialogScaffold, while ConfirmDialogButtons assembles a
 * header, a scrollable body and a footer by hand. In both frames the header title depends on
 * whether reason is blank, and closing goes through the passed JobInfoDialog's dismiss.
 */
package app.jobinfo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import app.ui.compose2.ScrollableColumnWithShadows
import app.ui.compose4.ButtonWithStringRes
import app.controls.ButtonColor
import com.alritor.crewtracksandroid.R

@Composable
fun AlertMessage(name: String, title: String, message: String? = null, code: String? = null, subtitle: String? = null) {
    Spacer(Modifier.height(12.dp))

    if (code != null) {
        Text(
            text = code,
            color = ThemeColors.m,
            fontSize = 14.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
        )
    }
    Text(
        text = title,
        fontSize = 18.sp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
    )

    // Both strings are formatted with name; a null or blank code selects R.string.from, otherwise
    // R.string.described_as. A code of "" still draws the empty Text above but uses the from
    // wording.
    Text(
        text = stringResource(if (code == null || code.isBlank()) R.string.from else R.string.described_as, name),
        fontSize = 14.sp,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
    )

    // The padding before the background insets the coloured badge from the edges, and the padding
    // after it spaces the text inside the badge.
    if(subtitle != null) {
        Text(
            text = subtitle,
            color = ThemeColors.t,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(start = 24.dp, top = 6.dp, end = 24.dp, bottom = 12.dp)
                .background(ThemeColors.m, RoundedCornerShape(2.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp)
        )
    }
    HorizontalDivider(
        color = ThemeColors.n,
        modifier = Modifier.padding(horizontal = 24.dp),
    )

    // A null message falls back to the automatic-completion text, but an empty string is shown as
    // is.
    Text(
        text = message ?: stringResource(R.string.this_job_will_be_completed_automatically),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 40.dp, vertical = 16.dp)
    )
}

@Composable
fun ConfirmDialogContent(
    jobName: String,
    title: String,
    message: String? = null,
    reason: String? = null,
    info: String? = null,
    complete: (() -> Unit)? = null,
    messageContent: JobInfoDialog? = null
) {
    // For example, reason "  " gives the alert title, and reason "late" gives the auto-complete
    // title.
    val dialogTitle = stringResource(if (reason == null || reason.isBlank()) R.string.alert else R.string.auto_complete)
    // Dismissing is handled by the message, not by the completion callback
    val onDismissRequest: () -> Unit = remember(messageContent) { { messageContent?.dismiss() } }

    DialogScaffold(
        title = dialogTitle,
        onClose = onDismissRequest,
        content = { AlertMessage(jobName, title, message, reason, info) },
        footer = { DismissButton(messageContent) }
    )
}

@Composable
fun ConfirmDialogButtons(jobName: String, title: String, message: String? = null, reason: String? = null, info: String? = null, complete: (() -> Unit)? = null, messageContent: JobInfoDialog? = null) {
    Column(
        Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(ThemeColors.t)
            .fillMaxWidth()) {
        // Title choice matches ConfirmDialogContent.
        val tt = stringResource(if (reason == null || reason.isBlank()) R.string.alert else R.string.auto_complete)
        val onDismissRequest: () -> Unit = remember(messageContent) { { messageContent?.dismiss() } }
        DialogHeader(
            title = tt,
            onClose = onDismissRequest,
        )
        // A weight without fill lets the body shrink and scroll when content is tall, keeping the
        // header and footer in view, without stretching when the content is short.
        ScrollableColumnWithShadows(modifier = Modifier.weight(1f, fill = false)) {
            AlertMessage(jobName, title, message, reason, info)
        }
        HorizontalDivider()
        DialogFooter {
            DismissButton(messageContent)
        }
    }
}

/** The footer's only button: closes the dialog. */
@Composable
fun DismissButton(dialog: JobInfoDialog?) {
    // With a null dialog the click has no effect.
    ButtonWithStringRes(onClick = { dialog?.dismiss() }, textRes = R.string.close, color = ButtonColor.White)
}
