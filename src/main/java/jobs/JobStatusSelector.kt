/*
 * Shows a job's current status name as a tappable label with a dropdown beneath it, and one
 * remembered flag holds whether the dropdown is open. A chosen item closes the menu. When its
 * status id differs from the active one, it is written as a JobStatusChange through a default
 * Realm instance that is opened and closed around the insert, and then onRequestRouteChange runs.
 */
package jobs

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import app.featureflags.AppState
import app.featureflags.UserSession
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.JobStatus
import com.alritor.crewtracksandroid.models.JobStatusChange
import io.realm.Realm

/**
 * The job's status as a badge that opens the list of its statuses; picking a selectable one other
 * than the active status records a status change for the job on the selected schedule, then asks
 * the page to reload. With canCreateSupportAction false the badge does not open.
 */
@Composable
fun JobStatusSelector(
    job: Job,
    activeStatus: JobStatus?,
    statuses: List<JobStatus.Details>,
    fragmentManager: FragmentManager?,
    onRequestRouteChange: () -> Unit,
    canCreateSupportAction: Boolean,
) {
    // remember keeps the flag across recompositions; the menu starts closed.
    val expanded = remember { mutableStateOf(false) }
    Box {
        Text(
            activeStatus?.name ?: "",
            modifier = Modifier
                .clickable(enabled = canCreateSupportAction) { expanded.value = true }
                .background(ThemeColors.Accent, RoundedCornerShape(2.dp))
                .padding(horizontal = 8.dp, vertical = 2.dp),
            color = ThemeColors.Background,
            fontSize = 12.sp
        )
        // Dismissing only clears the flag and records nothing.
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            // Items follow the order of statuses; ones with selectable false are listed but
            // disabled.
            statuses.forEach { details ->
                DropdownMenuItem(
                    text = { Text(details.statusName) },
                    enabled = details.selectable,
                    onClick = {
                        expanded.value = false
                        if (details.status.id != activeStatus?.id) {
                            // A null activeStatus makes the compared id null, so any pick with a
                            // non-null status id is recorded.
                            val realm = Realm.getDefaultInstance()
                            try {
                                JobStatusChange(
                                    details.status.id, job.id,
                                    AppState.getSelectedScheduleId(),
                                    UserSession.userId,
                                    details.statusName
                                ).insert(realm)
                            } finally {
                                // finally closes the instance even when insert throws; the
                                // exception then skips onRequestRouteChange.
                                realm.close()
                            }
                            // Runs only after the insert has returned and the instance is closed.
                            onRequestRouteChange()
                        }
                    },
                )
            }
        }
    }
}
