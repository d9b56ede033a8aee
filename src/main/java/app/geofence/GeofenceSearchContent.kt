/*
 * Builds the job-search panel of the geofence selection dialog. While the location state is
 * Retrieving, only a progress indicator appears under the header. For any other state, a search
 * field with locally remembered text appears above a stackedPanel of JobListContent, which is
 * built from the nearby and scheduled jobs, that text and the selection listener. A loading or
 * error footer is added below either branch.
 */
package app.geofence

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.User
import app.theme.ThemeColors
import app.ui.compose2.stackedPanel
import components.SearchTextField
import app.ui2.DialogComposables
import app.ui2.ListComposables
import app.ui2.ProgressIndicator

/**
 * Every action goes to the nullable onSelected listener: the header close through
 * GeofenceSearchAction(onSelected, 0), and otherwise by being passed on to JobListContent and
 * ListStateRows.
 */
@Composable
fun GeofenceSearchContent(
    scheduledJobs: List<GeofenceJobData>,
    nearbyJobs: List<GeofenceJobData>,
    isLoading: Boolean,
    isError: Boolean,
    locationPermission: UserLocationState,
    requirement: User.GeofenceRequirement,
    ongoingOn: Boolean,
    geofenceEnabled: Boolean,
    onSelected: GeofenceJobSelectionDialog? = null,
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color = ThemeColors.surface)
            .fillMaxWidth()
    ) {
        // Header with close
        DialogComposables.DialogHeader(
            title = stringResource(2131953008),
            onClose = GeofenceSearchAction(onSelected, 0)
        )

        if (locationPermission == UserLocationState.Retrieving) {
            // Loading location
            ProgressIndicator(
                modifier = Modifier.weight(1f)
            )
        } else {
            // Search field
            val searchText = remember { mutableStateOf("") }
            val searchPlaceholder = stringResource(R.string.text_field_search_placeholder)

            // The text is held with remember, so it survives recomposition but resets once this
            // branch leaves composition, such as when the state returns to Retrieving. The whole
            // MutableState, not its current value, is handed to JobListContent, so the list reads
            // each new keystroke.
            SearchTextField(
                value = searchText.value,
                onValueChange = { searchText.value = it },
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                placeholder = searchPlaceholder,
                icon = painterResource(2131230990),
                singleLine = true
            )
            HorizontalDivider()

            // Job list, filtered by the search text
            stackedPanel(
                modifier = Modifier.weight(1f),
                content = JobListContent(
                    nearbyJobs,
                    scheduledJobs,
                    searchText,
                    requirement,
                    ongoingOn,
                    geofenceEnabled,
                    onSelected,
                    locationPermission
                )
            )
        }

        // Footer with the loading / error state
        if (isError || isLoading) {
            // ListStateRows gets both flags plus the location state and the listener to decide
            // which rows to show.
            HorizontalDivider()
            ListComposables.ListSection {
                ListStateRows(isLoading, locationPermission, isError, onSelected)
            }
        }
    }
}
