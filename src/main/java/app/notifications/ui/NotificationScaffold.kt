/*
 * ScaffoldWithMenu keeps an open or closed flag that flips on each tap of the more icon drawn over
 * the content. The content lambda receives that flag and decides what to show while the menu is
 * open. DisabledNotificationBanner is a row with a message and two buttons, and each button only
 * invokes the callback it was handed.
 */
package app.notifications.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.MoreIcon
import app.pdf.listeners.ScopeCallback
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R

/** The notification centre's frame: its content, with a menu button that opens the menu's extras. */
@Composable
fun ScaffoldWithMenu(contentAlignment: Alignment, content: @Composable (menuOpen: Boolean) -> Unit) {
    // remember keeps the flag across recompositions; it starts closed and resets when the scaffold
    // leaves the composition.
    var menuOpen by remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize(), contentAlignment = contentAlignment) {
        Column(Modifier.fillMaxSize()) { content(menuOpen) }
        // Drawn after the column, the icon sits on top of the content at the box's
        // contentAlignment, so taps on it reach the icon first.
        MoreIcon(Modifier.padding(8.dp).clickable { menuOpen = !menuOpen })
    }
}

object MyPermissions {
    /** Says that notifications are off, with buttons to ask for them or open the app's settings. */
    @Composable
    fun DisabledNotificationBanner(requestPermission: ScopeCallback, navToSettings: ScopeCallback) {
        Row(
            Modifier.fillMaxWidth().background(ThemeColors.unread).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the message the width left after both buttons, so long text wraps
            // instead of pushing them off the row.
            Text(stringResource(R.string.notifications_permission_disabled), Modifier.weight(1f), color = ThemeColors.text)
            TextButton(onClick = { requestPermission.invoke() }) { Text(stringResource(R.string.notifications_permission_allow)) }
            TextButton(onClick = { navToSettings.invoke() }) { Text(stringResource(R.string.notifications_permission_settings)) }
        }
    }
}
