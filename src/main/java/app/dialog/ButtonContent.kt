/*
 * Draws a dialog button's label from a LocalizedText, as annotated text when the label is
 * annotated and as a plain string otherwise, with the given text alignment.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.style.TextAlign
import app.paging.LocalizedText
import compose.compose

class ButtonContent(
    private val label: LocalizedText,
    private val color: TextAlign
) : Function3<RowScope, Composer?, Int, Unit> {
    override operator fun invoke(c: RowScope, composer: Composer?, i: Int) {
        // The label is drawn unless the flags in i, masked with 0x51, equal 0x10 and the composer
        // reports skipping; in that case skipToGroupEnd keeps what was drawn before.
        if ((i and 0x51) != 0x10 || !composer!!.skipping) {
            val composerImpl = composer!!
            if (label.isAnnotated()) {
                // Each branch opens its own replace group, so switching between annotated and
                // plain labels replaces the drawn text rather than reusing the other branch's
                // slots.
                composerImpl.startReplaceGroup(1960740559)
                val text = label.annotatedString(composerImpl)
                // The color field is a TextAlign and is applied as the text alignment.
                composerImpl.compose { Text(text, textAlign = color) }
                composerImpl.endReplaceGroup()
            } else {
                composerImpl.startReplaceGroup(1960814680)
                val text = label.string(composerImpl)
                composerImpl.compose { Text(text, textAlign = color) }
                composerImpl.endReplaceGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
