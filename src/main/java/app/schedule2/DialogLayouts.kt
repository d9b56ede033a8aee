/*
 * Render the time-assignment dialog for one item in two layouts. The first hands title, photo,
 * body and footer to DialogScaffold; the second builds the same pieces itself in a rounded Column
 * with a scrolling body. Both take the title from the item's display_name, clear keyboard focus on
 * taps, send close through the optional callbacks and fill the body from TimeDialogContent.
 */
package app.schedule2

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import app.theme.ThemeColors
import app.ui.compose2.ScrollableColumnWithShadows
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import app.ui2.DialogFooter
import androidx.compose.runtime.currentComposer

@Composable
fun displayNameCell(
    info: TimeAssignmentDialogData,
    index: Int,
    callbacks: DialogCallbacks? = null
) {
    val focusManager = LocalFocusManager.current
    val displayName = info.item.display_name
    // Tapping anywhere outside an input drops the keyboard focus.
    val modifier = Modifier.pointerInput(Unit) {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
    // Close and the footer accept null callbacks, but the content's callbacks!! throws if
    // callbacks is null, so callers must pass them.
    DialogScaffold(
        title = displayName,
        onClose = { callbacks?.close() },
        content = { TimeDialogContent(info, index, callbacks!!)(this, currentComposer, 0) },
        footer = { DialogFooterButtons(callbacks) },
        modifier = modifier,
        fileRecord = info.userPhoto
    )
}

@Composable
fun displayNameRow(
    info: TimeAssignmentDialogData,
    index: Int,
    callbacks: DialogCallbacks? = null
) {
    val focusManager = LocalFocusManager.current
    // Clip comes before background so the background is drawn with the rounded corners.
    val modifier = Modifier
        .clip(RoundedCornerShape(6))
        .background(ThemeColors.dialogBackground)
        .fillMaxWidth()
        .pointerInput(Unit) {
            detectTapGestures(onTap = { focusManager.clearFocus() })
        }
    Column(modifier = modifier) {
        val displayName = info.item.display_name
        DialogHeader(
            title = displayName,
            fileRecord = info.userPhoto,
            onClose = { callbacks?.close() }
        )
        // With fill = false the body takes only the height it needs, up to the space left, so the
        // header and footer stay on screen.
        ScrollableColumnWithShadows(
            modifier = Modifier.weight(1.0f, fill = false)
        ) {
            TimeDialogContent(info, index, callbacks!!)(this, currentComposer, 0)
        }
        DialogFooter {
            DialogFooterButtons(callbacks)
        }
    }
}
