/*
 * Draws the camera screen in Compose: a live preview view fills the screen, with viewfinder
 * controls over it until the state holds a captured bitmap, which then fades in on top with its
 * own review controls. Almost every button forwards through a safe call to the optional
 * CaptureSession, so with no session those buttons do nothing, while confirm calls the state
 * directly. Faces from FaceAnalyzer's flow are scaled from image to view coordinates by
 * getFaceRect and outlined when the facial recognition flag is on. The internal functions at the
 * end run single composables through a Composer, casting the session they get to CaptureSession?.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import app.controls.ButtonColor
import app.theme.Dark
import app.theme.IconTint
import app.theme.PrimaryFabColor
import app.theme.SecondaryFabColor
import app.ui.compose4.SecondaryButton
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.R
import kotlin.math.ceil
import androidx.compose.runtime.Composer
import compose.compose

/**
 * Half-transparent form of the dark background, laid behind every message and button row below.
 */
private val scrimColor = Dark.copy(alpha = 0.5f)

/**
 * Stacks two layers in one full-screen Box: the viewfinder first, then the animated photo layer,
 * which is drawn later and so lies on top. The photo layer draws nothing while previewBitmap is
 * null, so then only the viewfinder shows.
 */
@Composable
internal fun CameraScreen(state: CameraState, cameraReceiver:
CaptureSession?, lifecycleOwner: LifecycleOwner, activity: AppCompatActivity) {
    Box(modifier =
Modifier.fillMaxSize().background(Dark)) {
        ViewfinderContent(state, cameraReceiver, lifecycleOwner, activity)
        // The transition is keyed on the whole state object, so content fades out and in whenever
        // the target state changes, not only when a bitmap appears or goes.
        AnimatedContent(
            targetState = state,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "cameraImagePreviewInOut"
        ) { targetState ->
            targetState.previewBitmap?.let { bitmap ->
                BitmapPreview(targetState, bitmap, cameraReceiver, activity)
            }
        }
    }
}

/**
 * Starts with an empty list until FaceAnalyzer.detectedFaces emits, so the first frame draws no
 * outlines. The constraints give the view size in pixels, state.imageWidth and imageHeight give
 * the size the face rectangles are measured in, and getFaceRect maps each rectangle across with
 * flipHorizontal left false.
 */
@Composable
private fun FaceDetectionHUD(state: CameraState) {
    val density = LocalDensity.current
    val faces by FaceAnalyzer.detectedFaces.collectAsState(emptyList())

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        val viewWidth = with(density) { maxWidth.toPx() }
        val viewHeight = with(density) { maxHeight.toPx() }
        Canvas(modifier = Modifier.fillMaxSize()) {
            // Each face gets a 2 dp white outline, and the whole list is drawn again whenever the
            // flow emits.
            faces.forEach { face ->
                val faceRect = getFaceRect(viewWidth, viewHeight, state.imageWidth, state.imageHeight, face)
                drawRect(
                    color = Color.White,
                    topLeft = faceRect.topLeft,
                    size = faceRect.size,
                    style = Stroke(width = 2.dp.toPx())
                )
            }
        }
    }
}


/**
 * Controls over a captured photo: a top scrim with the message, reset, optional skip and optional
 * confirm, and a bottom scrim with resume and upload.
 */
@Composable
private fun PreviewHUD(state: CameraState, cameraReceiver:
CaptureSession?, activity: AppCompatActivity) {
    Column(modifier = Modifier) {
        Column(
            modifier = Modifier
                .background(scrimColor)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Camera message
            Text(
                text = state.message ?: "",
                modifier = Modifier.padding(bottom = 8.dp),
                color = state.messageColor,
                fontSize = 18.sp,
                textAlign = TextAlign.Center
            )

            // Top action row
            Row(modifier = Modifier) {
                // Reset button
                SecondaryButton(
                    onClick = { cameraReceiver?.resetCallback(activity) },
                    text = R.string.reset,
                    buttonColor = ButtonColor.White
                )

                // Pushes skip and confirm to the right end of the row, away from reset.
                Spacer(modifier = Modifier.weight(1f))

                // Skip button (if configured)
                state.skipButtonConfig?.let { config ->
                    SecondaryButton(
                        onClick = SkipDialogAction(config, cameraReceiver, activity, 0),
                        text = config.textRes,
                        buttonColor = ButtonColor.White
                    )
                }

                // Edit button (if enabled)
                if (state.enableEdit) {
                    // Shows the confirm label and calls the state's editClickedCallback rather
                    // than the session, so it acts even when cameraReceiver is null.
                    SecondaryButton(
                        onClick = { state.editClickedCallback(activity) },
                        text = R.string.confirm,
                        buttonColor = ButtonColor.Orange
                    )
                }
            }
        }

        // Takes the height left between the two scrims, which places the resume and upload row at
        // the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // Bottom action row
        Row(
            modifier = Modifier
                .background(scrimColor)
                .padding(16.dp)
        ) {
            SecondaryButton(
                onClick = { cameraReceiver?.resumeCallback() },
                text = R.string.resume,
                buttonColor = ButtonColor.White
            )

            // Keeps resume on the left and upload on the right.
            Spacer(modifier = Modifier.weight(1f))

            SecondaryButton(
                onClick = { cameraReceiver?.uploadCallback() },
                text = R.string.upload,
                buttonColor = ButtonColor.Green
            )
        }
    }
}

@Composable
private fun BitmapPreview(state: CameraState, bitmap: Bitmap, cameraReceiver: CaptureSession?, activity: AppCompatActivity) {
    // The conversion to ImageBitmap is remembered per bitmap instance, so recompositions with the
    // same bitmap reuse it and only a new bitmap converts again.
    val imageBitmap = remember(bitmap) { bitmap.asImageBitmap() }
    Box(modifier = Modifier
        .fillMaxSize()
        .background(Dark)) {
        // A null contentDescription marks the photo as decorative for accessibility services.
        Image(
            bitmap = imageBitmap,
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )

        // HUD overlay
        PreviewHUD(state, cameraReceiver, activity)
    }
}

/**
 * Hosts the Android preview view from state.createPreviewView and, only while no captured bitmap
 * is set, the viewfinder controls over it.
 */
@Composable
private fun ViewfinderContent(state: CameraState, cameraReceiver: CaptureSession?, lifecycleOwner: LifecycleOwner, activity: AppCompatActivity) {
    // The factory runs when the view is first created; with no update block, later state changes
    // do not rebuild or reconfigure the preview view from here.
    AndroidView(
        factory = { context -> state.createPreviewView(context, lifecycleOwner) },
        modifier = Modifier.fillMaxSize()
    )
    // The viewfinder controls are hidden while a captured image is previewed
    if (state.previewBitmap == null) {
        ViewfinderHUD(state, cameraReceiver, activity)
    }
}

/**
 * Used when state.open is false: the message above reset and, if skipButtonConfig is set, skip;
 * the same pair PreviewHUD shows, with 8 dp padding and no confirm.
 */
@Composable
private fun SecondaryActionRow(state: CameraState, cameraReceiver: CaptureSession?, activity: AppCompatActivity) {
    Column(
        modifier = Modifier
            .background(scrimColor)
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.message ?: "",
            modifier = Modifier.padding(bottom = 8.dp),
            color = state.messageColor,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
        Row(modifier = Modifier) {
            SecondaryButton(onClick = { cameraReceiver?.resetCallback(activity) }, text = R.string.reset, buttonColor = ButtonColor.White)
            Spacer(modifier = Modifier.weight(1f))
            // With no skip config there is no skip button, and the spacer leaves reset alone on
            // the left.
            state.skipButtonConfig?.let { config ->
                SecondaryButton(onClick = SkipDialogAction(config, cameraReceiver, activity, 0), text = config.textRes, buttonColor = ButtonColor.White)
            }
        }
    }
}

/**
 * Used when state.open is true: the message and a camera switch icon share one row, held to
 * opposite ends by the weighted spacer.
 */
@Composable
private fun PrimaryActionRow(state: CameraState, cameraReceiver: CaptureSession?, activity: AppCompatActivity) {
    Row(
        modifier = Modifier
            .background(scrimColor)
            .padding(horizontal = 32.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.message ?: "",
            modifier = Modifier.padding(bottom = 8.dp),
            color = state.messageColor,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )

        // The icon's click area is only its 20 dp size, and with no session a click does nothing.
        Spacer(modifier = Modifier.weight(1f))

        // Back switch icon
        Icon(
            painter = painterResource(R.drawable.switchCamera),
            contentDescription = stringResource(R.string.switch_camera),
            modifier = Modifier
                .size(20.dp)
                .clickable { cameraReceiver?.backSwitchClickedCallback(activity) },
            tint = IconTint
        )
    }
}

/**
 * The face overlay is composed first and so lies under the column, which holds the state-dependent
 * top row and, at the bottom end, the refresh and capture buttons.
 */
@Composable
private fun ViewfinderHUD(state: CameraState, cameraReceiver: CaptureSession?, activity: AppCompatActivity) {
    Box(modifier = Modifier) {
        // Detected faces
        if (FeatureFlag.facialRecognition.value) {
            // The flag is checked each time this composes; when false, no overlay is composed and
            // detectedFaces is not collected here.
            FaceDetectionHUD(
                state = state
            )
        }

        Column(modifier = Modifier) {
            // state.open picks the top row; both rows show the message but carry different
            // controls.
            if (state.open) {
                PrimaryActionRow(state, cameraReceiver, activity)
            } else {
                SecondaryActionRow(state, cameraReceiver, activity)
            }

            // Pushes both floating buttons to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // With the default 56 dp button, both centres sit 60 dp from the end: this 40 dp
            // button with 40 dp padding gives 40 + 20, and the capture button's 32 dp padding
            // gives 32 + 28.
            FloatingActionButton(
                onClick = { cameraReceiver?.refreshCallback() },
                modifier = Modifier
                    .padding(horizontal = 40.dp)
                    .align(Alignment.End)
                    .size(40.dp),
                backgroundColor = SecondaryFabColor
            ) {
                Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
            }

            FloatingActionButton(
                onClick = { cameraReceiver?.captureCallback() },
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp, bottom = 32.dp)
                    .align(Alignment.End),
                backgroundColor = PrimaryFabColor
            ) {
                Icon(imageVector = Icons.Filled.Face, contentDescription = null)
            }
        }
    }
}

/**
 * Scale rectangle to view
 */
private fun getFaceRect(
    width: Float,
    height: Float,
    previewWidth: Float,
    previewHeight: Float,
    original: Rect,
    flipHorizontal: Boolean = false
): androidx.compose.ui.geometry.Rect {
    // In a portrait view the preview's sides are swapped
    val scaledWidth = if (height > width) previewHeight else previewWidth
    val scaledHeight = if (height > width) previewWidth else previewHeight

    // Taking the larger scale factor fills the view and crops the overflow, as centre-crop does.
    // Example: a 1080 by 1920 portrait view over a 640 by 480 image swaps the sides to 480 by 640,
    // so the ratio is max(2.25, 3.0) = 3.0.
    val ratio = (width / scaledWidth).coerceAtLeast(height / scaledHeight)

    // The scaled image is centred, so overflow is split evenly and the offset goes negative: (1080
    // - 1440) / 2 = -180.
    val offsetX = (width - ceil(scaledWidth * ratio)) / 2.0f
    // With the numbers above, (1920 - 1920) / 2 = 0, so no vertical shift.
    val offsetY = (height - ceil(scaledHeight * ratio)) / 2.0f

    // The x edges are taken crosswise: left comes from original.right and right from
    // original.left. A face at left 100, right 200, top 50, bottom 150 becomes left 420, right
    // 120, top 150, bottom 450 with the numbers above.
    val mirror = RectF()
    mirror.left = (original.right * ratio) + offsetX
    mirror.top = (original.top * ratio) + offsetY
    mirror.right = (original.left * ratio) + offsetX
    mirror.bottom = (original.bottom * ratio) + offsetY

    // Mirroring about the centre maps each x to width minus x: with width 1080, left 420 becomes
    // 660 and right 120 becomes 960.
    if (flipHorizontal) {
        val centerX = width / 2
        mirror.left = centerX - mirror.left + centerX
        mirror.right = centerX - (mirror.right - centerX)
    }

    val result = Rect()
    // roundOut floors left and top and ceils right and bottom, widening fractional edges to whole
    // pixels before the Compose Rect is built.
    mirror.roundOut(result)
    return androidx.compose.ui.geometry.Rect(
        result.left.toFloat(),
        result.top.toFloat(),
        result.right.toFloat(),
        result.bottom.toFloat()
    )
}

// The screen's parts under the names the compiled lambdas call them by (ComposeContentLambda,
// ComposeLifecycleLambda, AnimatedContentLambda, FaceOverlayBoxLambda): the composer and changed
// word come last, as compiled; the session is the CameraSession the screen's buttons act on.
internal fun CameraHeader(state: CameraState, session: CameraSession?, activity: AppCompatActivity, composer: Composer, changed: Int) =
    composer.compose { PreviewHUD(state, session as CaptureSession?, activity) }

/**
 * Like CameraHeader, this runs one composable, here ViewfinderHUD, through composer.compose; a
 * non-null session that is not a CaptureSession makes the cast throw ClassCastException.
 */
internal fun CameraFooter(state: CameraState, session: CameraSession?, activity: AppCompatActivity, composer: Composer, changed: Int) =
    composer.compose { ViewfinderHUD(state, session as CaptureSession?, activity) }

/**
 * Composes the closed-state message row on its own, outside the viewfinder.
 */
internal fun CameraMessageBar(state: CameraState, session: CameraSession?, activity: AppCompatActivity, composer: Composer, changed: Int) =
    composer.compose { SecondaryActionRow(state, session as CaptureSession?, activity) }

/**
 * Composes the open-state message and switch-icon row on its own.
 */
internal fun CameraActionBar(state: CameraState, session: CameraSession?, activity: AppCompatActivity, composer: Composer, changed: Int) =
    composer.compose { PrimaryActionRow(state, session as CaptureSession?, activity) }

/**
 * Composes the preview view with its controls, without the captured-photo layer.
 */
internal fun CameraPreview(state: CameraState, session: CameraSession?, lifecycleOwner: LifecycleOwner, activity: AppCompatActivity, composer: Composer, changed: Int) =
    composer.compose { ViewfinderContent(state, session as CaptureSession?, lifecycleOwner, activity) }

/**
 * Composes the whole screen with both layers.
 */
internal fun CameraContent(state: CameraState, session: CameraSession?, lifecycleOwner: LifecycleOwner, activity: AppCompatActivity, composer: Composer, changed: Int) =
    composer.compose { CameraScreen(state, session as CaptureSession?, lifecycleOwner, activity) }

/**
 * The cast gives a CaptureSession? argument, which cannot match this overload's non-null
 * CameraSession, so the call resolves to the private BitmapPreview instead of recursing.
 */
@Composable
internal fun BitmapPreview(state: CameraState, bitmap: Bitmap, session: CameraSession, activity: AppCompatActivity) =
    BitmapPreview(state, bitmap, session as CaptureSession?, activity)

/** The captured photo's preview in its compiled form (DispatchLambda's restart). */
internal fun PhotoPreview(state: CameraState, bitmap: Bitmap, session: CameraSession?, activity: AppCompatActivity, composer: Composer, changed: Int) =
    composer.compose { BitmapPreview(state, bitmap, session as CaptureSession?, activity) }

/**
 * Exposes getFaceRect with flipHorizontal required, so callers must choose mirroring explicitly.
 */
internal fun scaleFaceRect(width: Float, height: Float, previewWidth: Float, previewHeight: Float, original: Rect, flipHorizontal: Boolean) =
    getFaceRect(width, height, previewWidth, previewHeight, original, flipHorizontal)

/**
 * Converts a Dp to pixels with the given density; for example, 2 dp at density 2.75 gives 5.5 px.
 */
internal fun dpToPx(dp: androidx.compose.ui.unit.Dp, density: androidx.compose.ui.unit.Density): Float = with(density) { dp.toPx() }
