/*
 * Adapts the calls of compiled composable classes to material3 Text along two routes. The text
 * overloads end in TextComposable.Text. Ones taking a Color repack it with color.value.toLong()
 * and call the Long-color overload with the same font-size type. The one taking a TextOverflow
 * turns it into an int code (Ellipsis 2, Visible 3, anything else 1). annotatedText instead builds
 * material3's Text itself inside composer.compose, deciding each argument from the defaults mask.
 */
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import compose.text.TextComposable
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.LocalTextStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import compose.compose

/**
 * material3's Text as the compiled composable classes call it (every argument, the composer, the two
 * changed words and the defaults mask); drawn by [TextComposable].
 */
object Texts {
    /**
     * Passes every argument, both changed words and the defaults mask through unchanged, so this
     * overload and the TextUnit one with an Int overflow are where the other overloads' converted
     * values land; how the mask is read is left to TextComposable.Text.
     */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextComposable.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    /** The same with the font size as a [TextUnit] and the overflow as a [TextOverflow]. */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: TextOverflow, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextComposable.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, when (overflow) { TextOverflow.Ellipsis -> 2; TextOverflow.Visible -> 3; else -> 1 },
        softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    /** The same with the font size as a [TextUnit] and the overflow as its code. */
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TextComposable.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    /** The same with the color as a [Color] (the theme's colours). */
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    /** The same with the color as a [Color] and the font size as a [TextUnit]. */
    fun text(
        text: String, modifier: Modifier?, color: Color, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    /** material3's Text of a styled string, in the same form (the inline content before onTextLayout). */
    fun annotatedText(
        text: AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Map<String, InlineTextContent>?,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // A set bit i in defaults marks argument i as left to its default, and given(i) is true
        // when that bit is clear. Bits count from text as bit 0, so modifier is 1, color 2 and so
        // on up to style at 17; bit 0 is never read. For example, defaults 6 (binary 110) sets
        // bits 1 and 2, so Modifier and Color.Unspecified are used, while bit 3 is clear and
        // fontSize comes from the argument.
        fun given(i: Int) = defaults and (1 shl i) == 0
        // The Text call runs inside composer.compose with the composer the compiled caller passed,
        // the same helper JobMaps uses for CtMap.
        composer.compose {
            // Modifier, inlineContent, onTextLayout and style need both a clear bit and a non-null
            // value, so a null falls back even when given. fontStyle, fontWeight, fontFamily,
            // textDecoration and textAlign pass a given null straight through. Long sizes become
            // TextUnits through TextComposable.textUnit, and the color goes through
            // Color(color.toULong()), the reverse of color.value.toLong(). Overflow code 2 is
            // Ellipsis and 3 is Visible; any other code, such as 1, or a defaulted bit 11 gives
            // Clip. Other defaults are softWrap true, maxLines Int.MAX_VALUE, minLines 1 and style
            // from LocalTextStyle.current.
            androidx.compose.material3.Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) TextComposable.textUnit(fontSize) else TextUnit.Unspecified,
                fontStyle = if (given(4)) fontStyle else null,
                fontWeight = if (given(5)) fontWeight else null,
                fontFamily = if (given(6)) fontFamily else null,
                letterSpacing = if (given(7)) TextComposable.textUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration else null,
                textAlign = if (given(9)) textAlign else null,
                lineHeight = if (given(10)) TextComposable.textUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11) && overflow == 2) TextOverflow.Ellipsis else if (given(11) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                inlineContent = if (given(15) && inlineContent != null) inlineContent else emptyMap(),
                onTextLayout = if (given(16) && onTextLayout != null) onTextLayout else ({}),
                style = if (given(17) && style != null) style else LocalTextStyle.current,
            )
        }
    }
}
