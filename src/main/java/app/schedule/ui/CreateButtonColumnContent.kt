/*
 * Supplies the body of a Compose column as a three-argument function object that draws one green
 * "create schedule" button. Compose calls invoke with the column scope, the composer and a change
 * bitmask. A click builds a ScheduleListAction with id 3 and runs it, which calls the fragment's
 * createScheduleClicked.
 */
package app.schedule.ui

import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import compose.compose

class CreateButtonColumnContent(val fragment: ScheduleListFragment) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the masked change bits equal 16 and the composer reports skipping, nothing is
        // redrawn and the group is skipped to its end.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Id 3 matches none of ScheduleListAction's 0, 1 or 2 branches, so it reaches the else
            // branch that starts schedule creation.
            composer.compose { ButtonWithStringRes(
            { ScheduleListAction(fragment, 3)() },
            Modifier,
            textRes = R.string.create_schedule,
            Int.MAX_VALUE,
            null,
            ButtonColor.Green,
            true,
            null,
            ) }
        }
    }
}
