/*
 * Renders the navigation drawer from the current drawer data, passing the activity itself as the
 * click handler; reading appState.value recomposes it when the data changes.
 */
package app.pdf.listeners

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.navdrawer.NavDrawerContent
import app.navdrawer.NavigationDrawerData
import com.alritor.crewtracksandroid.activities.AlritorActivity

@Composable
fun SyncStatusContent(activity: AlritorActivity, appState: MutableState<NavigationDrawerData>) {
    NavDrawerContent(data = appState.value, onClick = activity)
}
