/*
 * Keeps one camera session as process-wide mutable state and binds CameraX use cases into a
 * preview view. startCamera must run first: it stores the view, context and lifecycle owner,
 * registers a lifecycle observer, a display listener and an orientation listener, then posts
 * bindCamera. bindCamera derives an aspect ratio from the window size, builds resolution and lens
 * selectors, and hands them to CameraStarter once the camera provider future completes. A display
 * change on the preview's display triggers a rebind. stop unbinds everything, clears the stored
 * references and listeners, and empties the face list.
 */
package app.camera

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.display.DisplayManager
import android.util.Log
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.window.layout.WindowMetricsCalculator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object CameraDriver {
    var viewfinder: PreviewView? = null
    var lifecycleOwner: LifecycleOwner? = null
    var context: Context? = null
    // Lens facing passed to the camera selector
    var lensFacing = 1
    var useFaceDetection = false

    var controller: ImageCapture? = null
    /**
     * Flow of detected faces; stop resets it to an empty list so collectors see no stale entries.
     */
    val scope = MutableStateFlow(emptyList<DetectedFace>())

    var cameraProvider: ProcessCameraProvider? = null
    var orientationListener: OrientationListener? = null
    var activeUseCase: ImageAnalysis? = null

    var displayManager: DisplayManager? = null
    /**
     * Registered in startCamera and unregistered in stop; only changes to an existing display are
     * acted on.
     */
    val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) { }
        override fun onDisplayRemoved(displayId: Int) { }
        override fun onDisplayChanged(displayId: Int) {
            // Rebind when the preview's display changes
            if (displayId == viewfinder?.display?.displayId) {
                bindCamera()
            }
        }
    }

    // Bind camera use cases
    @SuppressLint("RestrictedApi")
    fun bindCamera() {
        // Returns silently if startCamera has not run or stop has cleared these fields.
        val ctx = context ?: return
        val owner = lifecycleOwner ?: return
        val finder = viewfinder ?: return
        // Uses the whole window bounds rather than the preview view's measured size.
        val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(ctx)
        val bounds = metrics.bounds
        val width = bounds.width()
        val height = bounds.height()
        Log.d("CameraDriver", "Display size: ${width}x${height}")
        // Calculate aspect ratio
        val previewRatio = max(width, height).toDouble() / min(width, height)
        val ratio = if (abs(previewRatio - 1.3333333333333333) <=
            abs(previewRatio - 1.7777777777777777)
        ) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
        Log.d("CameraDriver", "Preview aspect ratio: $ratio")

        val rotation = finder.display.rotation
        // With FALLBACK_RULE_AUTO, CameraX picks the closest available ratio if the preferred one
        // is unsupported.
        val builder = ResolutionSelector.Builder()
            .setAspectRatioStrategy(
                AspectRatioStrategy(
                    ratio,
                    AspectRatioStrategy.FALLBACK_RULE_AUTO
                )
            )
        val resolutionSelector = builder.build()

        val selector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        val transformed = ProcessCameraProvider.getInstance(ctx)

        val init = CameraStarter(
            transformed,
            resolutionSelector,
            rotation,
            owner,
            selector,
            finder
        )
        val executor = ContextCompat.getMainExecutor(ctx)
        // Binding is asynchronous: CameraStarter runs on the main thread after the provider future
        // completes, so bindCamera returns before the camera is bound.
        transformed.addListener(init, executor)
    }

    fun startCamera(
        viewfinder: PreviewView,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        faceDetection: Boolean = false
    ) {
        // These fields must be set before bindCamera runs, since it reads them and returns early
        // when they are null.
        CameraDriver.viewfinder = viewfinder
        CameraDriver.context = context
        CameraDriver.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(CameraLifecycleObserver())

        useFaceDetection = faceDetection
        // Initialize display manager
        displayManager = ContextCompat.getSystemService(
            context,
            DisplayManager::class.java
        )

        // Register for display change notifications
        displayManager?.registerDisplayListener(displayListener, null)
        val orientationListener =
            OrientationListener(context)
        orientationListener.enable()
        CameraDriver.orientationListener = orientationListener

        // Posting defers binding until the view is attached, so finder.display is available.
        viewfinder.post { bindCamera() }
    }

    fun stop() {
        // Unbinding happens before the provider reference is dropped, or it could no longer be
        // reached.
        cameraProvider?.unbindAll()
        viewfinder = null
        context = null
        lifecycleOwner = null
        controller = null
        cameraProvider = null
        orientationListener?.disable()
        orientationListener = null
        displayManager?.unregisterDisplayListener(displayListener)
        displayManager = null
        scope.value = emptyList()
    }
}

/** Opens the captured picture in the image editor. */
fun CameraState.editClickedCallback(activity: androidx.appcompat.app.AppCompatActivity) = CloseLambda(0, this, activity).invoke()

/** The viewfinder view; the camera starts into it, bound to [lifecycleOwner]. */
fun CameraState.createPreviewView(context: android.content.Context, lifecycleOwner: androidx.lifecycle.LifecycleOwner): androidx.camera.view.PreviewView =
    androidx.camera.view.PreviewView(context).also { CameraDriver.startCamera(it, context, lifecycleOwner, useFaceDetection) }
