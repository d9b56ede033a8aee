/*
 * Lazy-list footer for the job section: a column on the list background holding an optional title,
 * an optional green add button wired to addJob, and a closing divider. showTitle and hasItems
 * decide independently which of the first two appear.
 */
package app.equipment.compose

import compose.compose
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import app.ui.compose4.ButtonWithStringRes
import app.theme.ThemeColors
import app.controls.ButtonColor

class JobFooterItem(
    val showTitle: Boolean,
    val hasItems: Boolean,
    val addJob: () -> Unit
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // Compose skip check: when the changed bits report no new arguments and the composer
        // allows skipping, the previous output is reused.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.compose {
            Column(
                modifier = Modifier.background(ThemeColors.listBackground).fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                if (showTitle) {
                    // Bottom padding drops to 0.dp when the add button follows; otherwise 16.dp
                    // keeps space before the divider.
                    Text(
                        text = stringResource(2131953195),
                        modifier = Modifier.padding(
                            top = 16.dp,
                            bottom = if (hasItems) 0.dp else 16.dp
                        )
                    )
                }
                if (hasItems) {
                    // Shown only when hasItems is true; tapping it calls addJob directly.
                    ButtonWithStringRes(
                        onClick = addJob,
                        modifier = Modifier.padding(24.dp),
                        textRes = 2131951711,
                        iconRes = 2131230930,
                        color = ButtonColor.Green,
                    )
                }
                // The divider is drawn in every case, even when neither the title nor the button
                // shows.
                HorizontalDivider()
            }
        }
    }
}
