/*
 * Draws one outline for each detected face over a constrained box. Each face's bounding box is
 * turned into screen pixels, and the outline is marked highlighted when the face stays inside
 * margins that depend on camera direction and orientation.
 */
package app.camera

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import com.pspdfkit.internal.utilities.dpToPx

class FaceOverlayBoxLambda(val density: Density,
      val state: CameraState, val faces: MutableState<List<DetectedFace>>) {
   @Composable operator fun invoke(scope: BoxWithConstraintsScope){
      // Runs once for each entry in faces on every composition, so an empty list draws nothing.
      faces.value.forEach { face ->
         val screenW = dpToPx(scope.maxWidth, density)
         val screenH = dpToPx(scope.maxHeight, density)
         // scaleFaceRect gets the screen size in pixels, the source image size, the bounding box
         // and the front-facing flag, and the checks below treat its result as screen coordinates.
         val actual = scaleFaceRect(screenW, screenH,
            face.imageRect.width().toFloat(), face.imageRect.height().toFloat(),
            face.face.boundingBox, state.isFrontFacing)
         val landscape = scope.maxHeight < scope.maxWidth
         // The face counts as in frame when it keeps a 25px margin on the sides given by camera and orientation.
         val highlighted = when {
            // Example for the front camera in landscape with screenW 1000: left 30 and right 960
            // pass, while left 20 fails the 25px margin.
            state.isFrontFacing && landscape -> actual.left >= 25f && actual.top > 0f && actual.right <= screenW - 25f && actual.bottom <= screenH
            state.isFrontFacing && !landscape -> actual.left >= 0f && actual.top > 25f && actual.right <= screenW && actual.bottom <= screenH - 25f
            // The rear-camera branches test right against the low bound and left against the high
            // bound.
            !state.isFrontFacing && landscape -> actual.right >= 25f && actual.top > 0f && actual.left <= screenW - 25f && actual.bottom <= screenH
            else -> actual.right >= 0f && actual.top > 25f && actual.left <= screenW && actual.bottom <= screenH - 25f
         }
         val overlayModifier = Modifier.fillMaxSize()
         // remember is keyed on highlighted and the rect, so a new mode-0 drawer is built only
         // when one of them changes.
         val drawer = remember(highlighted, actual) { FaceRectCanvasLambda(highlighted, 0, actual) }
         Canvas(modifier = overlayModifier, onDraw = drawer)
      }
   }
}
