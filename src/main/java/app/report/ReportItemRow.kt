/*
 * Draws one tappable report row inside a lazy list from the report at the given index. The row is
 * highlighted when its customReportId matches the selectedId it was built with. Tapping it runs a
 * ReportSelectAction with the fragment and a State that holds the row's report. The report title
 * sits on the left, an icon sits on the right, and a divider follows.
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

class ReportItemRow(
    private val items: List<ReportsListItem>,
    private val selectedId: Int?,
    private val fragment: CustomReportFragment
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must be inside items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]
        // The click action gets this State, so across recompositions it sees the latest report at
        // this index.
        val reportsListItem = rememberUpdatedState(item)
        // The background and click target cover the whole Column, including the divider.
        // selectedId is fixed when the row is built, so a new selection only shows once the row is
        // built again with a new value. For example, selectedId 3 highlights only the report whose
        // customReportId is 3, and null highlights nothing.
        Column(
            modifier = Modifier
                .background(if (selectedId == null || selectedId != reportsListItem.value.customReportId) ThemeColors.unselectedBackground else ThemeColors.selectedBackground)
                .fillMaxWidth()
                .clickable(onClick = ReportSelectAction(fragment, reportsListItem))
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the title all the width left over, which keeps the icon at the
                // row's end.
                Text(text = item.title, modifier = Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                IconCatalog.AvatarRow(tint = ThemeColors.iconTint)
            }
            HorizontalDivider()
        }
    }
}
