/*
 * Draws one tappable job row inside a lazy list, picking the job at the given index from the list
 * it was built with. Tapping the row runs a JobSelectAction built from the checked flag, the page
 * state, the fragment and a State that holds the row's job. The background shows whether this job
 * is the page's selected job. The job's name and code sit on the left, an icon sits on the right,
 * and a divider follows each row.
 */
package app.report

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import androidx.compose.material3.HorizontalDivider
import app.ui2.IconCatalog
import app.theme.ThemeColors

class CheckableReportItem(
    private val items: List<JobListItem>,
    private val reportState: CustomReportPageState,
    private val checked: Boolean,
    private val fragment: CustomReportFragment
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must be inside items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        // The click action gets this State instead of the bare item, so across recompositions it
        // reads the latest job at this position.
        val jobListItem = rememberUpdatedState(item)
        Column {
            // The selected colour is used only when jobSelected is non-null and equals this job's
            // id. For example, jobSelected 7 and id 7 gives the selected colour, while null or 5
            // gives the unselected one.
            Row(
                modifier = Modifier
                    .clickable(onClick = JobSelectAction(checked, reportState, jobListItem, fragment))
                    .background(if (reportState.jobSelected == null || reportState.jobSelected != jobListItem.value.id) ThemeColors.unselectedBackground else ThemeColors.selectedBackground)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the text column all the width left over, which pushes the icon
                // to the row's end.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(text = item.name, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text(text = item.code, fontSize = 14.sp)
                }
                IconCatalog.AvatarRow(tint = ThemeColors.iconTint)
            }
            HorizontalDivider()
        }
    }
}
