/*
 * Draws a full-width, horizontally centered job-items block on the section background. It holds an
 * optional heading, an add-job button shown only when enabled, and a closing divider.
 */
package app.materials.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose4.ButtonWithStringRes
import app.controls.ButtonColor
import app.theme.ThemeColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import com.alritor.crewtracksandroid.R
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.res.stringResource

@Composable
internal fun JobSectionItem(
    hasJobItems: Boolean,
    isEnabled: Boolean,
    addJob: () -> Unit
) {
    Column(
        Modifier.background(ThemeColors.sectionBackground).fillMaxWidth(),
        Arrangement.Top,
        Alignment.CenterHorizontally
    ) {
        // The heading shows only when there are job items. When isEnabled is true, the button with
        // its own 24 dp padding follows, so bottom padding is 0 dp; otherwise it is 16 dp.
        if (hasJobItems) Text(
            text = stringResource(R.string.job_items),
            modifier = Modifier.padding(
                top = 16.dp,
                bottom = if (isEnabled) 0.dp else 16.dp
            )
        )

        // Tapping the button calls addJob; when disabled, the column holds at most the heading and
        // the divider.
        if (isEnabled) {
            ButtonWithStringRes(
                addJob,
                Modifier.padding(24.dp),
                R.string.lbl_add_job,
                iconRes = R.drawable.gd_green,
                color = ButtonColor.Green,
            )
        }
        // Drawn in every case, so even an empty, disabled block still ends with a line.
        HorizontalDivider()
    }
}
