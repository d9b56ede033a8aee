/*
 * Draws one signoff entry of a lazy list as a row. The row holds a selector shown only in view
 * mode, a text column and a chevron, with a divider below. The background follows the row's
 * selected flag. Pointer input is handed to handleSignoffRowInput, together with the notes flag,
 * activity, fragment, index and a state that tracks the latest row.
 */
package app.pelvirio

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors as AppColors
import app.ui.ChevronIcon
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment

@Composable
fun LazyItemScope.SignoffRowContent(
    items: List<PelviRioListItem>,
    index: Int,
    showNotes: Boolean,
    activityRef: ActivityRef,
    fragment: PelviRioListFragment,
    viewMode: Boolean,
    safeStyle: Boolean
) {
    // The index must lie within items, or the lookup throws.
    val row = items[index]
    // The pointer input is keyed on Unit, so it reads the current row through this state.
    val rowState = rememberUpdatedState(row)
    Row(
        modifier = Modifier
            .background(if (row.selected) AppColors.selectedRowBackground else AppColors.rowBackground)
            .fillMaxWidth()
            .pointerInput(Unit) {
                handleSignoffRowInput(showNotes, activityRef, fragment, index, rowState)
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The selector uses AnimatedVisibility's default enter and exit animations.
        AnimatedVisibility(visible = viewMode) {
            SignoffRowSelector(row, fragment)
        }
        // Only this child is weighted, so it takes all width left after the selector and chevron.
        Column(
            modifier = Modifier
                .weight(10f)
                .padding(start = 20.dp, top = 8.dp, end = 20.dp, bottom = 12.dp)
        ) {
            val js = row.pelviRio
            // The heading shows the entry id in a bold string resource and cuts off after three
            // lines.
            Text(
                text = stringResource(2131951929, js.id),
                modifier = Modifier.padding(bottom = 10.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            // Empty or whitespace-only names produce no signer line at all.
            if (!js.signer_name.isBlank()) {
                Text(stringResource(2131953063, js.signer_name))
            }
            val signoffTime = js.signoff_time
            // A null signoff_time skips the formatted string, and the next line shows the fallback
            // resource text instead.
            val signedAt = if (signoffTime == null) null else stringResource(2131953064, signoffTime)
            Text(signedAt ?: stringResource(2131952391))
            // safeStyle adds a line naming the row's job.
            if (safeStyle) {
                Text(stringResource(2131951893, row.jobName))
            }
        }
        ChevronIcon(Modifier.padding(end = 24.dp), AppColors.chevronTint)
    }
    Divider()
}
