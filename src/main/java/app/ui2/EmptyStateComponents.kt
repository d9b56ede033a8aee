/*
 * Renders a full-width placeholder row for when there are no sessions, with a small icon on the
 * left and two stacked lines of text to its right: a bold heading and a prompt to add a new
 * session.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors

@Composable
internal fun EmptyState(modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, and the background is set before the
    // padding, so the surface color also fills the 24dp and 12dp insets.
    Row(
        modifier = modifier
            .background(ThemeColors.surface)
            .padding(horizontal = 24.dp, vertical = 12.dp)
            .fillMaxWidth(),
    ) {
        SmallIcon()
        Column(modifier = Modifier.padding(start = 16.dp)) {
            Text(
                text = stringResource(R.string.no_sessions_text),
                color = ThemeColors.textPrimary,
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
            )
            Text(
                text = stringResource(R.string.please_add_a_new_session),
                color = ThemeColors.textPrimary,
            )
        }
    }
}
