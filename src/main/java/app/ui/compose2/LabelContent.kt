package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ScopeLabel
import modifiers.shaped
import scope.ContentScope
import shapes.roundedCorners
import styles.LabelStyles
import uikit.localizedString

/**
 * Shows the restart-required notice as a label in the given scope, with 4-unit rounded corners.
 */
@Composable
fun LabelContent(scope: ContentScope, modifier: Modifier) {
    val text = localizedString(R.string.feature_flag_requires_restart)
    ScopeLabel(scope, text, modifier.shaped(roundedCorners(4)), style = LabelStyles.Default)
}
