/*
 * Lets one class stand in for several composable lambdas, choosing the call by the integer kind.
 * Each instance carries an untyped target, a data value, a modifier slot and an int. Each field is
 * cast to whatever the chosen kind needs only when it is invoked. So each kind must be built with
 * matching argument types, or a ClassCastException is thrown during composition.
 */
package app.report

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.alritor.crewtracksandroid.ui.reports.CustomReportFragment
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import app.ui.screens.ContactRow
import app.schedule.ui.renderScheduleRow
import compose.asComposable
import compose.compose
import app.ui.compose4.RangeSlider
import app.navdrawer.ScheduleInfoDialog
import app.schedule.ui.Schedule2

class ReportComposeContent(
    private val kind: Int,
    private val target: Any?,
    private val data: Any?,
    private val modifier: Any?,
    private val value: Int = 0,
) : Function2<androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composer.compose { when (kind) {
            // For kinds 0 and 3 a null modifier falls back to the empty Modifier, while kind 4
            // passes null through unchanged.
            0 -> (target as CustomReportFragment).renderMessage(data as String, modifier as Modifier? ?: Modifier)
            1 -> (target as CustomReportFragment).renderList(data as List<ReportsListItem>, modifier as Int?)
            // Kind 2 reads modifier as a string array and spreads it into InfoRow's trailing
            // arguments. value is used only here and by any kind above 5, which falls to
            // RangeSlider with target as its change callback and data as its range.
            2 -> (target as ScheduleInfoDialog).InfoRow(data as String, value, *(modifier as Array<String>))
            3 -> (target as CustomReportFragment).renderWebReport(data as String, modifier as Modifier? ?: Modifier)
            4 -> (target as ScheduleListFragment).renderScheduleRow(data as Schedule2, modifier as Modifier?)
            // Kind 5 swaps roles: target holds the second string, and modifier holds an optional
            // three-argument function that is turned into a composable.
            5 -> ContactRow(data as String?, target as String?, (modifier as Function3<Any?, Any?, Any?, Unit>?)?.asComposable())
            else -> RangeSlider(value, target as (Int) -> Unit, data as IntRange, modifier as Modifier?)
        } }
    }
}
