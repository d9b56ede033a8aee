// rememberBoxMeasurePolicy is internal to foundation; the compiled box layouts call it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.timeclock

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.ui.compose2.MapPoi
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.alritor.crewtracksandroid.ui.timeclock.ShiftDetailsListFragment
import kotlinx.coroutines.CoroutineScope
import compose.compose

// The timeclock composables as the compiled pieces call them: the arguments in order, then the
// composer, the changed word and the mask of the arguments left at their defaults.

/** The lunch punch dialog's layouts (ComposableUpdateAction). */
fun ClockPunchActionDialogLayout(
    dialogInfo: ClockPunchDialogData, reloadTimeClockCallback: ClockPunchDelegate, onDismiss: ClockPunchActionDialog?,
    composer: Composer, changed: Int, defaults: Int,
) = composer.compose { ClockPunchActionDialogLayout(dialogInfo, reloadTimeClockCallback, onDismiss!!) }

fun OldClockPunchActionDialogLayout(
    dialogInfo: ClockPunchDialogData, reloadTimeClockCallback: ClockPunchDelegate, onDismiss: ClockPunchActionDialog?,
    composer: Composer, changed: Int, defaults: Int,
) = composer.compose { OldClockPunchActionDialogLayout(dialogInfo, reloadTimeClockCallback, onDismiss!!) }

/** The mass time adjust of the selected shifts as a launch block (TimeAdjustClickListener); -1 leaves a side unchanged. */
fun MassTimeAdjustLauncher(
    clockInHour: Int, clockInMinute: Int, clockOutHour: Int, clockOutMinute: Int, fragment: ShiftDetailsListFragment,
): suspend CoroutineScope.() -> Unit = { massTimeAdjustLauncher(clockInHour, clockInMinute, clockOutHour, clockOutMinute, fragment) }

/** foundation's Spacer. */
fun Spacer(modifier: Modifier, composer: Composer, changed: Int) =
    composer.compose { androidx.compose.foundation.layout.Spacer(modifier) }

/** The string resource [id], read in the composition. */
fun stringResource(id: Int, composer: Composer, changed: Int): String {
    var text = ""
    composer.compose { text = androidx.compose.ui.res.stringResource(id) }
    return text
}

/** A box's measure policy, remembered in the composition. */
fun rememberBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean, composer: Composer): MeasurePolicy {
    var policy: MeasurePolicy? = null
    composer.compose { policy = androidx.compose.foundation.layout.rememberBoxMeasurePolicy(alignment, propagateMinConstraints) }
    return policy!!
}

/** A value kept across recreation through [saver], made by [init] the first time. */
fun <T : Any> rememberSaveable(inputs: Array<out Any?>, saver: Saver<T, out Any>, key: String?, init: () -> T, composer: Composer, changed: Int): T {
    var value: T? = null
    composer.compose { value = androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver, key = key, init = init) }
    return value!!
}

/** Runs [block] while in the composition, restarted when [key1] changes. */
fun LaunchedEffect(key1: Any?, block: Any, composer: Composer) =
    composer.compose { androidx.compose.runtime.LaunchedEffect(key1, block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }

/** The map of [markers] (app.ui.compose2.CtMap). */
fun CtMap(
    markers: List<*>, modifier: Modifier, topLeftLimit: LatLng?, drawPath: Boolean, camera: CameraPositionState, onClick: (() -> Unit)?,
    composer: Composer, changed: Int, defaults: Int,
) {
    fun given(i: Int) = defaults and (1 shl i) == 0
    composer.compose {
        app.ui.compose2.CtMap(
            markers as List<MapPoi>, modifier, if (given(2)) topLeftLimit else null, if (given(3)) drawPath else true, camera,
            if (given(5)) onClick else null,
        )
    }
}

/** A shift row's tap, which opens the shift's details (ShiftDetailsClickModifier). */
fun ShiftEntryClickAction(fragment: ShiftDetailsListFragment, entry: ShiftDetailsDataRow): () -> Unit = { ShiftDetailsNavigator(fragment, entry).invoke() }

/** The timelog fields a mass action stamps with the time (MassClockAction: LUNCH starts the lunch). */
object ClockStatus {
    val LUNCH = com.alritor.crewtracksandroid.models.Timelog::lunch_start
}
