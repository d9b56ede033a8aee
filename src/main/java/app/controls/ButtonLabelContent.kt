/*
 * Lays out a button label as one row: an optional icon followed by uppercased, centered text. When
 * the label is disabled, both the icon tint and the text color switch to DisabledColor. invoke
 * takes the button's RowScope as its receiver and nests its own Row inside it.
 */
package app.controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.DisabledColor

/**
 * Holds everything the label needs; content is the icon painter and may be null to show the text
 * alone.
 */
internal class ButtonLabelContent(
    private val content: androidx.compose.ui.graphics.painter.Painter?,
    private val enabled: Boolean,
    private val textColor: Color,
    private val text: String,
    private val maxLines: Int,
) {
    @androidx.compose.runtime.Composable
    fun invoke(buttonScope: RowScope) = with(buttonScope) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Without a painter no icon is composed, and the text gets the whole row.
            if (content != null) {
                // The icon box is 32dp with 8dp of it taken as end padding, so the drawn icon area
                // is 24dp wide and sits 8dp from the text; it has no content description.
                Icon(
                    content,
                    null,
                    Modifier.size(32.dp).padding(end = 8.dp),
                    if (enabled) textColor else DisabledColor,
                )
            }
            // weight(1f) lets the text fill whatever width the icon leaves, and text beyond
            // maxLines is cut with an ellipsis.
            Text(
                text = text.uppercase(),
                modifier = Modifier.weight(1f),
                color = if (enabled) textColor else DisabledColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
            )
        }
    }
}
