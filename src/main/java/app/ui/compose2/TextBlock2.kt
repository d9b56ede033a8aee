/*
 * Holds every argument for one LinkifiedText call and, when invoked, hands composer.compose a
 * block that makes that call with the values in their declared order. The changed argument of
 * invoke is never read, so nothing here decides to skip. Null optional values are replaced just
 * before the call.
 */
package app.ui.compose2

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import compose.compose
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
    private val borderColor: TextUnit,
    private val textStyle: FontStyle?,
    private val fontFamily: FontWeight?,
    private val fontWeight: FontFamily?,
    private val letterSpacing: TextUnit,
    private val textDecoration: TextDecoration?,
    private val textAlign: TextAlign?,
    private val lineHeight: TextUnit,
    private val overflow: TextOverflow,
    private val softWrap: Boolean,
    private val maxLines: Int,
    private val onTextLayout: ((TextLayoutResult) -> Unit)?,
    private val selectionColors: TextStyle?,
    private val interactive: Boolean,
    private val onTextChanged: ((String) -> Unit)?,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * A null onTextLayout becomes an empty lambda, and a null selectionColors becomes
     * LocalTextStyle.current as read during composition; onTextChanged is passed through even when
     * null. Because every value is fixed at construction, showing different text needs a new
     * instance.
     */
    override fun invoke(composer: Composer, changed: Int) {
        composer.compose { LinkifiedText(
            text, modifier, color, backgroundColor, borderColor, textStyle, fontFamily,
            fontWeight, letterSpacing, textDecoration, textAlign, lineHeight, overflow,
            softWrap, maxLines, onTextLayout ?: {}, selectionColors ?: LocalTextStyle.current, interactive, onTextChanged,
        ) }
    }
}
