/*
 * Lays the settings screen out as a column: the list of pages above, the red log-out button below.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.controls.ButtonColor
import app.ui.compose4.ConfirmButton
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.ui.settings.SettingsPage
import com.alritor.crewtracksandroid.ui.settings.SettingOptionItem

/** The settings page list: one row per page (a tap opens it), and the log-out button below. */
@Composable
fun SettingsContentMain(pages: List<SettingsPage>, onPageClick: (SettingsPage) -> Unit, onLogout: () -> Any) {
    Column(Modifier.fillMaxSize()) {
        // weight(1f) makes the Column measure the button first and give the list only the height
        // that is left, so a long list scrolls instead of pushing the button off screen.
        LazyColumn(Modifier.weight(1f)) { SettingOptionItem(pages, onPageClick) }
        // The lambda drops whatever onLogout returns, so it fits the button's Unit click handler.
        ConfirmButton(onClick = { onLogout() }, text = stringResource(R.string.logout), color = ButtonColor.Red)
    }
}
