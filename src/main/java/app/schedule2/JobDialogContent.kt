/*
 * Builds the body of a time-allocation dialog for one job phase: a header with job and phase names
 * and codes, a slider row for the seconds, and the phase form from PhaseDialogs. All controls
 * share secondsState, which the slider and both form buttons write and from which the shown value
 * is read.
 */
package app.schedule2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase
import app.ui2.DurationSlider
import app.ui2.JobFields
import androidx.compose.material3.HorizontalDivider
import app.ui.compose3.PageValueSetterLambda
import kotlin.jvm.functions.Function3
import compose.compose

class JobDialogContent(
    val job: Job,
    val phase: Phase,
    val selectedIndex: Int,
    val maxSeconds: Int,
    val callbacks: AllocationDialogFragment?,
    val secondsState: MutableIntState,
) : Function3<ColumnScope, Composer?, Int, Unit> {

    override fun invoke(
            scope: ColumnScope,
            composer: Composer?,
            flags: Int
        ) { composer.compose {
        // Job names
        JobFields.jobSection(
            jobTitle = job.name,
            jobCode = job.code,
            jobItemTitle = phase.name,
            jobItemCode = phase.code,
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)
        )
        HorizontalDivider()

        // Read once per composition and passed to both the slider and showPhaseForm, so both show
        // the same seconds.
        val currentSeconds = PhaseDialogs.dialogLayoutSeconds(secondsState)

        Row(
            modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.user_time),
                modifier = Modifier.weight(0.4f)
            )

            // Time allocation slider
            val onSecondsDoneChange = remember { PageValueSetterLambda(secondsState, 8) }
            // The slider's range ends at maxSeconds; each change goes to the remembered setter,
            // which keeps one instance across recompositions.
            DurationSlider.renderDurationSlider(
                value = currentSeconds,
                onValueChange = { onSecondsDoneChange(it) },
                max = maxSeconds,
                modifier = Modifier.padding(start = 16.dp).weight(0.6f)
            )
        }

        // Passed to the form as its finishing callback and kept across recompositions by remember.
        val onValueChangeFinished = remember { PageValueSetterLambda(secondsState, 9) }
        // Keyed on its value so a new selectedIndex or maxSeconds builds a fresh action; invoking
        // onPrimary stores selectedIndex into secondsState, and onSecondary stores maxSeconds.
        val onPrimary = remember(selectedIndex) { DialogLayoutAction(selectedIndex, secondsState, 0) }
        val onSecondary = remember(maxSeconds) { DialogLayoutAction(maxSeconds, secondsState, 1) }
        PhaseDialogs.showPhaseForm(
            selectedIndex = selectedIndex,
            maxSeconds = maxSeconds,
            currentSeconds = currentSeconds,
            onValueChangeFinished = onValueChangeFinished,
            onPrimary = onPrimary,
            onSecondary = onSecondary,
            callbacks = callbacks
        )


    } }
}
