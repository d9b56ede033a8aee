/*
 * Builds the two layouts of a message dialog with a title, body text and up to three buttons, plus
 * the label lookup for a ButtonDefinition. Both layouts map the text alignment to a horizontal
 * alignment the same way, render the body through DialogBodyContent and the buttons through
 * DialogFooterButtons, and send the close action to the optional fragment's dismiss. DialogLayout
 * hands framing to DialogScaffold, while OldDialogLayout draws its own rounded column with a
 * header, a bounded scrollable body and a footer.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.ui.compose2.ScrollableColumnWithShadows
import app.paging.LocalizedText
import app.ui2.DialogHeader
import app.ui2.DialogScaffold
import app.ui2.DialogFooter
import app.paging.resolve
import androidx.compose.foundation.layout.Row

/**
 * Dialog layout built on [DialogScaffold]. The content's horizontal alignment
 * follows the text alignment: left, start and justify align to the start,
 * right and end to the end, anything else to the center.
 */
@Composable
fun DialogLayout(
    title: LocalizedText,
    text: LocalizedText,
    flags: TextAlign = TextAlign.Center,
    primaryButton: ButtonDefinition?,
    secondaryButton: ButtonDefinition?,
    tertiaryButton: ButtonDefinition?,
    dismiss: MessageDialogFragment? = null,
) {
    // Example: TextAlign.Justify gives Alignment.Start, TextAlign.Right gives Alignment.End, and
    // the default TextAlign.Center gives Alignment.CenterHorizontally.
    val horizontalAlignment = if (flags == TextAlign.Start || flags == TextAlign.Left || flags == TextAlign.Justify) {
        Alignment.Start
    } else if (flags == TextAlign.End || flags == TextAlign.Right) {
        Alignment.End
    } else {
        Alignment.CenterHorizontally
    }
    val titleText = title.resolve()
    // Buttons reach DialogFooterButtons tertiary first and primary last, so the tertiary button
    // comes first in the row; with no fragment, closing does nothing.
    DialogScaffold(
        title = titleText,
        onClose = { dismiss?.dismiss() },
        content = { DialogBodyContent(text, flags)(this) },
        footer = { Row { DialogFooterButtons(tertiaryButton, secondaryButton, primaryButton, dismiss).invoke(this) } },
        verticalArrangement = Arrangement.spacedBy(10.dp),
        contentArrangement = Arrangement.Center,
        horizontalAlignment = horizontalAlignment,
    )
}

/**
 * Older dialog layout: a rounded, full-width column with a header, a scrollable
 * body of at least 120dp that takes the remaining height, and a button footer.
 */
@Composable
fun OldDialogLayout(
    title: LocalizedText,
    text: LocalizedText,
    flags: TextAlign = TextAlign.Center,
    primaryButton: ButtonDefinition?,
    secondaryButton: ButtonDefinition?,
    tertiaryButton: ButtonDefinition?,
    dismiss: MessageDialogFragment? = null,
) {
    // Clip comes before background so the fill is drawn inside the 6dp rounded corners; with the
    // order swapped the square background would show past them.
    val modifier = Modifier
        .clip(RoundedCornerShape(6.dp))
        .background(ThemeColors.dialogBackground)
        .fillMaxWidth()
    Column(modifier = modifier) {
        DialogHeader(title = title.resolve(), onClose = { dismiss?.dismiss() })
        val horizontalAlignment = if (flags == TextAlign.Start || flags == TextAlign.Left || flags == TextAlign.Justify) {
            Alignment.Start
        } else if (flags == TextAlign.End || flags == TextAlign.Right) {
            Alignment.End
        } else {
            Alignment.CenterHorizontally
        }
        // Weight with fill = false lets the body take at most the height left after header and
        // footer, scrolling beyond that, yet shrink to its content when shorter; the 120dp minimum
        // keeps a short body from collapsing.
        ScrollableColumnWithShadows(
            modifier = Modifier
                .weight(1f, fill = false)
                .fillMaxWidth()
                .defaultMinSize(minHeight = 120.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            contentArrangement = Arrangement.Center,
            horizontalAlignment = horizontalAlignment,
            content = { DialogBodyContent(text, flags)(this) },
        )
        // Same button order as DialogLayout: tertiary first, primary last.
        DialogFooter { DialogFooterButtons(tertiaryButton, secondaryButton, primaryButton, dismiss).invoke(this) }
    }
}

/**
 * The button's label: its literal text if set, otherwise its string resource.
 */
@Composable
fun ButtonDefinition.text(): String {
    // Literal text wins over textRes; with both null the call throws IllegalStateException during
    // composition.
    return text
        ?: textRes?.let { stringResource(it) }
        ?: throw IllegalStateException("No text defined for ButtonDefinition")
}
