/*
 * Callable holders that capture every argument of a dialog layout and, when invoked with a
 * composer, run that layout again. DialogContentLambda targets OldDialogLayout and
 * NewDialogContentLambda targets DialogLayout, so a holder can redraw the same title, text,
 * alignment, buttons and fragment later.
 */
package app.dialog

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import app.paging.LocalizedText
import compose.compose

/**
 * Recomposes [DialogLayout.OldDialogLayout] with the captured arguments.
 */
class DialogContentLambda(
    private val title: LocalizedText,
    private val text: LocalizedText,
    private val variant: TextAlign,
    private val primaryButton: ButtonDefinition?,
    private val secondaryButton: ButtonDefinition?,
    private val tertiaryButton: ButtonDefinition?,
    private val fragment: MessageDialogFragment?,
    private val changed: Int,
    private val defaultOrTag: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * The composer is handed to compose, and the layout receives the seven captured values
     * unchanged.
     */
    override fun invoke(p1: Composer?, p2: Int) = p1.compose {
        OldDialogLayout(title, text, variant, primaryButton, secondaryButton, tertiaryButton, fragment)
    }
}

/**
 * Recomposes [DialogLayout.DialogLayout] with the captured arguments.
 */
class NewDialogContentLambda(
    private val title: LocalizedText,
    private val text: LocalizedText,
    private val variant: TextAlign,
    private val primaryButton: ButtonDefinition?,
    private val secondaryButton: ButtonDefinition?,
    private val tertiaryButton: ButtonDefinition?,
    private val fragment: MessageDialogFragment?,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer?, Int, Unit> {
    /**
     * Matches DialogContentLambda except that it calls DialogLayout.
     */
    override fun invoke(composer: Composer?, t2: Int) = composer.compose {
        DialogLayout(title, text, variant, primaryButton, secondaryButton, tertiaryButton, fragment)
    }
}
