/*
 * Lays out a location dialog as a Compose column with three parts. The top is a header with a
 * title, an icon and a close action. Below it is a panel holding LocationDialogContent, and last
 * comes either a body or a footer of actions, chosen by showBodyActions. The content reports
 * through a callback whether the panel should scroll, and that value is kept in remembered state
 * so the panel recomposes with the new setting. Close actions go to the optional listener's
 * onClose, and the other actions go through onAction.
 */
package app.geofence

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import app.ui2.DialogComposables
import app.ui.compose2.scrollablePanel
import app.theme.ThemeColors

@Composable
fun DialogLayout(
    primaryText: String,
    secondaryText: String,
    coordinates: Coordinates,
    distance: Double?,
    targetCoordinates: Coordinates?,
    detailsFlag: Boolean,
    primaryFlag: Boolean,
    footerFlag: Boolean,
    showBodyActions: Boolean,
    onAction: (Any?) -> Unit,
    listener: OutsideGeofenceWarningDialog? = null
) {
    val context = LocalContext.current
    val modifier = Modifier.clip(RoundedCornerShape(6)).background(ThemeColors.dialogBackground)

    val verticalArrangement = Arrangement.Top
    Column(
        modifier = modifier,
        verticalArrangement = verticalArrangement
    ) {
        val title = stringResource(2131952423)
        val icon = painterResource(2131231323)
        // The lambda is remembered per listener, so the header gets the same instance across
        // recompositions; with a null listener, closing does nothing here.
        val onClose = remember<() -> Unit>(listener) { { listener?.onClose() } }

        DialogComposables.DialogHeader(
            title,
            icon = icon,
            iconColor = ThemeColors.headerColor,
            onClose = onClose
        )

        // The content can switch scrolling of the panel on and off
        var isScrollable by remember { mutableStateOf(true) }

        // A weight with fill = false lets the panel take at most the space left over, so long
        // content cannot push the actions out of the column.
        scrollablePanel(
            modifier = Modifier.weight(1f, fill = false),
            scrollEnabled = isScrollable
        ) {
            LocationDialogContent(
                primaryFlag,
                distance,
                detailsFlag,
                primaryText,
                secondaryText,
                coordinates,
                targetCoordinates,
                context
            ) {
                // Flipping this state recomposes the panel with scrolling turned on or off.
                isScrollable = it
            }
        }

        // The two variants take the flags in a different parameter order: the body gets footerFlag
        // before primaryFlag, and the footer gets primaryFlag first.
        if (showBodyActions) {
            DialogComposables.DialogBody {
                DialogBodyWithClose(listener, footerFlag, primaryFlag, onAction)
            }
        } else {
            DialogComposables.DialogFooter {
                DialogFooterWithClose(listener, primaryFlag, footerFlag, onAction)
            }
        }
    }
}
