/*
 * Draws a row for a composer with two parts: on the left, two fixed resource strings stacked
 * beside a clear icon, and on the right, a formatted value and label that can be tapped. The class
 * is itself the composable lambda, so every input is a constructor field that invoke reads on each
 * composition. When value is present, the label is struck through beneath it. The tap target and
 * the trailing icon exist only when isClickable is true.
 */
package app.timeclock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.time.TimeFormat.formatSeconds
import app.theme.ThemeColors.highlight
import app.theme.ThemeColors.iconTint
import app.theme.ThemeColors.secondaryText
import compose.compose
import app.ui2.PlainIcon
import com.alritor.crewtracksandroid.R

/**
 * Row with two texts and an icon, followed by a clickable row that shows [value] (when present)
 * and [label], with a trailing icon when clickable.
 */
class ClickableCountRow(
    private val isClickable: Boolean,
    private val onClick: () -> Unit,
    private val value: Int?,
    private val label: Int
) : Function2<Composer, Int, Unit> {
    override // kotlin.jvm.functions.Function2
    fun invoke(composer: Composer, skip: Int) {
        // Skips the whole group only when both hold: the masked flags equal 2 and the composer
        // reports it may skip. This way an unchanged row is not drawn again.
        if ((skip and 11) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        composer.compose {
        // Outer row pushes the two groups to opposite ends with SpaceBetween. Its padding leaves
        // 24dp at the end against 16dp on the other sides.
        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(2131953038),
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                    )
                    Text(
                        text = stringResource(2131952098),
                        color = secondaryText,
                        fontSize = 14.sp
                    )
                }
                // This icon has no click handler of its own; it only carries the delete content
                // description.
                Icon(
                    painter = painterResource(R.drawable.ic_clear_white_24dp),
                    contentDescription = stringResource(R.string.delete),
                    modifier = Modifier.padding(start = 8.dp),
                    tint = iconTint
                )
            }
            // Keyed on onClick, so the same wrapper lambda survives recompositions and the
            // clickable modifier gets a new handler only when a different onClick arrives.
            val rowClick: () -> Unit = remember(this@ClickableCountRow.onClick) { { this@ClickableCountRow.onClick.invoke() } }
            // With isClickable false the row still renders but ignores taps.
            Row(
                modifier = Modifier.clickable(enabled = this@ClickableCountRow.isClickable, onClick = rowClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // A non-null value is drawn first and highlighted. For example, value 90 with
                    // label 60 shows the formatted 90 on top and the formatted 60 struck through
                    // below it.
                    if (this@ClickableCountRow.value != null) {
                        Text(
                            text = formatSeconds(this@ClickableCountRow.value),
                            color = highlight,
                            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                        )
                    }
                    // The label is always drawn. Its strike-through uses the same null check as
                    // the value above, so the two stay in step.
                    Text(
                        text = formatSeconds(this@ClickableCountRow.label),
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                        textDecoration = if (this@ClickableCountRow.value != null) {
                            TextDecoration.LineThrough
                        } else {
                            TextDecoration.None
                        }
                    )
                }
                // The trailing icon follows the same flag as the click modifier, so a row shows
                // the icon exactly when it accepts taps.
                if (this@ClickableCountRow.isClickable) {
                    PlainIcon(
                        modifier = Modifier.padding(start = 8.dp)
                    )
                }
            }
        }
        }
    }

}
