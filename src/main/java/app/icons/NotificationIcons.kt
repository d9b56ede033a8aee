/*
 * Holds two themed Material icons for the notification centre, one that speaks its label to
 * accessibility services and one that does not.
 */
package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R

/** The notification centre's "mark all read" action. */
@Composable
fun MarkAllReadIcon(modifier: Modifier = Modifier) {
    // The localized description lets screen readers announce the action, and the theme's text
    // colour tints it.
    Icon(Icons.Filled.Done, contentDescription = stringResource(R.string.mark_as_read), modifier = modifier, tint = ThemeColors.text)
}

/** A row's menu of more actions. */
@Composable
fun MoreIcon(modifier: Modifier = Modifier) {
    // A null description makes accessibility services skip it, so the surrounding row must supply
    // any label.
    Icon(Icons.Filled.MoreVert, contentDescription = null, modifier = modifier, tint = ThemeColors.iconTintMuted)
}
