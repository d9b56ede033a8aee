/*
 * Builds the geofence dialog's body: an optional search field, then an animated area that swaps
 * job views whenever jobData changes. The constructor captures every input once, and invoke must
 * run inside a ColumnScope because the animated area takes weight 1f of the column's leftover
 * height. Each animated frame renders GeofenceJobContent with the same inputs and passes
 * showConfirmSubtext on as its isEditable flag.
 */
package app.geofence

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.alritor.crewtracksandroid.models.User

import androidx.compose.material3.HorizontalDivider

import app.ui.common.slideSpec

import components.SearchTextField

import androidx.compose.ui.res.painterResource

import transitions.SlideOffsets

class GeofenceDialogBodyContent(
    private val callbacks: AddJobItemGeofenceDialog,
    private val jobData: GeofenceJobData?,
    private val geofenceRequirement: User.GeofenceRequirement?,
    private val title: String,
    private val jobItems: List<GeofenceJobData>,
    private val matchedJobItems: List<JobItemDataRow>,
    private val showConfirmSubtext: Boolean,
    private val isGeofenceEnabled: Boolean,
    private val allowJobChange: Boolean,
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        // The search field and its divider appear only in this mode; without it the animated area
        // starts at the top of the column.
        if (showConfirmSubtext) {
            val searchIcon = painterResource(2131230990)
            // The placeholder text depends on whether a job is already chosen.
            val placeholder =
                if (jobData == null) stringResource(2131952027) else stringResource(2131952025)
            SearchTextField(
                title,
                GeofenceSearchTextAction(callbacks, 1),
                Modifier
                    .padding(horizontal = 20.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                placeholder,
                searchIcon,
                singleLine = true,
            )
            HorizontalDivider()
        }
        // remember keeps both offset objects across recompositions, so slideSpec receives the same
        // instances on every pass.
        val enterOffset = remember { SlideOffsets(4) }
        val exitOffset = remember { SlideOffsets(5) }
        val transitionSpec = slideSpec<GeofenceJobData?>(enterOffset, exitOffset)
        // During a transition the outgoing and incoming content are composed together, each with
        // its own targetJob, so the content must branch on targetJob rather than on jobData.
        AnimatedContent(
            targetState = jobData,
            modifier = with(scope) { Modifier.weight(1.0f) },
            transitionSpec = transitionSpec,
            label = "ListAnimation",
        ) { targetJob ->
            GeofenceJobContent(
                callbacks,
                jobData,
                geofenceRequirement,
                title,
                jobItems,
                matchedJobItems,
                isGeofenceEnabled,
                allowJobChange,
                showConfirmSubtext,
            ).invoke(this, targetJob)
        }
    }
}
