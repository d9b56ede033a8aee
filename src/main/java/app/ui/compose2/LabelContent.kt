/*
 * Shows the localized restart-required feature-flag message through ScopeLabel in the caller's
 * column scope, clipping the caller's modifier to rounded corners and passing the default text
 * style.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.ScopeLabel
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.R

@Composable
fun LabelContent(scope: ColumnScope, modifier: Modifier) {
    val text = stringResource(R.string.feature_flag_requires_restart)
    // The Int overload of RoundedCornerShape takes a percent of the shape's size, so the corners
    // are 4 percent, not 4 dp.
    ScopeLabel(scope, text, modifier.clip(RoundedCornerShape(4)), style = TextStyle.Default)
}
