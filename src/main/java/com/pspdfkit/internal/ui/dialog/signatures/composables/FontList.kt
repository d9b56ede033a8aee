/*
 * Shows every font as a row of the signature text (or a default label) drawn in that font, inside
 * a scrolling list. The selected font is held in local state that starts at the first font and
 * changes only on a click, which also passes the font to the caller. Each row's color depends on
 * that selection: full signature color when selected, a faded blend toward the background
 * otherwise.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Typeface
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.pspdfkit.R
import com.pspdfkit.ui.fonts.Font

@Composable
internal fun FontList(
    fonts: List<Font>,
    onFontSelected: (Font) -> Unit,
    modifier: Modifier = Modifier,
    fontColor: Int,
    typedSignature: String?,
) {
    // Remember the state of LazyColumn so it persists state across compositions (e.g. scrolled state)
    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    // Read as a raw ARGB int so it can be blended with the font color below; the list background
    // uses the same resource.
    val bgColor = ContextCompat.getColor(
        context,
        R.color.pspdf__electronic_signature_font_select_bg_color,
    )
    // The first font starts selected without the caller being told; an empty fonts list makes
    // first() throw.
    var selectedFont by remember { mutableStateOf(fonts.first()) }
    // Keyed on the typed text, so a new signature rebuilds the value; null, empty or
    // whitespace-only input shows the default signature label instead.
    val textToDisplay = remember(typedSignature) {
        mutableStateOf(
            typedSignature?.takeIf { it.trim().isNotEmpty() } ?: context.getString(
                R.string.pspdf__signature,
            ),
        )
    }
    LazyColumn(
        state = lazyListState,
        modifier = modifier
            .background(colorResource(id = R.color.pspdf__electronic_signature_font_select_bg_color))
            .padding(bottom = dimensionResource(id = R.dimen.pspdf__signatures_font_list_bottom_padding)),
    ) {
        items(fonts) { font ->
            val isSelected = selectedFont == font
            // Unselected rows blend 30% of the font color into the background; with a white
            // background and black text the result is a light grey.
            val textStyle = TextStyle(
                color = if (isSelected) Color(fontColor) else Color(
                    ColorUtils.blendARGB(
                        bgColor,
                        fontColor,
                        UNSELECTED_FONT_ALPHA,
                    ),
                ),
                fontFamily = font.defaultTypeface?.let {
                    // A font without a default typeface leaves fontFamily null, so that row uses
                    // the theme's default font.
                    FontFamily(
                        Typeface(it),
                    )
                },
            )
            // Every row gets the same 12 to 30 sp bounds, and FontItem sizes each row's text
            // within them.
            FontItem(
                text = textToDisplay.value,
                isFontSelected = isSelected,
                onFontSelected = {
                    selectedFont = font
                    onFontSelected(font)
                },
                fontStyle = textStyle,
                maxFontSize = 30.sp,
                minFontSize = 12.sp,
            )
            Divider()
        }
    }
}

/**
 * Blend ratio toward the font color for unselected rows: 0 would give the background color, 1 the
 * full font color.
 */
private const val UNSELECTED_FONT_ALPHA = 0.3F
