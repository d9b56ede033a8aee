package app.camera

import android.annotation.SuppressLint
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.clocking.DismissLambda
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetector
import kotlinx.coroutines.flow.map

/** Runs the face detector on each camera frame and closes the frame once it has answered. */
class FaceAnalyzer(private val detector: FaceDetector) : ImageAnalysis.Analyzer {
    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        if (image == null) {
            imageProxy.close()
            return
        }
        detector.process(InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees))
            .addOnSuccessListener { faces -> DismissLambda(image, 4).invoke(faces) }
            .addOnCompleteListener { imageProxy.close() }
    }

    companion object {
        /** The bounding boxes of the faces in the latest analysed frame. */
        val detectedFaces: kotlinx.coroutines.flow.Flow<List<android.graphics.Rect>> =
            DetectionResults.detections.map { faces -> faces.map { it.face.boundingBox } }
    }
}
