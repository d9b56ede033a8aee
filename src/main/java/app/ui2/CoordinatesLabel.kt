/*
 * Shows a clickable row with an address or a coordinates fallback. If the address is not blank it
 * is shown. Otherwise the coordinates' toString() is shown, and with neither a string resource is
 * shown. When an address or coordinates exist, the row is clickable, PrimaryIcon is drawn before
 * the text and the text uses the primary color. A tap builds an ActionTask from the coordinates,
 * address, current context and customModifier, then invokes it. The CoordinatesLabel functions
 * forward to renderCoordinates, and the second one turns a null modifier into the default
 * Modifier.
 */
package app.ui2

import compose.compose
import androidx.compose.foundation.clickable
import app.actions.ActionTask
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.models.unsynced.Coordinates

@Composable
fun renderCoordinates(
    address: String?,
    coordinates: Coordinates?,
    modifier: Modifier,
    customModifier: String?,
) {
    // Read here during composition because the onClick lambda runs outside composition and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    // A blank address counts as absent, so a whitespace-only address with null coordinates gives a
    // disabled row and the fallback text.
    val hasText = !address.isNullOrBlank() || coordinates != null

    Row(
        modifier = modifier
            .clickable(
                enabled = hasText,
                onClick = { ActionTask(coordinates, address, context, customModifier, 1)() },
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // This repeats the hasText test, so the icon, the enabled click and the primary color
        // always appear together.
        if (!address.isNullOrBlank() || coordinates != null) {
            PrimaryIcon()
        }

        Text(
            text = when {
                // A non-blank address is shown even when coordinates are also set.
                !address.isNullOrBlank() -> address
                coordinates != null -> coordinates.toString()
                else -> stringResource(2131953188)
            },
            color = if (!address.isNullOrBlank() || coordinates != null) ThemeColors.primary else ThemeColors.secondary,
        )
    }
}

/** The address line of a page: the address, else the coordinates; a tap opens it, labelled with title. */
@Composable
fun CoordinatesLabel(address: String?, coordinates: Coordinates?, modifier: Modifier = Modifier, title: String?) =
    renderCoordinates(address, coordinates, modifier, title)

/** [CoordinatesLabel] in its compiled form (restart lambdas): a null modifier is the default one. */
fun CoordinatesLabel(address: String?, coordinates: Coordinates?, modifier: Modifier?, title: String?, composer: androidx.compose.runtime.Composer?, changed: Int) =
    composer.compose { CoordinatesLabel(address, coordinates, modifier ?: Modifier, title) }
