/*
 * Draws a section header: a tinted row with a bold title, an optional smaller subtitle below it
 * and optional trailing action content, followed by a divider. SectionUi exposes the same
 * composable as a member for callers that refer to it through the object, and it passes every
 * argument straight through.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider

@Composable
internal fun TitledSection(
    text: String,
    subtitle: String? = null,
    backgroundColor: Color = ThemeColors.sectionBackground,
    actions: (@Composable RowScope.() -> Unit)? = null,
) {
    Column {
        // Less vertical padding when action content is shown
        val padding = when (actions) {
            null -> 12.dp
            else -> 8.dp
        }

        Row(
            modifier = Modifier
                .background(backgroundColor)
                .padding(start = 20.dp, top = padding, end = padding, bottom = padding)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the title column all the width the actions leave, which keeps the
            // actions at the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = text,
                    color = ThemeColors.textPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )
                subtitle?.let {
                    Text(
                        text = subtitle,
                        color = ThemeColors.textPrimary,
                        fontSize = 14.sp,
                    )
                }
            }
            // Actions run inside the Row's scope, so they can use RowScope modifiers such as
            // weight or align.
            actions?.let { it() }
        }
        HorizontalDivider(
            thickness = 0.dp,
            color = ThemeColors.textPrimary,
        )
    }
}

/** TitledSection, for the callers that name it through SectionUi. */
object SectionUi {
    /**
     * The qualified call is required here: inside this object, an unqualified TitledSection would
     * resolve to this member and call itself.
     */
    @Composable
    fun TitledSection(text: String, subtitle: String? = null, backgroundColor: Color = ThemeColors.sectionBackground, actions: (@Composable RowScope.() -> Unit)? = null) =
        app.ui2.TitledSection(text, subtitle, backgroundColor, actions)
}
