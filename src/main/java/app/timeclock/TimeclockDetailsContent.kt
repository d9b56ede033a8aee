// Compose internals (ComposeUiNode, the layout materializer, invalidApplier) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.timeclock

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import compose.text.TextComposable.Text
import compose.asComposable
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dialog.SwitchAction
import app.ui.compose2.CtMap
import app.ui.compose2.StateResetAction
import com.google.maps.android.compose.CameraPositionState
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Timelog

/**
 * Column content for a shift's geofence details. It emits labeled rows for the employee, the punch
 * source, the date and time, the job and the address. These are followed by a live map, a preview
 * placeholder or a spacer, and then the geofence distance status. triggerRefreshDialog is handed
 * to the map's coroutine and to its load callback.
 */
class TimeclockDetailsContent(val details: GeofenceShiftData, val logInDistanceFromGeofence: Int?, val location: List<*>, val geofencedLocationStatus: Timelog.GeofenceState, val context: Context, val triggerRefreshDialog: MutableState<Boolean>) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // When the changed flags show no relevant change and the composer allows skipping, the
        // whole body is skipped. Otherwise every row is emitted in the same fixed order.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            GeofenceDialogs.LabelRow(details.employeeName, R.string.employee, logInDistanceFromGeofence, 0L, 0L, null, null, composer, 0, 120)
            GeofenceDialogs.LabelRow(details.punchedByName, R.string.shift_entry_punched_by_label, null, 0L, 0L, null, null, composer, 0, 124)
            val punchByDevice = details.deviceId
            GeofenceDialogs.LabelRow(punchByDevice?.toString(), R.string.punch_by_device_id, null, 0L, 0L, null, null, composer, 0, 124)
            GeofenceDialogs.LabelRow(details.punchDate, R.string.punch_date, null, 0L, 0L, null, null, composer, 0, 124)
            val isOriginalPunchTime = details.originalPunchTime
            // When an original time exists, it is shown struck through and punchTime follows in
            // the accent color. Example: originalPunchTime 8:00 and punchTime 8:15 give a
            // struck-through 8:00 row plus an accent 8:15 row. With originalPunchTime null, only
            // an undecorated 8:15 row appears.
            val modifiedTime = (if (isOriginalPunchTime == null) details.punchTime else isOriginalPunchTime)
            GeofenceDialogs.LabelRow(modifiedTime, R.string.punch_time, null, 0L, 0L, (if (isOriginalPunchTime != null) androidx.compose.ui.text.style.TextDecoration.LineThrough else androidx.compose.ui.text.style.TextDecoration.None), null, composer, 0, 92)
            // The optional row sits in its own replaceable group, so adding or removing it does
            // not shift the rows after it. Every start call here must be matched by an end call in
            // order.
            composer.startReplaceableGroup(822374695)
            if (isOriginalPunchTime != null) {
                val accent = ThemeColors.accent
                GeofenceDialogs.LabelRow(details.punchTime, R.string.modified_time_stamp, null, accent, accent, null, null, composer, 0, 100)
            }
            composer.endReplaceableGroup()
            val jobName = details.jobName ?: "N/A"
            val jobLocation = details.jobCoordinates
            // The hyperlink icon appears only when job coordinates exist, which matches the
            // clickable address row below.
            GeofenceDialogs.LabelRow(jobName, R.string.job_name, (if (jobLocation != null) R.drawable.hyperlink_16px else null), 0L, 0L, null, null, composer, 0, 120)
            composer.startReplaceableGroup(822384843)
            // A null or blank jobAddress falls back to the coordinates' string form. With no
            // coordinates either, it falls back to the localized tap-to-view text. Example:
            // jobAddress "  " with null coordinates ends up as that resource string. The group
            // wraps a composable lookup that runs only on some passes.
            var addressString = details.jobAddress
            if (addressString.isNullOrBlank()) {
                addressString = jobLocation?.toString()
                if (addressString == null) {
                    addressString = app.timeclock.stringResource(R.string.tap_to_view_address, composer, 0)
                }
            }
            composer.endReplaceableGroup()
            val addressColor = if (jobLocation != null) ThemeColors.link else ThemeColors.primaryText
            // With coordinates, the address uses the link color and gets a SwitchAction click
            // built from the context, coordinates and details. Without coordinates, it uses the
            // primary text color and has no click handler.
            GeofenceDialogs.LabelRow(addressString, R.string.job_address, null, 0L, addressColor, null, (if (jobLocation != null) SwitchAction(12, context, jobLocation, details) else null), composer, 0, 44)
            if (composer.consume(LocalInspectionMode)) {
                // Previews show a placeholder instead of the live map
                composer.startReplaceableGroup(-275464131)
                // The preview decides from jobCoordinates and timePunchCoordinates. The live
                // branch decides from whether location is empty, so the two can differ for the
                // same data.
                if (jobLocation == null && details.timePunchCoordinates == null) {
                    composer.startReplaceableGroup(-275403247)
                    Spacer(Modifier.height(16.dp).fillMaxWidth(), composer, 0)
                    composer.endReplaceableGroup()
                } else {
                    composer.startReplaceableGroup(-275329746)
                    val contentAlignment = Alignment.Center
                    val modifier = Modifier.height(250.dp).fillMaxWidth().padding(vertical = 16.dp).border(1.dp, ThemeColors.border).background(ThemeColors.mapPlaceholder)
                    // Box layout node holding the placeholder text
                    composer.startReplaceableGroup(733328855)
                    val measurePolicy = rememberBoxMeasurePolicy(contentAlignment, false, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val layoutNodeFactory = ComposeUiNode.Constructor
                    val materializeModifier = materializerOf(modifier)
                    // The node is emitted by hand. A new node is created only while inserting, and
                    // later passes reuse the existing node before its measure policy and
                    // composition locals are set.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(layoutNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is remembered in the slot table, so it is applied to the node
                    // only on insertion or when it changes.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    materializeModifier.asComposable<(SkippableUpdater<ComposeUiNode>, Composer, Int) -> Unit>()(SkippableUpdater(composer), composer, 0)
                    composer.startReplaceableGroup(2058660585)
                    // The label names the markers the live map would show: only the punch marker
                    // without job coordinates, and both markers otherwise.
                    Text(if (jobLocation == null) {
                        "Map with Only Punch Marker"
                    } else {
                        "Map with Punch and Job Markers"
                    }, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                    composer.endReplaceableGroup()
                    composer.endNode()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            }
            else {
                composer.startReplaceableGroup(-274934713)
                composer.startReplaceableGroup(-1911106014)
                // The camera state is created once by MapCameraControllerFactory and saved with
                // CameraPositionState.Saver. Because the input array is empty, no input change
                // ever resets it.
                val map = rememberSaveable(arrayOf<Any>(), CameraPositionState.Saver, null, MapCameraControllerFactory(), composer, 0) as CameraPositionState
                composer.endReplaceableGroup()
                // LaunchedEffect is keyed on isMoving, so SyncContinuation restarts, and its
                // previous run is cancelled, each time the camera starts or stops moving.
                val isMoving = map.isMoving
                val triggerRefreshDialog = this.triggerRefreshDialog
                LaunchedEffect(isMoving, SyncContinuation(map, triggerRefreshDialog, null), composer)
                if (location.isNotEmpty()) {
                    composer.startReplaceableGroup(-274711017)
                    val modifier3 = Modifier.height(250.dp).fillMaxWidth().padding(vertical = 16.dp)
                    composer.startReplaceableGroup(822425606)
                    // The StateResetAction is built once and stored in the slot table, so CtMap
                    // receives the same callback instance on every recomposition.
                    var onMapLoaded = composer.rememberedValue()
                    if (onMapLoaded === Composer.Empty) {
                        onMapLoaded = StateResetAction(triggerRefreshDialog as MutableState<Any?>, 11)
                        composer.updateRememberedValue(onMapLoaded)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val resetAction = onMapLoaded as Function0<Unit>
                    composer.endReplaceableGroup()
                    // The map is drawn only for a non-empty location list. It is 250 dp high with
                    // 16 dp vertical padding and shares the saved camera state with the effect
                    // above.
                    CtMap(location, modifier3, null, false, map, resetAction, composer, 196664, 12)
                    composer.endReplaceableGroup()
                }
                else {
                    // An empty location list leaves only a 16 dp spacer, the same gap the preview
                    // uses when it has no coordinates.
                    composer.startReplaceableGroup(-274438031)
                    Spacer(Modifier.height(16.dp).fillMaxWidth(), composer, 0)
                    composer.endReplaceableGroup()
                }
                composer.endReplaceableGroup()
            }
            val outsideGeofenceExplanation = details.outsideGeofenceExplanation
            val useKm = details.useKm
            // The geofence status, the distance, any outside-geofence explanation and the km flag
            // close the column, whichever map branch ran.
            GeofenceDialogs.DistanceStatus(geofencedLocationStatus, details.distanceFromGeofence, outsideGeofenceExplanation, useKm, composer, 0)
        }
    }
}
