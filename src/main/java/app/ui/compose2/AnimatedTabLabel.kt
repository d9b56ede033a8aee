/*
 * Draws a full-width tab label: a box filled with backgroundColor that holds the title text,
 * centered horizontally.
 */
package app.ui.compose2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.material.Text

@Composable
internal fun AnimatedVisibilityScope.AnimatedTabLabel(
    title: String,
    backgroundColor: Color,
    textColor: Color,
    fontSize: TextUnit,
    padding: Dp
) {
    Box(
        modifier = Modifier
            .background(backgroundColor)
            .fillMaxWidth()
    ) {
        // The text is stretched to the box width inside its padding, so TextAlign.Center centers
        // the title within the padded area. The background is set on the outer box, so the padding
        // area also shows backgroundColor.
        Text(
            text = title,
            color = textColor,
            fontSize = fontSize,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(padding)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
    }
}
