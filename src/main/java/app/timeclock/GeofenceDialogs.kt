/*
 * Draws the geofence clock-in or clock-out confirmation dialog with Compose. DialogLayout stacks a
 * header, a scrollable panel of label rows filled from a GeofenceShiftData, a DistanceStatus block
 * chosen by the GeofenceState, and a button area. The header close and the buttons call back into
 * a GeofenceDialogActions. GeofenceDialogs connects this to the project's DialogExtensions base by
 * routing getTag and layoutContent to abstract members. Its companion offers static entry points
 * that take a Composer, changed and defaults, and forward to the top-level composables through
 * composer.compose.
 */
package app.timeclock

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Timelog
import com.alritor.crewtracksandroid.models.Timelog.GeofenceState
import com.alritor.crewtracksandroid.models.unsynced.Coordinates
import app.ui.compose2.scrollablePanel
import app.ui2.DialogBody
import app.ui2.DialogFooter
import app.ui2.DialogHeader
import dialog.OkCancel
import app.geofence.JobItemComposables
import app.theme.ThemeColors
import ui.dialog.DialogExtensions
import compose.compose

/**
 * Chooses one of three layouts by state. Outside shows the icon plus an acquiring-location line.
 * Inside shows the icon with accuracy beside it, then either the quoted job name or a prompt to
 * pick a job. Every other state shows the icon and that state's message.
 */
@Composable
fun DistanceStatus(
    geofenceState: GeofenceState,
    accuracyMeters: Double?,
    nearestJobName: String?,
    isMetric: Boolean,
) {
    when (geofenceState) {
        GeofenceState.OutsideGeofence -> {
            Column {
                JobItemComposables.GeofenceStatusIcon(geofenceState)
                // Once an accuracy value arrives, the outside layout shows only the icon.
                if (accuracyMeters == null) {
                    Text(
                        text = stringResource(R.string.location_acquiring),
                        modifier = Modifier.padding(top = 12.dp),
                    )
                }
            }
        }
        GeofenceState.InsideGeofence -> {
            Column {
                Row {
                    JobItemComposables.GeofenceStatusIcon(geofenceState)
                    if (accuracyMeters != null) {
                        // Shown in kilometres when metric, otherwise in miles
                        val accuracyText = if (isMetric) {
                            // Worked numbers: an accuracyMeters of 800.0 gives 0.8 here, and about
                            // 0.497 in the branch below.
                            stringResource(R.string.accuracy_meters, accuracyMeters / 1000.0)
                        } else {
                            stringResource(R.string.accuracy_feet, accuracyMeters / 1609.344)
                        }
                        Text(
                            text = accuracyText,
                            modifier = Modifier.padding(start = 4.dp),
                        )
                    }
                }
                // This check and the one below are exact opposites, so exactly one of two things
                // is drawn: the label with the quoted name, or the select-a-job prompt.
                if (nearestJobName != null) {
                    Text(
                        text = stringResource(R.string.geofence_date_status),
                        modifier = Modifier.padding(top = 12.dp),
                    )
                    Text(
                        text = "\"$nearestJobName\"",
                        color = ThemeColors.Primary,
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                    )
                }
                if (nearestJobName == null) {
                    Text(
                        text = stringResource(R.string.please_select_job),
                        modifier = Modifier.padding(top = 12.dp),
                    )
                }
            }
        }
        else -> {
            Column {
                JobItemComposables.GeofenceStatusIcon(geofenceState)
                // When formatArg is non-null, messageRes is formatted with it; otherwise the plain
                // string is used. With the getters below, formatArg is always null, so the plain
                // form runs.
                val message = geofenceState.formatArg?.let { arg ->
                    stringResource(geofenceState.messageRes, arg)
                } ?: stringResource(geofenceState.messageRes)
                Text(
                    text = message,
                    modifier = Modifier.padding(top = 12.dp),
                )
            }
        }
    }
}

/**
 * One row splits the width one third for the label and two thirds for the value. An optional
 * untinted 14dp icon goes before the value, and a null value shows the not_set text.
 */
@Composable
private fun LabelRow(
    value: String?,
    labelRes: Int,
    iconRes: Int? = null,
    labelColor: Color = ThemeColors.Black,
    valueColor: Color = ThemeColors.Black,
    textDecoration: TextDecoration = TextDecoration.None,
    onEdit: (() -> Unit)? = null,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 2.dp)) {
        Text(
            text = stringResource(labelRes),
            modifier = Modifier.weight(0.33f),
            color = labelColor,
            fontWeight = FontWeight.SemiBold,
        )
        Row(modifier = Modifier.weight(0.67f), verticalAlignment = Alignment.CenterVertically) {
            if (iconRes != null) {
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .size(14.dp),
                    tint = Color.Unspecified,
                )
            }
            val displayValue = value ?: stringResource(R.string.not_set)
            Text(
                text = displayValue,
                modifier = Modifier.clickable(enabled = onEdit != null) { onEdit?.invoke() },
                color = valueColor,
                textDecoration = textDecoration,
            )
        }
    }
}

/**
 * The values are positional and must line up with GeofenceShiftData's constructor order: job,
 * address, job coordinates, a number, names, date, time, and then the remaining flags and
 * coordinates.
 */
private fun getPreviewData(): GeofenceShiftData = GeofenceShiftData(
    "Some Job",
    "1234 Main St, Springfield, IL 62701",
    Coordinates(39.781721, -89.650148),
    800,
    "Tim Emp",
    "George Foreman",
    24,
    "Jun 08, 2024",
    "8:06 am MST",
    null,
    true,
    Coordinates(39.78174, -89.650157),
    25.0,
    null,
    50.0,
    false,
)

/**
 * The title and the punch-time row label are both chosen by geofenceData.forClockIn, picking
 * between clock_in and clock_out.
 */
@Composable
fun DialogLayout(
    clockList: List<*>,
    geofenceData: GeofenceShiftData,
    geofenceState: GeofenceState,
    nearestJobId: Int?,
    canClockIn: Boolean,
    onYes: GeofenceDialogActions? = null,
) {
    val context = LocalContext.current
    // Clipping comes before background, so the background is painted inside the rounded shape;
    // RoundedCornerShape(6) rounds each corner by 6 percent of the size.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(6))
            .background(color = ThemeColors.Background),
    ) {
        DialogHeader(
            title = stringResource(if (geofenceData.forClockIn) R.string.clock_in else R.string.clock_out),
            onClose = { onYes?.dismiss() },
        )

        // Scrolling of the panel can be switched off from inside its content
        var scroll by remember { mutableStateOf(true) }
        // weight(1f, fill = false) lets the panel shrink to its content but limits it to the space
        // left between header and buttons, so the buttons stay on screen when the rows are tall.
        scrollablePanel(
            modifier = Modifier.weight(1f, fill = false),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 16.dp),
            scrollEnabled = scroll,
        ) {
            LabelRow(geofenceData.jobName, R.string.job)
            LabelRow(geofenceData.jobAddress, R.string.address)
            LabelRow(geofenceData.employeeName, R.string.employee)
            LabelRow(geofenceData.punchDate, R.string.date)
            LabelRow(geofenceData.punchTime, if (geofenceData.forClockIn) R.string.clock_in else R.string.clock_out)

            // Because isMetric is fixed to false here, the inside state always formats its
            // accuracy with the accuracy_feet string.
            DistanceStatus(
                geofenceState = geofenceState,
                accuracyMeters = geofenceData.distanceFromGeofence,
                nearestJobName = geofenceData.outsideGeofenceExplanation,
                isMetric = false,
            )
        }

        // When canClockIn is true, a single OK in DialogBody only dismisses. Otherwise the
        // footer's Yes calls confirm.
        if (canClockIn) {
            DialogBody {
                OkCancel(
                    onOk = { onYes?.dismiss() },
                )
            }
        } else {
            DialogFooter {
                OkCancel(
                    okText = stringResource(R.string.yes),
                    onOk = { onYes?.confirm() },
                )
            }
        }
    }
}

/** The state's own message for the states without a dedicated branch: the "unknown" text, unformatted. */
private val GeofenceState.messageRes: Int get() = 2131952001

/**
 * Always null, so DistanceStatus's fallback branch never formats its message.
 */
private val GeofenceState.formatArg: Any? get() = null

/** What the geofence dialog's buttons do: close it, or confirm the punch. */
interface GeofenceDialogActions {
    fun dismiss()

    fun confirm()
}

/**
 * Base of the geofence map dialogs: a project dialog ([DialogExtensions]) drawn by [DialogLayout],
 * tagged [dialogTag]; its buttons ([GeofenceDialogActions]) close it.
 */
abstract class GeofenceDialogs : DialogExtensions(), GeofenceDialogActions {
    /**
     * Subclasses supply the tag, and getTag returns it unchanged.
     */
    abstract fun dialogTag(): String

    override fun getTag(): String = dialogTag()

    /**
     * layoutContent passes maxWidth as the first argument y and maxHeight as the second argument
     * x.
     */
    @Composable
    abstract fun DialogLayout(y: Float, x: Float)

    @Composable
    override fun layoutContent(maxWidth: Float, maxHeight: Float) = DialogLayout(maxWidth, maxHeight)

    /**
     * dismiss and confirm both call the base dismiss(false), so the Yes button and the close
     * button have the same effect here.
     */
    override fun dismiss() = dismiss(false)

    override fun confirm() = dismiss(false)

    /** The rows and status of the geofence details as the compiled pieces call them (composer, changed, defaults last). */
    companion object {
        // defaults is a bitmask: a set bit i means parameter i was not given and takes its
        // default. For example, defaults = 12 (bits 2 and 3) yields a null icon and a Black label,
        // while the given valueColor is kept.
        @JvmStatic
        fun LabelRow(
            value: String?, labelRes: Int, iconRes: Int?, labelColor: Any?, valueColor: Any?, textDecoration: TextDecoration?,
            onEdit: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
        ) {
            fun given(i: Int) = defaults and (1 shl i) == 0
            // Accepts a Color as is, or a Long packed color value, which is read through toULong;
            // anything else falls back to Black.
            fun color(c: Any?) = when (c) {
                is Color -> c
                is Long -> Color(c.toULong())
                else -> ThemeColors.Black
            }
            composer.compose {
                app.timeclock.LabelRow(
                    value, labelRes,
                    if (given(2)) iconRes else null,
                    if (given(3)) color(labelColor) else ThemeColors.Black,
                    if (given(4)) color(valueColor) else ThemeColors.Black,
                    if (given(5) && textDecoration != null) textDecoration else TextDecoration.None,
                    if (given(6)) onEdit?.let { f -> { f(); Unit } } else null,
                )
            }
        }

        /** The dialog's body ([app.timeclock.DialogLayout]) in its compiled form (DeferredContent's restart). */
        @JvmStatic
        fun DialogLayout(
            clockList: List<*>, geofenceData: GeofenceShiftData, geofenceState: GeofenceState, nearestJobId: Int?, canClockIn: Boolean,
            onYes: GeofenceDialogActions?, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int,
        ) = composer.compose { app.timeclock.DialogLayout(clockList, geofenceData, geofenceState, nearestJobId, canClockIn, onYes) }

        // Forwards the four arguments unchanged; changed is not read, and there is no defaults
        // mask because DistanceStatus has no default parameters.
        @JvmStatic
        fun DistanceStatus(
            geofenceState: GeofenceState, accuracyMeters: Double?, nearestJobName: String?, isMetric: Boolean,
            composer: androidx.compose.runtime.Composer, changed: Int,
        ) = composer.compose { app.timeclock.DistanceStatus(geofenceState, accuracyMeters, nearestJobName, isMetric) }
    }
}
