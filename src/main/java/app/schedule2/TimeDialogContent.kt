/*
 * Builds the body of a time-assignment dialog for one job phase from TimeAssignmentDialogData: a
 * header, a duration slider, a stepped value slider and a summary row. Both sliders show the index
 * given to the constructor and send changes to callbacks through TimeDialogCallback, the duration
 * slider with 0 and the value slider with 1. The value slider builds a new callback on each change
 * and passes its float through toInt, so 1800.7 becomes 1800.
 */
package app.schedule2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui2.DurationSlider
import app.ui2.JobFields
import androidx.compose.material3.HorizontalDivider
import app.ui.compose2.ValueSlider
import com.alritor.crewtracksandroid.R
import kotlin.jvm.functions.Function3
import compose.compose

class TimeDialogContent(
    val info: TimeAssignmentDialogData,
    val index: Int,
    val callbacks: DialogCallbacks,
) : Function3<ColumnScope, Composer?, Int, Unit> {

    override fun invoke(
            scope: ColumnScope,
            composer: Composer?,
            flags: Int
        ) { composer.compose {
        // Job fields section
        JobFields.jobSection(
            jobTitle = info.job.name,
            jobCode = info.job.code,
            jobItemTitle = info.phase.name,
            jobItemCode = info.phase.code,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
        )
        HorizontalDivider()

        // Time allocation slider
        Row(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.user_time),
                modifier = Modifier.weight(0.4f)
            )

            // This slider gets one callback object built during composition; its maximum is
            // info.totalSeconds.
            DurationSlider.renderDurationSlider(
                value = index,
                onValueChange = TimeDialogCallback(callbacks, 0),
                max = info.totalSeconds,
                modifier = Modifier.padding(start = 16.dp).weight(0.6f)
            )
        }

        // Step of 900 seconds over the range 0..totalSeconds
        ValueSlider(
            value = index.toFloat(),
            onValueChange = { TimeDialogCallback(callbacks, 1)(it.toInt()) },
            modifier = Modifier.padding(start = 16.dp, top = 36.dp, end = 16.dp),
            range = 0f..info.totalSeconds.toFloat(),
            stepSize = 900f
        )

        // Summary row: a status label and the hours left after index seconds.
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The label depends only on info.isEditable, choosing the set text when editable and
            // the done text otherwise.
            Text(
                text = if (info.isEditable)
                    stringResource(R.string.sliders_set)
                else
                    stringResource(R.string.sliders_displaydone)
            )
            // Hours are computed as a Double so fractions survive: totalSeconds 28800 and index
            // 9000 give 19800 / 3600.0 = 5.5.
            Text(
                text = stringResource(R.string.max_userDonetime_hrs, (info.totalSeconds - index) / 3600.0),
                modifier = Modifier.padding(start = 24.dp),
                fontWeight = FontWeight.Bold
            )
        }

    } }
}
