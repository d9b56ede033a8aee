/*
 * Provides one callable object that does one of three jobs, chosen by mode. Both the argument and
 * payload change type with mode, so whoever builds an instance and whoever invokes it must agree
 * on those types. A mismatch fails its cast only at call time.
 */
package app.camera

import android.location.Location
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.sync.ModelInstanceTracker
import app.theme.ThemeColors
import app.timelog.updateTimelogLocation
import com.alritor.crewtracksandroid.models.Timelog
import kotlinx.coroutines.launch

// Mode 0 outlines a detected face, mode 1 draws a timelog status dot,
// mode 2 stores a location for a timelog in the background.
class FaceRectCanvasLambda(val highlighted: Boolean, val mode: Int,
                           val payload: Any?) : (Any?) -> Unit {
    /**
     * Builds a mode-2 instance with the tracker as payload, so highlighted is forwarded to the
     * location update instead of choosing a color.
     */
    constructor(tracker: ModelInstanceTracker<Timelog>, highlighted: Boolean) : this(highlighted, 2, tracker)

    /**
     * For modes 0 and 1, p must be a DrawScope, and for any other mode it must be a nullable
     * Location.
     */
    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                val ds = p as DrawScope; val faceRect = payload as Rect
                val color = if (highlighted) ThemeColors.Active else ThemeColors.Inactive
                val topLeft = Offset(faceRect.left, faceRect.top)
                val size = Size(faceRect.width, faceRect.height)
                // The stroke width is 4dp, converted with the draw scope's density.
                val strokeWidth = with(ds) { 4.dp.toPx() }
                ds.drawRect(color = color, topLeft = topLeft, size = size, style = Stroke(width = strokeWidth))
            }

            1 -> {
                val ds = p as DrawScope
                val dotRadius = with(ds) { 8.dp.toPx() }
                // The border circle is 8dp and the colored one is 7dp, both centered in the scope
                // by default, which leaves a 1dp ring. The fill is drawn second so it covers the
                // inside of the border.
                ds.drawCircle(color = ThemeColors.DotBorder, radius = dotRadius)
                // When highlighted is set, the status payload is not read at all.
                val dotColor = if (highlighted) {
                    ThemeColors.Highlight
                } else {
                    // A null status, or any status other than the two listed, gets the neutral
                    // color.
                    val status = payload as Timelog.Status?
                    when (status) {
                        Timelog.Status.IN_PROGRESS -> ThemeColors.Active
                        Timelog.Status.FINISHED -> ThemeColors.Inactive
                        else -> ThemeColors.Neutral
                    }
                }
                val innerRadius = with(ds) { 7.dp.toPx() }
                ds.drawCircle(color = dotColor, radius = innerRadius)
            }

            else -> {
                // Any mode other than 0 or 1 lands here, and a null location is passed on
                // unchanged.
                val locationInfo = p as Location?; val tracker = payload as ModelInstanceTracker<Timelog>
                // A new IO scope is made on each call, and invoke returns without waiting for the
                // update.
                kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                    updateTimelogLocation(locationInfo, tracker, highlighted)
                }
            }
        }
    }
}
