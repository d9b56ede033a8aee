package app.camera

import A.d0_2
import androidx.camera.core.ImageCaptureException
import capture.DismissLambda
import reporting.ErrorReporter

class ImageCaptureErrorHandler(
	cancellationCallback: DismissLambda,
) : d0_2() {

	val cancellationCallback: (Nothing?) -> Any? = cancellationCallback

	override fun a(exception: ImageCaptureException) {
		ErrorReporter.reportException("CameraDriver", exception)
		// After a failed capture the flow is dismissed with a null result once the error is
		// reported.
		cancellationCallback(null)
	}
}
