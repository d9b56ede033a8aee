/*
 * Compose content, shown inside an AnimatedVisibilityScope, that draws a green verify-signoff
 * button above a divider for one job. The button is enabled only when the job's editable flag is
 * true, and its click runs CloseLambda built from 22, the fragment and the job.
 */
package app.pelvirio

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.camera.CloseLambda
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.ui.compose4.ButtonWithStringRes
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.res.stringResource
import components.CtButtonColumn
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.pelviRio.PelviRioListFragment

class PelviRioScreenContent(
    private val data: JobData,
    private val fragment: PelviRioListFragment,
) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        Column(Modifier, Arrangement.Top, Alignment.Start) {
            CtButtonColumn {
                ButtonWithStringRes(
                    onClick = CloseLambda(22, fragment, data),
                    iconRes = R.drawable.icon_go,
                    color = ButtonColor.Green,
                    textRes = R.string.verify_signoff,
                    enabled = data.editable,
                    labels = ButtonLabels(
                        stringResource(R.string.verify_signoff),
                        stringResource(R.string.job_verify_signoff, data.name, data.statusName ?: "<?>")
                    ),
                )
            }
            HorizontalDivider()
        }
    }
}
