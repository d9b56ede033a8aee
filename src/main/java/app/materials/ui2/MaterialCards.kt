/*
 * Builds the material amounts card in two forms: one through the shared DialogScaffold and one as
 * a rounded column built here. Both title the card as name and code, so "Gravel" with code "G12"
 * reads "Gravel (G12)". Both use MaterialDetailsColumn as the body and DialogFooter in the footer,
 * and both clear keyboard focus on taps that reach the card container.
 */
package app.materials.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.draw.clip
import app.theme.ThemeColors
import app.ui.compose2.ScrollableColumnWithShadows
import app.ui2.DialogFooter as OldCtDialogFooter
import app.ui2.DialogHeader
import app.ui2.DialogScaffold

object MaterialCards {
    @Composable
    fun materialCard(
        dialog: MaterialAmountsDialogData,
        weight: Double,
        owner: MaterialAmountsDialog? = null
    ) {
        // The focus manager is read here because the pointerInput block is not composable and
        // cannot read composition locals; the Unit key keeps that gesture coroutine running across
        // recompositions.
        val focusManager = LocalFocusManager.current
        // The close action here is built with 1, while the header in materialCardWithWeight uses
        // 0.
        DialogScaffold(
            "${dialog.material.name} (${dialog.material.code})",
            AmountsDialogAction(owner, 1),
            { MaterialDetailsColumn(weight, owner, dialog) },
            { OldCtDialogFooter { DialogFooter(owner) } },
            Modifier.pointerInput(Unit) { TapGestureCollector(focusManager).invoke(this) }
        )
    }

    @Composable
    fun materialCardWithWeight(
        dialog: MaterialAmountsDialogData,
        weight: Double,
        owner: MaterialAmountsDialog? = null
    ) {
        val focusManager = LocalFocusManager.current
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(6))
                .background(ThemeColors.background)
                .fillMaxWidth()
                .pointerInput(Unit) { TapGestureCollector(focusManager).invoke(this) }
        ) {
            val name = "${dialog.material.name} (${dialog.material.code})"
            DialogHeader(name, onClose = AmountsDialogAction(owner, 0))
            // The weight uses fill = false, so the scroll area shrinks to fit short content but
            // never pushes the footer off a height-bounded card; taller content scrolls with
            // shadows.
            ScrollableColumnWithShadows(Modifier.weight(1f, fill = false)) {
                MaterialDetailsColumn(weight, owner, dialog)
            }
            OldCtDialogFooter {
                DialogFooter(owner)
            }
        }
    }
}
