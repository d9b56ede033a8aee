/*
 * Builds the body of the phase allocation dialog: job and phase names and codes at the top, a
 * divider, a labeled DurationSlider row, then showPhaseForm with min and max shortcuts. The slider
 * and the form read and write the same MutableIntState, so a change made in one appears in the
 * other on recomposition.
 */
package app.schedule2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.res.stringResource
import app.ui2.DurationSlider
import app.ui2.JobFields
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Phase

@Composable
fun ColumnScope.PhaseDialogContent(
    job: Job,
    phase: Phase,
    minValue: Int,
    maxValue: Int,
    fragment: AllocationDialogFragment?,
    state: MutableIntState
) {
    val jobName = job.name
    val jobCode = job.code
    val phaseName = phase.name
    val phaseCode = phase.code
    JobFields(jobName, jobCode, phaseName, phaseCode, Modifier.padding(horizontal = 24.dp, vertical = 16.dp))
    HorizontalDivider()
    Row(
        modifier = Modifier.padding(start = 24.dp, top = 24.dp, end = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 0.4 and 0.6 give the label 40% and the slider 60% of the row's width.
        Text(stringResource(2131953108), modifier = Modifier.weight(0.4f))
        val current = state.intValue
        // Without keys, remember keeps one lambda instance across recompositions, so
        // DurationSlider gets a stable callback.
        val callback1 = remember {
            { value: Int -> state.intValue = value }
        }
        DurationSlider(
            current,
            callback1,
            maxValue,
            Modifier.padding(start = 16.dp).weight(0.6f)
        )
    }
    val current2 = state.intValue
    val callback2 = remember {
        { value: Int -> state.intValue = value }
    }
    // Keyed on minValue, so the lambda is rebuilt when the bound changes and sets the new minimum,
    // not a stale one.
    val onMin = remember(minValue) {
        { state.intValue = minValue }
    }
    val onMax = remember(maxValue) {
        { state.intValue = maxValue }
    }
    showPhaseForm(
        minValue,
        maxValue,
        current2,
        callback2,
        onMin,
        onMax,
        fragment
    )
}
