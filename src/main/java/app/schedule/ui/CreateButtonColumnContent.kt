package app.schedule.ui

import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.schedules.ScheduleListFragment
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.ColumnScope
import app.controls.ButtonColor
import app.ui.compose4.Button

class CreateButtonColumnContent(val fragment: ScheduleListFragment) : Function3<ColumnScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The draw is skipped only when Compose reports the inputs unchanged and the composer is
        // allowed to skip.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Button(
            ScheduleListAction(fragment, 3),
            null,
            resourceId = R.string.create_schedule,
            0,
            null,
            ButtonColor.Green,
            false,
            null,
            composer, 196608, 218
            )
        }
    }
}
