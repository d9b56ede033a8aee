package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ScopeLabel
import androidx.compose.ui.draw.clip as shaped
import androidx.compose.foundation.layout.ColumnScope as ContentScope
import androidx.compose.foundation.shape.RoundedCornerShape as roundedCorners
import androidx.compose.ui.text.TextStyle as LabelStyles
import androidx.compose.ui.res.stringResource as localizedString
import com.alritor.crewtracksandroid.R

/**
 * Shows the restart-required notice as a label in the given scope, with 4-unit rounded corners.
 */
@Composable
fun LabelContent(scope: ContentScope, modifier: Modifier) {
    val text = localizedString(R.string.feature_flag_requires_restart)
    ScopeLabel(scope, text, modifier.shaped(roundedCorners(4)), style = LabelStyles.Default)
}
