/*
 * Lays out the content of a scrollable dialog column when the instance is called with a
 * ColumnScope: a spacer, two flag-gated selection fields backed by SelectionField, a flag-gated
 * date row, and a closing spacer. Every value comes in through the constructor and is never
 * changed here; choices leave only through firstOnSelect, secondOnSelect and onDateClick. A new
 * date reaches the screen only once the caller builds a new instance with it, because the row
 * always formats the date it was given.
 */
package app.schedule.ui

import android.app.DatePickerDialog
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import app.ui2.SelectionField
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

// Content of the scrollable dialog column: two optional selection fields and an optional date field
class ScrollableDialogContent(
    private val showFirstSection: Boolean,
    private val callbacks: CreateScheduleDialog.ScheduleCallbacks?,
    private val firstItems: List<String>,
    private val firstSelectedIndex: Int?,
    private val firstLabel: String?,
    private val firstOnSelect: (String) -> Unit,
    private val showSecondSection: Boolean,
    private val secondItems: List<String>,
    private val secondSelectedIndex: Int?,
    private val secondOnSelect: (String) -> Unit,
    private val showDate: Boolean,
    private val context: Context,
    private val date: Date,
    private val onDateClick: (Date) -> Unit,
    private val dateFormat: SimpleDateFormat
) {

    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Spacer(modifier = Modifier.height(16.dp))
        if (showFirstSection) {
            val label = stringResource(2131953003)
            // When callbacks is null the style passed on is null too.
            val style = callbacks?.selectionStyle
            // Horizontal padding of 24 dp and vertical padding of 16 dp on every section leave 32
            // dp between two stacked sections.
            val modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
            // The remember key is firstLabel, so the same predicate instance survives
            // recompositions until the label changes; only an exact string match counts as
            // selected, and a null firstLabel selects nothing.
            val isFirstItemSelected = remember(firstLabel) { { item: String -> item == firstLabel } }
            // A new wrapper is made only when firstOnSelect is a different instance, so passing a
            // new lambda each recomposition rebuilds the wrapper each time.
            val onFirstItemSelected = remember(firstOnSelect) { { item: String -> firstOnSelect(item) } }
            SelectionField(
                label = label,
                items = firstItems,
                selectedIndex = firstSelectedIndex,
                isItemSelected = isFirstItemSelected,
                onItemSelected = onFirstItemSelected,
                modifier = modifier,
                style = style
            )
        }
        if (showSecondSection) {
            val label = stringResource(2131953013)
            // Label and placeholder come from the same string resource and show the same text.
            val placeholder = stringResource(2131953013)
            val style = callbacks?.selectionStyle
            val modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
            // Created once because remember has no keys; this predicate returns false for every
            // item in the second section.
            val isSecondItemSelected = remember { { _: String -> false } }
            val onSecondItemSelected = remember(secondOnSelect) { { item: String -> secondOnSelect(item) } }
            SelectionField(
                label = label,
                items = secondItems,
                selectedIndex = secondSelectedIndex,
                isItemSelected = isSecondItemSelected,
                onItemSelected = onSecondItemSelected,
                modifier = modifier,
                style = style,
                placeholder = placeholder
            )
        }
        if (showDate) {
            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .clickable {
                        // Lets the user pick another date, starting from the current one
                        val calendar = Calendar.getInstance().apply { time = date }
                        // Months are zero-based in both Calendar.MONTH and the picker callback, so
                        // no conversion is needed: a date in March starts at month 2, and picking
                        // 15 March yields month 2, day 15.
                        DatePickerDialog(
                            context,
                            { _, year, month, dayOfMonth ->
                                calendar.set(year, month, dayOfMonth)
                                // Since set above changes only year, month and day, the time of
                                // day from date carries over into the value passed to onDateClick.
                                onDateClick(calendar.time)
                            },
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)
                        ).show()
                    }
                    .background(ThemeColors.inputBackground, RoundedCornerShape(8.dp))
                    .border(1.dp, ThemeColors.accent, RoundedCornerShape(8.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the text take the width the icon does not use, keeping the icon
                // at the row's end.
                Text(
                    text = dateFormat.format(date),
                    modifier = Modifier.padding(8.dp).weight(1f),
                    fontSize = 16.sp
                )
                // A null contentDescription marks the icon as decorative for accessibility
                // services, and the clickable row holds the action.
                Icon(
                    painter = painterResource(2131230903),
                    contentDescription = null,
                    modifier = Modifier.padding(8.dp).size(18.dp),
                    tint = ThemeColors.accent
                )
            }
        }
        // Matches the top spacer; if every flag is false the column holds only these two spacers,
        // 32 dp in all.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
