/*
 * Draws one selectable row showing a sample text in a given font, with a radio button that reports
 * clicks through the callback. The text's size lives in remembered state that starts at the
 * minimum and is changed by one sp inside the layout callback. Each change recomposes the row and
 * lays the text out again, so the size moves step by step within the minimum and maximum bounds
 * against the display's pixel width.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.pspdfkit.R

@Composable
internal fun FontItem(
    text: String,
    isFontSelected: Boolean,
    onFontSelected: () -> Unit,
    fontStyle: TextStyle,
    maxFontSize: TextUnit,
    minFontSize: TextUnit,
) {
    val context = LocalContext.current
    // Kept per row across recompositions; starting at the minimum means a short text grows upward
    // from the smallest allowed size rather than starting large.
    var fontSize by remember { mutableStateOf(minFontSize) }
    val modifier = Modifier
        .fillMaxWidth()
        .height(dimensionResource(id = R.dimen.pspdf__signatures_font_item_height))
        .padding(
            start = dimensionResource(id = R.dimen.pspdf__signatures_font_item_padding),
            end = dimensionResource(id = R.dimen.pspdf__signatures_font_item_padding),
        )
    // Only the size is replaced; the color and font family chosen by the caller are kept.
    val style = fontStyle.copy(fontSize = fontSize)
    val textModifier = Modifier
        .padding(start = dimensionResource(id = R.dimen.pspdf__signatures_font_item_text_padding))

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a transparent unselected color, only the selected row shows a visible radio mark.
        RadioButton(
            selected = isFontSelected,
            onClick = onFontSelected,
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = R.color.pspdf__color),
                unselectedColor = Color.Transparent,
                disabledColor = Color.Transparent,
            ),
        )
        Text(
            text = text,
            modifier = textModifier,
            style = style,
            maxLines = 1,
            onTextLayout = { textLayoutResult ->
                // Adjust the font size so the text fits the screen width, within the given bounds.
                val width = context.resources.displayMetrics.widthPixels
                if (textLayoutResult.size.width > width) {
                    while (textLayoutResult.size.width > width) {
                        // Stops shrinking once the size reaches the lower bound, so the text is
                        // never made smaller than minFontSize.
                        if (fontSize <= minFontSize) break
                        fontSize = (fontSize.value - 1F).sp
                    }
                } else if (textLayoutResult.size.width < width && fontSize < maxFontSize) {
                    // One step per layout pass: the new state value triggers another layout and
                    // another call here, so with bounds of 12 and 30 sp a narrow text goes 12, 13,
                    // 14 and on up to 30 sp.
                    fontSize = (fontSize.value + 1F).sp
                }
            },
        )
    }
}
