/*
 * Both entry points follow the same steps. They drop the dialog when bit 4 of defaults is set and
 * read the focus manager. They then build the header, the scrollable body from
 * ScrollableColumnContent and the footer from OldCtDialogFooter, with taps clearing focus. They
 * differ in the container and in the code given to the close handler: 0 for the scaffold, 1 for
 * the inline column.
 */
package app.equipment.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import app.theme.ThemeColors
import app.ui.compose2.ScrollableColumnWithShadows
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import compose.compose

/**
 * Two entry points that render the equipment time dialog, one through the dialog scaffold and one as
 * a column built inline.
 */
object PhaseSections {

    fun PhaseHeader(
        data: EquipmentTimeDialogData,
        position: Int,
        dialog: EquipmentTimeDialog?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = composer.compose {
        // Bit 4 of defaults replaces the dialog with null: for example, defaults 4 gives null and
        // defaults 0 keeps the passed dialog. Every handler below then receives onDialog.
        val onDialog = if ((defaults and 4) != 0) null else dialog
        val focusManager = LocalFocusManager.current
        // The title is the equipment name followed by its code in parentheses, and closing the
        // scaffold calls DialogCallbackHandler with code 0.
        DialogScaffold(
            "${data.equipment.name} (${data.equipment.code})",
            DialogCallbackHandler(onDialog, 0),
            { ScrollableColumnContent(data, position, onDialog).invoke(this, currentComposer, 0) },
            { DialogFooter { OldCtDialogFooter(onDialog).invoke(this, currentComposer, 0) } },
            Modifier.pointerInput(Unit) { clearFocusOnTap(focusManager) },
        )
    }

    fun PhaseRow(
        data: EquipmentTimeDialogData,
        position: Int,
        dialog: EquipmentTimeDialog?,
        composer: Composer,
        changed: Int,
        defaults: Int
    ) = composer.compose {
        val onDialog = if ((defaults and 4) != 0) null else dialog
        val focusManager = LocalFocusManager.current
        // The column is clipped to corners rounded at 6 percent and filled with the theme
        // background, and a tap anywhere clears focus through clearFocusOnTap.
        Column(
            Modifier.clip(RoundedCornerShape(6))
                .background(ThemeColors.background)
                .fillMaxWidth()
                .pointerInput(Unit) { clearFocusOnTap(focusManager) }
        ) {
            // Closing from this header uses code 1, unlike the scaffold variant's code 0, so the
            // two paths can be told apart.
            DialogHeader("${data.equipment.name} (${data.equipment.code})", onClose = DialogCallbackHandler(onDialog, 1))
            // Weight 1 gives the scrolling body the height left between header and footer, so the
            // footer stays on screen.
            ScrollableColumnWithShadows(Modifier.weight(1f)) {
                ScrollableColumnContent(data, position, onDialog).invoke(this, currentComposer, 0)
            }
            DialogFooter { OldCtDialogFooter(onDialog).invoke(this, currentComposer, 0) }
        }
    }
}
