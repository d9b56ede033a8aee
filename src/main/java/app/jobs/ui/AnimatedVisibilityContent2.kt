/*
 * Draws a full-width column on the theme background holding an optional message, an optional green
 * submit button and a closing divider, for use as AnimatedVisibility content. The two flags decide
 * which of the first two appear. The divider appears in every case, so with both flags false only
 * the divider is drawn. A click on the button is handed to a JobsListAction built from the
 * fragment.
 */
package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.job.JobsListFragment
import app.controls.ButtonColor
import app.ui.compose4.ButtonWithStringRes
import androidx.compose.material3.HorizontalDivider
import app.theme.ThemeColors

internal class AnimatedVisibilityContent2(
    private val showTitle: Boolean,
    private val showAction: Boolean,
    private val fragment: JobsListFragment,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedVisibilityScope) {
        val modifier = Modifier
            .background(
                color = ThemeColors.background,
            )
            .fillMaxWidth()

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
        ) {
            if (showTitle) {
                Text(
                    text = stringResource(R.string.jobs_mobile__no_recent_jobs),
                    modifier = Modifier.padding(
                        top = 16.dp,
                        bottom = if (showAction) {
                            0.dp
                        } else {
                            16.dp
                        },
                    ),
                )
            }

            if (showAction) {
                ButtonWithStringRes(
                    modifier = Modifier.padding(24.dp),
                    textRes = R.string.submit,
                    iconRes = R.drawable.ic_phone_submit_24,
                    onClick = {
                        JobsListAction(fragment, 1)()
                    },
                    color = ButtonColor.Green,
                )
            }

            HorizontalDivider()
        }
    }
}
