package app.camera

import kotlinx.coroutines.flow.MutableStateFlow

/** The faces found in the latest analysed camera frame, for the viewfinder's face boxes. */
object DetectionResults {
    val detections = MutableStateFlow<List<DetectedFace>>(emptyList())
}
