/*
 * Shows one lazy-list message about the user's location, with the text chosen from the location
 * state. The message sits on the message background, is centered at 18 sp and has a divider below
 * it.
 */
package app.geofence

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import androidx.compose.material3.HorizontalDivider
import com.alritor.crewtracksandroid.R

class LocationStatusItem(
    private val status: LocationState,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Only Unknown picks the unable-to-get-location text; every other state, Retrieving
        // included, shows the fetching-location text.
        Text(
            stringResource(if (status == LocationState.Unknown) R.string.unable_to_get_pinned_location_your_location_is_0_from_the_job else R.string.fetching_your_current_location),
            modifier = Modifier
                .background(ThemeColors.MessageBackground)
                .padding(24.dp)
                .fillMaxWidth(),
            fontSize = 18.sp, textAlign = TextAlign.Center
        )
        HorizontalDivider()
    }
}
