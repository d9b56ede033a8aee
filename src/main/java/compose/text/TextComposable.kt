/*
 * Lets the compiled composable classes call material3's Text with raw arguments. The Long-size
 * overload unpacks the font size and hands everything to the TextUnit overload. That overload
 * reads the defaults mask one bit at a time, swaps each defaulted argument for material3's own
 * default, and runs Text in the given composer's composition. textUnit also decodes letter spacing
 * and line height.
 */
package compose.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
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
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import compose.compose

/**
 * material3's Text as the compiled code calls it: every argument in order, then the composer, the
 * two changed words and the mask of the arguments left at their defaults (bit i = argument i).
 * Colours, letter spacing and line height come as 0L when left at their defaults.
 */
object TextComposable {
    /** A [TextUnit] from its packed form (unit type in the upper bits, float value in the lower 32). */
    fun textUnit(packed: Long): TextUnit = when (packed and (0xFFL shl 32)) {
        // Bits 32 to 39 hold the unit type, and the low 32 bits are the raw bits of the float
        // value. For example, (1L shl 32) or 14f.toRawBits() gives 14.sp.
        1L shl 32 -> Float.fromBits(packed.toInt()).sp
        // Type 2 gives em. Any other type, including 0L for a defaulted size, gives Unspecified.
        2L shl 32 -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    /**
     * Used when the font size arrives packed in a Long. It decodes the size through textUnit and
     * passes every other argument on unchanged.
     */
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = Text(text, modifier, color, textUnit(fontSize), fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults)

    /**
     * Takes the font size already decoded and maps each argument, given or defaulted, onto
     * material3's Text parameters.
     */
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: TextUnit, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // An argument counts as given when its bit in defaults is clear. For example, defaults =
        // 0b110 leaves the modifier (bit 1) and colour (bit 2) at their defaults, while given(3)
        // is true for the font size.
        fun given(i: Int) = defaults and (1 shl i) == 0
        // Runs Text with this composer, so it takes its place in the caller's composition.
        composer.compose {
            // The colour Long is the Color's packed value. An overflow of 2 means Ellipsis, 3
            // means Visible, and any other value or a defaulted one means Clip. A null modifier or
            // style falls back to Modifier or the local text style even when marked as given.
            Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) fontSize else TextUnit.Unspecified,
                fontStyle = if (given(4)) fontStyle else null,
                fontWeight = if (given(5)) fontWeight else null,
                fontFamily = if (given(6)) fontFamily else null,
                letterSpacing = if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = if (given(8)) textDecoration else null,
                textAlign = if (given(9)) textAlign else null,
                lineHeight = if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11) && overflow == 2) TextOverflow.Ellipsis else if (given(11) && overflow == 3) TextOverflow.Visible else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = if (given(15)) onTextLayout else null,
                style = if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
    }
}
