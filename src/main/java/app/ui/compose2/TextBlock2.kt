package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import app.ui2.LinkifiedText

/**
 * Recomposition entry that re-invokes [LinkifiedText] with the captured arguments.
 */
class TextBlock2(
    private val text: String,
    private val modifier: Modifier,
    private val color: Color,
    private val backgroundColor: Color,
    private val borderColor: Color,
    private val textStyle: j1.W_2,
    private val fontFamily: j1.e0_2,
    private val fontWeight: j1.F_2,
    private val letterSpacing: TextUnit,
    private val textDecoration: p1.z_2?,
    private val textAlign: p1.x_2?,
    private val lineHeight: TextUnit,
    private val overflow: Int,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val onTextLayout: ((TextLayoutResult) -> Unit)?,
    private val selectionColors: e1.V0_2?,
    private val interactive: Boolean,
    private val onTextChanged: ((String) -> Unit)?,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * Called by the Compose runtime to recompose this call. The incoming changed value is ignored
     * in favour of the flags captured at the original call.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 1 is forced on the first changed mask so LinkifiedText runs again rather than
        // skipping, while the second mask is passed on unchanged.
        LinkifiedText(
            text, modifier, color, backgroundColor, borderColor, textStyle, fontFamily,
            fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
            softWrap, maxLines, onTextLayout, selectionColors, interactive, onTextChanged,
            composer, (changedFlags or 1), (changedFlags1), defaultFlags
        )
    }
}
