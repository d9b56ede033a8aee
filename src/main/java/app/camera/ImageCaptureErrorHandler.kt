/*
 * Takes the result of an in-memory still capture and passes it to the callback: an upright Bitmap
 * on success, or null after the error is reported.
 */
package app.camera

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import app.analytics.ErrorReporter
import app.clocking.DismissLambda

class ImageCaptureErrorHandler(
	cancellationCallback: DismissLambda,
) : ImageCapture.OnImageCapturedCallback() {

	val cancellationCallback: (Any?) -> Any? = cancellationCallback

	/** Hands the captured frame on as an upright bitmap. */
	override fun onCaptureSuccess(image: ImageProxy) {
		val rotation = image.imageInfo.rotationDegrees
		var bitmap = image.toBitmap()
		// Rotation is read and the bitmap is made before closing; closing frees the frame buffer
		// for the next capture.
		image.close()
		if (rotation != 0) {
			val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
			// With rotation 90, a 4000x3000 frame becomes a 3000x4000 bitmap.
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
		}
		cancellationCallback(bitmap)
	}

	override fun onError(exception: ImageCaptureException) {
		ErrorReporter.reportException("CameraDriver", exception)
		cancellationCallback(null)
	}
}
