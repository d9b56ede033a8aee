/*
 * Adapters that take the composables' flat calling form and call the Kotlin composables inside
 * composer.compose, applying the default of each masked argument here. The changed words are
 * accepted but not read. Each adapter checks only its own bits and passes the other arguments
 * through unchanged; for several, the only masked argument is a trailing listener or state, which
 * becomes null when defaulted.
 */
package app.geofence

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.User
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import compose.compose
import ui.dialog.DialogExtensions

// The geofence composables as the compiled pieces call them: the arguments in order, then the
// composer, the changed word and the mask of the arguments left at their defaults (bit i = argument i).

fun renderJobItem(
    job: GeofenceJobData, userGeofenceRequirement: User.GeofenceRequirement, usesKilometers: Boolean, locationRequired: Boolean,
    modifier: Modifier?, horizontalPadding: Float, maxLines: Int, showAvatars: Boolean, showPlaceholder: Boolean,
    onClick: Function0<*>?, composer: Composer, changed: Int, defaults: Int,
) {
    // given(i) is true when bit i is clear; with defaults 384 (bits 7 and 8), showAvatars and
    // showPlaceholder both become false while every other argument passes through.
    fun given(i: Int) = defaults and (1 shl i) == 0
    composer.compose {
        // Defaulted arguments become Modifier, 24 dp padding, 2 lines, false flags and no click; a
        // given null modifier also falls back to Modifier, and onClick's result is dropped to fit
        // () -> Unit.
        renderJobItem(
            job, userGeofenceRequirement, usesKilometers, locationRequired,
            if (given(4) && modifier != null) modifier else Modifier,
            if (given(5)) horizontalPadding.dp else 24.dp,
            if (given(6)) maxLines else 2,
            given(7) && showAvatars,
            given(8) && showPlaceholder,
            if (given(9)) onClick?.let { f -> { f(); Unit } } else null,
        )
    }
}

/**
 * Mask 2 is bit 1, the fontSize argument, which defaults to 16.
 */
fun renderGeofenceState(geofenceState: Timelog.GeofenceState, fontSize: Int, composer: Composer, changed: Int, defaults: Int) =
    composer.compose { renderGeofenceState(geofenceState, if (defaults and 2 == 0) fontSize else 16) }

/** material3's HorizontalDivider: modifier, colour (as its long value) and thickness in dp. */
fun HorizontalDivider(modifier: Modifier?, color: Long, thickness: Float, composer: Composer, changed: Int, defaults: Int) {
    fun given(i: Int) = defaults and (1 shl i) == 0
    composer.compose {
        // The material3 call takes thickness before colour, so bits 0, 1 and 2 are read as
        // modifier, colour and thickness but passed in a different order; the colour long is
        // turned back into a Color from its bits.
        androidx.compose.material3.HorizontalDivider(
            if (given(0) && modifier != null) modifier else Modifier,
            if (given(2)) thickness.dp else androidx.compose.material3.DividerDefaults.Thickness,
            if (given(1)) Color(color.toULong()) else androidx.compose.material3.DividerDefaults.color,
        )
    }
}

/** The explanation dialog's layouts (ClockDialogLambda): the explanation goes to onConfirm. */
fun DialogLayout(isConfirmMode: Boolean, onConfirm: (String) -> Unit, state: DialogExtensions?, composer: Composer, changed: Int, defaults: Int) =
    composer.compose { DialogLayout(isConfirmMode, onConfirm, if (defaults and 4 == 0) state else null) }

/**
 * Mask 4 is bit 2, the state argument, as in DialogLayout above; a defaulted state is passed as
 * null.
 */
fun OldDialogLayout(isConfirmMode: Boolean, onConfirm: (String) -> Unit, state: DialogExtensions?, composer: Composer, changed: Int, defaults: Int) =
    composer.compose { OldDialogLayout(isConfirmMode, onConfirm, if (defaults and 4 == 0) state else null) }

/** The location check dialog (JobClockCallback): its action hands the clock data on. */
fun DialogLayout(
    primaryText: String, secondaryText: String?, coordinates: Coordinates, distance: Double?, targetCoordinates: Coordinates?,
    detailsFlag: Boolean, primaryFlag: Boolean, footerFlag: Boolean, showBodyActions: Boolean, onAction: (GeofenceTimelogData) -> Unit,
    listener: OutsideGeofenceWarningDialog?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = composer.compose {
    // Bit 10 (1024) is the listener, the eleventh argument; a null secondaryText is shown as empty
    // text, and onAction's value is cast to GeofenceTimelogData.
    DialogLayout(
        primaryText, secondaryText ?: "", coordinates, distance, targetCoordinates, detailsFlag, primaryFlag, footerFlag,
        showBodyActions, { onAction(it as GeofenceTimelogData) }, if (defaults and (1 shl 10) == 0) listener else null,
    )
}

/** The footer's Close on the outside-geofence error dialog (OldDialogFooterContent). */
internal fun DismissAction(dialog: OutsideGeofenceError?, index: Int): () -> Unit = { dialog?.dismiss() }

/** The job geofence check dialog and its content (JobGeofenceAction). */
internal fun GeofenceDialog(
    jobData: GeofenceJobData, allowSelection: Boolean, state: LocationState, showAction: Boolean, requirement: User.GeofenceRequirement,
    onDismiss: JobActionHandler?, composer: Composer, changed: Int, defaults: Int,
) = composer.compose { GeofenceDialog(jobData, allowSelection, state, showAction, requirement, if (defaults and 32 == 0) onDismiss else null) }

/**
 * Mask 32 is bit 5, onDismiss, here and in GeofenceDialog above.
 */
internal fun GeofenceDialogContent(
    jobData: GeofenceJobData, allowSelection: Boolean, state: LocationState, showAction: Boolean, requirement: User.GeofenceRequirement,
    onDismiss: JobActionHandler?, composer: Composer, changed: Int, defaults: Int,
) = composer.compose { GeofenceDialogContent(jobData, allowSelection, state, showAction, requirement, if (defaults and 32 == 0) onDismiss else null) }
