/*
 * Shows a dialog in which the named user signs on a pad hosted as an Android view. The user's
 * image, name and an optional check-in reason sit above the pad, and action buttons sit below it.
 * layoutContent passes the constructor values into SignatureContent, which builds DetailsSection,
 * the pad and ActionButtons from top to bottom. Confirm and cancel taps only raise remembered
 * flags, which SignaturePadUpdater receives together with a hasSignature flag that
 * SignaturePadFactory also gets. Closing by back press or by the close icon goes through
 * onDismissed, which is handed a callback that dismisses the dialog.
 */
package app.dialog

import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.actions.ActionTask
import ui.dialog.DialogExtensions
import app.dialog.SignaturePadFactory
import app.ui.compose4.ConfirmButton
import app.controls.ButtonColor
import app.ui2.ImageSmall
import app.theme.ButtonLabels
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.FileRecord

/**
 * Constructor values are re-passed as parameters to SignatureContent on each layout. enabled also
 * decides whether the erase-and-retry button is shown.
 */
class SignatureDialog(
    val activity: AppCompatActivity,
    val userName: String,
    val onComplete: (path: String) -> Unit,
    val detail: String? = null,
    val status: Boolean? = null,
    val record: FileRecord? = null,
    val enabled: Boolean = false,
    val onConfirm: (() -> Unit)? = null,
    val onDismissed: ((() -> Unit) -> Unit)? = null,
    val onCancel: (() -> Unit)? = null
) : DialogExtensions() {

    /**
     * Clears any forced orientation so the activity follows the device again. run only wraps the
     * assignment, so the function yields Unit.
     */
    override fun unlockOrientation() = run {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }

    /**
     * Forces the host activity into landscape; unlockOrientation undoes this.
     */
    override fun lockLandscape() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    /**
     * Returns true, so the back press is always consumed here. Dismissal happens only if
     * onDismissed calls the callback it receives, so with a null onDismissed the dialog stays
     * open.
     */
    override fun onBackPressed(): Boolean {
        onDismissed?.invoke { dismiss() }
        return true
    }

    override fun getTag() = "SignatureDialog"
    /**
     * Both of these return fixed values and ignore their argument.
     */
    override fun getPaddingFor(value: Int): Int = 700
    override fun getContentAngle(value: Int): Int = 360

    @Composable
    override fun layoutContent(
        dialogWidth: Float,
        dialogHeight: Float
    ) {
        SignatureContent(
            userName,
            onComplete,
            detail,
            status,
            record,
            enabled,
            onConfirm,
            onDismissed,
            onCancel
        )
    }

    /**
     * The parameters mirror the constructor properties, so this composable works from the values
     * it is given rather than from the fields.
     */
    @Composable
    fun SignatureContent(
        userName: String,
        onComplete: (path: String) -> Unit,
        detail: String?,
        status: Boolean?,
        record: FileRecord?,
        enabled: Boolean,
        onConfirm: (() -> Unit)?,
        onDismissed: ((() -> Unit) -> Unit)?,
        onCancel: (() -> Unit)?

    ) {
        // Set by the confirm button and handed to SignaturePadUpdater; the button never calls
        // onComplete itself.
        val confirmRequested = remember { mutableStateOf(false) }
        // The cancel button follows the same pattern: it raises this flag and does not call
        // onCancel directly.
        val cancelRequested = remember { mutableStateOf(false) }
        // Shared with both the pad factory and the updater. While it is false, the confirm button
        // stays disabled.
        val hasSignature = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .background(ThemeColors.background)
        ) {
            // The close icon takes the same path as a back press, so dismissal depends on
            // onDismissed invoking the supplied callback.
            DetailsSection(userName, detail, status, record) { onDismissed?.invoke { dismiss() } }

            // weight(1f) makes this block fill the height left between the details row and the
            // buttons. The inner Row's weight then gives the pad whatever space the text and
            // divider leave.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                Text(
                    text = stringResource(R.string.through_signing_i_acknowledge_reading_all_info),
                    modifier = Modifier.padding(start = 10.dp, bottom = 2.dp),
                    fontSize = 14.sp
                )
                // Bottom alignment keeps the X level with the lower edge of the pad, just above
                // the divider.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                    verticalAlignment = Alignment.Bottom
                ) {
                    Text(
                        text = "X",
                        fontSize = 18.sp
                    )
                    // Signature pad hosted as a classic Android view
                    AndroidView(
                        factory = SignaturePadFactory(4, this@SignatureDialog, onConfirm, hasSignature),
                        modifier = Modifier.fillMaxSize(),
                        update = SignaturePadUpdater(
                            onConfirm,
                            enabled,
                            onComplete,
                            this@SignatureDialog,
                            confirmRequested,
                            cancelRequested,
                            hasSignature
                        )
                    )
                }
                HorizontalDivider(
                    modifier = Modifier.padding(start = 8.dp, top = 2.dp, end = 8.dp),
                    color = ThemeColors.divider
                )
            }
            // Reading the value here makes this composable recompose when the signature flag
            // changes, so the confirm button's enabled state follows it.
            val signed = hasSignature.value
            // remember keeps the same lambda instances across recompositions, so ActionButtons
            // gets stable click handlers.
            val onConfirmClick = remember { { confirmRequested.value = true } }
            val onCancelClick = remember { { cancelRequested.value = true } }
            // A new ActionTask is built on each recomposition of this block. It receives the
            // caller's onCancel and onConfirm, not the flag-setting lambdas.
            ActionButtons(
                showExtra = enabled,
                enabled = signed,
                onConfirm = onConfirmClick,
                onCancel = onCancelClick,
                actionTask = ActionTask(onCancel, this@SignatureDialog, userName, onConfirm, 3)
            )
        }
    }

    @Composable
    fun ActionButtons(
        showExtra: Boolean,
        enabled: Boolean,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        actionTask: ActionTask
    ) {
        Row(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Extra button, shown only when showExtra is set
            if (showExtra) {
                // Runs the ActionTask built in SignatureContent.
                ConfirmButton(
                    onClick = { actionTask.invoke() },
                    modifier = Modifier.padding(end = 10.dp),
                    text = stringResource(R.string.erase_and_retry),
                    color = ButtonColor.White
                )
            }

            // Cancel button
            ConfirmButton(
                onClick = onCancel,
                modifier = Modifier.padding(end = 10.dp),
                text = stringResource(R.string.cancel),
                color = ButtonColor.Red
            )

            // Main confirm button
            ConfirmButton(
                onClick = onConfirm,
                text = stringResource(R.string.confirm),
                color = ButtonColor.Green,
                enabled = enabled,
                labels = ButtonLabels(
                    stringResource(R.string.please_wait_1),
                    stringResource(R.string.please_wait_2)
                )
            )

        }
    }


    /**
     * onClick is the close icon's action. The reason column appears only when detail is non-null.
     */
    @Composable
    fun DetailsSection(
        userName: String,
        detail: String?,
        status: Boolean?,
        record: FileRecord?,
        onClick: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Receives null when no record was given.
            ImageSmall(record?.fs_key)
            // TextBlock for userName - takes up remaining space
            Text(
                text = userName,
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .weight(1f),
                fontSize = 30.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // Detail column - wraps content
            detail?.let {
                Column(
                    modifier = Modifier.padding(horizontal = 12.dp),
                    verticalArrangement = Arrangement.Center
                ) {
                    // status is tri-state: true reads as checked in, false as checked out, and
                    // null as not on site.
                    val statusText = when (status) {
                        true -> stringResource(R.string.CHECKED_IN)
                        false -> stringResource(R.string.CHECKED_OUT)
                        else -> stringResource(R.string.NOT_ON_SITE)
                    }
                    // The status text fills the argument of the reason format string.
                    Text(
                        text = stringResource(R.string.reason, statusText),
                    )
                    Text(
                        text = it,
                    )
                }
            }


            // Close button
            val close = stringResource(R.string.close_label)
            // The close label doubles as the icon's accessibility description.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = close,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(20.dp)
                    .clickable(true) { onClick() }
            )
        }
    }
}
