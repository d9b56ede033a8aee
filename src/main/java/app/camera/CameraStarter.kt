/*
 * Builds the camera use cases and binds them to the lifecycle owner when run: a preview drawn into
 * the viewfinder, a low-latency still capture, and, if CameraDriver.useFaceDetection is set, an
 * image analysis that feeds a face detector. The provider, the capture use case and, with
 * detection on, the analysis use case are stored on CameraDriver. The companion keeps the
 * detection executor and detector from the latest run so the next run can release them after
 * unbinding.
 */
package app.camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner
import app.analytics.ErrorReporter
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraStarter(
	val cameraFuture: ListenableFuture<ProcessCameraProvider>,
	val resolutionSelector: ResolutionSelector,
	val rotation: Int,
	val lifecycleOwner: LifecycleOwner,
	val cameraSelector: CameraSelector,
	val viewfinder: PreviewView,
) : Runnable {

	/**
	 * Shared by every CameraStarter instance, so a run releases whatever the previous run bound,
	 * even if a different instance made it.
	 */
	private companion object {
		var boundExecutor: ExecutorService? = null
		var boundDetector: FaceDetector? = null
	}

	override fun run() {
		// get() blocks until the provider future completes; if the future failed, it throws out of
		// run before anything is unbound.
		val provider = cameraFuture.get()
		CameraDriver.cameraProvider = provider

		val previewUseCase = Preview.Builder()
			.setResolutionSelector(resolutionSelector)
			.setTargetRotation(rotation)
			.build()
		// The preview outputs frames only once a surface provider is set; the viewfinder supplies
		// that surface.
		previewUseCase.setSurfaceProvider(viewfinder.surfaceProvider)

		// Capture mode 1 (minimize latency) for the still capture use case.
		val capture = ImageCapture.Builder()
			.setResolutionSelector(resolutionSelector)
			.setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
			.setTargetRotation(rotation)
			.build()
		CameraDriver.controller = capture

		val cameraBuilder = UseCaseGroup.Builder()
			.addUseCase(previewUseCase)
			.addUseCase(capture)

		// Both stay null when face detection is off, so the swap below then clears the stored
		// executor and detector.
		var nextExecutor: ExecutorService? = null
		var nextDetector: FaceDetector? = null
		if (CameraDriver.useFaceDetection) {
			val analysisExecutor = Executors.newSingleThreadExecutor()
			// Fast mode with landmarks, contours and classification turned off yields only face
			// bounds; min face size 0.1 skips faces whose width is under a tenth of the image
			// width.
			val detectorOptions = FaceDetectorOptions.Builder()
				.setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
				.setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
				.setContourMode(FaceDetectorOptions.CONTOUR_MODE_NONE)
				.setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
				.setMinFaceSize(0.1f)
				.build()
			val detector = FaceDetection.getClient(detectorOptions)
			nextExecutor = analysisExecutor
			nextDetector = detector

			val analysis = ImageAnalysis.Builder()
				.setResolutionSelector(resolutionSelector)
				.setTargetRotation(rotation)
				.build()
			// Each analysed frame goes to the face detector; its faces land in DetectionResults.
			analysis.setAnalyzer(analysisExecutor, FaceAnalyzer(detector))
			CameraDriver.activeUseCase = analysis
			cameraBuilder.addUseCase(analysis)
		}

		// Unbinding first stops the old analyzer from receiving frames before its executor is shut
		// down and its detector is closed.
		provider.unbindAll()
		boundExecutor?.shutdown()
		boundDetector?.close()
		boundExecutor = nextExecutor
		boundDetector = nextDetector
		// A bind failure is reported, not thrown; the new executor and detector are already stored
		// and are released by the next run.
		try {
			provider.bindToLifecycle(lifecycleOwner, cameraSelector, cameraBuilder.build())
		} catch (t: Exception) {
			ErrorReporter.reportException("CameraDriver", t)
		}
	}
}
