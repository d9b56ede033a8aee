/*
 * Turns one untyped argument into a result chosen by the kind fixed at construction: field getters
 * for list labels, sign flips used as slide offsets, predicates over a Transition.Segment, and a
 * canvas drawing. Each branch casts the argument to the type it expects, so handing a kind the
 * wrong type throws ClassCastException. Kinds 1 and 2 are reused inside kind 3 as the offset
 * functions of its slides.
 */
package app.actions

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.camera.CameraState
import app.picker.TabState
import app.theme.ThemeColors
import app.ui.compose3.FolderNode
import com.alritor.crewtracksandroid.models.Customer
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentType
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.Phase
import com.alritor.crewtracksandroid.models.User

class ConfigLambda(val kind: Int) : (Any?) -> Any? {
    override fun invoke(request: Any?): Any? {
        return when (kind) {
            0 -> (request as PermissionRequest).rationaleMessage
            // Returns the full width unchanged, so a slide-in starts one width to the right; for a
            // 1080 px container the content begins at x = 1080.
            1 -> request as Int
            // Negated width, so the outgoing content slides fully off to the left, ending at x =
            // -1080 for a 1080 px container.
            2 -> -(request as Int)
            3 -> {
                val scope = request as Transition.Segment<*>
                // Slide only when the camera mode changes, otherwise no transition
                if (((scope.targetState as CameraState).previewBitmap != null) != ((scope.initialState as CameraState).previewBitmap != null)) {
                    // New content enters from the right while the old leaves to the left, both
                    // over a 300 ms tween.
                    slideInHorizontally(tween(300)) { ConfigLambda(1)(it) as Int } togetherWith
                        slideOutHorizontally(tween(300)) { ConfigLambda(2)(it) as Int }
                } else {
                    EnterTransition.None togetherWith ExitTransition.None
                }
            }
            4 -> -(request as Int)
            5 -> -(request as Int)
            6 -> {
                val drawScope = request as DrawScope
                val color = ThemeColors.lineColor
                // Three short vertical lines across the middle of the canvas
                with(drawScope) {
                    // On a 100 by 100 canvas these lines run at x = 50, 35 and 65, each from y =
                    // 35 to y = 65, with a 1 dp stroke.
                    drawLine(
                        color,
                        Offset(center.x, size.height * 0.35f),
                        Offset(center.x, size.height * 0.65f),
                        1.dp.toPx(),
                    )
                    drawLine(
                        color,
                        Offset(size.width * 0.35f, size.height * 0.35f),
                        Offset(size.width * 0.35f, size.height * 0.65f),
                        1.dp.toPx(),
                    )
                    drawLine(
                        color,
                        Offset(size.width * 0.65f, size.height * 0.35f),
                        Offset(size.width * 0.65f, size.height * 0.65f),
                        1.dp.toPx(),
                    )
                }
                Unit
            }
            7 -> Unit
            8 -> Pair(2.0f, 3.0f)
            9 -> {
                // True only for a true-to-false change; kind 10 is the reverse, so at most one of
                // the pair holds for a segment.
                val scope = request as Transition.Segment<*>
                (!(scope.targetState as Boolean)) && (scope.initialState as Boolean)
            }
            10 -> {
                val scope = request as Transition.Segment<*>
                (scope.targetState as Boolean) && !(scope.initialState as Boolean)
            }
            11 -> {
                // True when moving to a lower tab index, e.g. from tab 2 to tab 0; kind 12 covers
                // a higher index, and equal indexes satisfy neither.
                val scope = request as Transition.Segment<*>
                (scope.targetState as TabState).index < (scope.initialState as TabState).index
            }
            12 -> {
                val scope = request as Transition.Segment<*>
                (scope.targetState as TabState).index > (scope.initialState as TabState).index
            }
            13 -> (request as Customer).code
            14 -> (request as User).display_name
            15 -> (request as EquipmentType).code
            16 -> (request as Equipment).code
            17 -> Unit
            18 -> (request as EquipmentType).code
            // Kinds 19 and 20 split a segment by whether its target state is null.
            19 -> (request as Transition.Segment<*>).targetState == null
            20 -> (request as Transition.Segment<*>).targetState != null
            21 -> (request as Job).code
            22 -> (request as Phase).code
            23 -> (request as Phase).code
            24 -> (request as Job).code
            25 -> (request as MaterialType).code
            26 -> (request as Material).code
            27 -> Unit
            28 -> (request as MaterialType).code
            else -> {
                // Any unlisted kind, including negatives, lands here and is true when a FolderNode
                // transition goes to a shallower depth, e.g. depth 3 to depth 1.
                val scope = request as Transition.Segment<*>
                (scope.targetState as FolderNode).depth < (scope.initialState as FolderNode).depth
            }
        }
    }
}
