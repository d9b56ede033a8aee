/*
 * Draws one user row of the mass allocation list: the user's name, then an icon and the
 * unallocated time in hours, colored by whether any time is left. A divider closes each row, and
 * the last user gets a spacer instead.
 */
package app.schedule2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors.valid as AllocatedColor
import app.theme.ThemeColors.PanelColor
import app.theme.ThemeColors.invalid as UnallocatedColor
import app.ui2.PrimaryIcon
import app.ui2.SecondaryIcon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.layout.Spacer
import com.alritor.crewtracksandroid.R

internal class PhaseItemContent(
    private val items: List<MassAllocationUserData>,
    private val allocation: MassAllocationData
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope?,
        index: Int
    ) {
        // Throws if index is outside items.
        val item = items[index]
        Column(
            modifier = Modifier
                .background(PanelColor)
                .padding(24.dp, 0.dp)
        ) {
            Row(
                modifier = Modifier.padding(0.dp, 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A weight of 1 lets the name take the leftover width, which pushes the icon and
                // the hours to the row's end.
                Text(
                    text = item.userName,
                    modifier = Modifier.weight(1f).padding(4.dp, 0.dp)
                )
                val unallocatedSeconds = item.unallocatedSeconds
                // null means no data, so the color stays unspecified, no icon is drawn and the
                // text is "--". 0 means fully allocated, and any other value, including a negative
                // one, counts as unallocated.
                val hoursColor = if (unallocatedSeconds == null) {
                    Color.Unspecified
                } else if (unallocatedSeconds == 0) {
                    AllocatedColor
                } else {
                    UnallocatedColor
                }
                if (unallocatedSeconds != null) {
                    if (unallocatedSeconds != 0) {
                        SecondaryIcon()
                    } else {
                        PrimaryIcon()
                    }
                }
                // Seconds become fractional hours for the pattern; for example, 5400 / 3600.0 =
                // 1.5.
                Text(
                    text = unallocatedSeconds?.let { seconds ->
                        stringResource(
                            R.string.pattern_unformatted_hours,
                            seconds / 3600.0
                        )
                    } ?: "--",
                    modifier = Modifier.padding(4.dp, 0.dp),
                    color = hoursColor
                )
            }
            // The last row is judged by allocation.users.size, so items and allocation.users are
            // expected to have the same length.
            if (index != allocation.users.size - 1) {
                HorizontalDivider()
            } else {
                Spacer(Modifier.size(8.dp))
            }
        }
    }
}
