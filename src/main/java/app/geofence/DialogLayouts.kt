/*
 * Builds the dialog that asks for a text entry, in two layouts. One uses DialogScaffold and the
 * other a rounded, clipped column with header, scrollable body and footer. In each layout the body
 * and footer get the same remembered text state, so what the body's field edits is what the footer
 * enables and submits. isConfirmMode picks both the body's prompt text and the confirm label.
 * Closing the header and pressing cancel both call cancel on the optional dialog state, and do
 * nothing when it is null.
 */
package app.geofence

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import app.ui2.DialogFooter
import app.ui.compose2.ScrollableColumnWithShadows
import app.theme.ThemeColors.headerColor
import app.theme.ThemeColors.panelBackground
import ui.dialog.DialogExtensions

@Composable
fun DialogLayout(
    isConfirmMode: Boolean,
    onConfirm: (String) -> Unit,
    state: DialogExtensions? = null
) {
    // Remembered across recompositions and shared by body and footer. It starts empty, so the
    // confirm button starts disabled.
    val dialogText = remember { mutableStateOf("") }
    // The body requests focus through this requester when it first appears.
    val focusRequester = remember { FocusRequester() }
    val title = stringResource(2131952423)
    val icon = painterResource(2131231323)
    DialogScaffold(
        title = title,
        onClose = { state?.cancel() },
        content = {
            ScrollableDialogBody(
                isNewLayout = isConfirmMode,
                focusRequester = focusRequester,
                dialogText = dialogText
            )(this)
        },
        footer = {
            DialogFooterContent(
                dialogState = state,
                inputText = dialogText,
                isConfirmMode = isConfirmMode,
                onConfirm = onConfirm
            )(null)
        },
        horizontalPadding = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
        icon = icon,
        iconColor = headerColor
    )
}

/**
 * The same dialog as DialogLayout, with header, body and footer laid out directly in a column
 * instead of through DialogScaffold.
 */
@Composable
fun OldDialogLayout(
    isConfirmMode: Boolean,
    onConfirm: (String) -> Unit,
    state: DialogExtensions? = null
) {
    val dialogText = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // The clip comes before the background so that the panel colour is drawn inside the 6.dp
    // rounded corners.
    Column(modifier = Modifier.clip(RoundedCornerShape(6.dp)).background(panelBackground)) {
        val title = stringResource(2131952423)
        val icon = painterResource(2131231323)
        DialogHeader(
            title = title,
            icon = icon,
            iconColor = headerColor,
            onClose = { state?.cancel() }
        )

        ScrollableColumnWithShadows(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)) {
            ScrollableDialogBody(isConfirmMode, focusRequester, dialogText)(this)
        }

        DialogFooter {
            DialogFooterContent(state, isConfirmMode, onConfirm, dialogText)(this)
        }
    }
}
