package app.schedule.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.unsynced.Coordinates

/** Small parts of the schedule list page (ScheduleListFragment). */

@Composable
fun CheckIcon(modifier: Modifier = Modifier) =
    Icon(Icons.Filled.Check, contentDescription = null, modifier = modifier, tint = ThemeColors.green)

@Composable
fun WarningIcon(modifier: Modifier = Modifier) =
    Icon(Icons.Filled.Warning, contentDescription = null, modifier = modifier, tint = ThemeColors.alert)

/** The bottom area of the list (the loading row while more schedules load). */
@Composable
fun FooterContainer(content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().background(ThemeColors.surface)) { content() }
}

/** The job's address; with coordinates a tap opens it in a maps app. */
@Composable
fun JobLocation(address: String?, coordinates: Coordinates?, modifier: Modifier = Modifier, name: String) {
    val context = LocalContext.current
    val open = coordinates?.let { c ->
        Modifier.clickable {
            val uri = Uri.parse("geo:${c.latitude},${c.longitude}?q=${c.latitude},${c.longitude}(${Uri.encode(name)})")
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    } ?: Modifier
    Text(address ?: "", modifier.then(open), color = ThemeColors.textSecondary)
}

/** Shown when the device is offline and nothing is listed. */
@Composable
fun OfflineBanner() {
    Text(
        stringResource(R.string.deviceOfflineReminder),
        Modifier.fillMaxWidth().background(ThemeColors.alert).padding(8.dp),
    )
}

@Composable
fun SelectableText(text: String, modifier: Modifier = Modifier) {
    SelectionContainer { Text(text, modifier) }
}

/** A placeholder block of the loading rows, drawn half transparent. */
fun Modifier.shimmer(): Modifier = composed { background(ThemeColors.separator).alpha(0.5f) }

/**
 * The page's own effects, called once at the top of the schedule list page. Its only caller passes
 * nothing and reads nothing back, so no effect of it can be told from the page: it adds nothing.
 */
@Composable
fun PageEffects() {
}
