package app.camera

/** What the camera screen's buttons talk to: the capture session on screen. */
typealias CameraReceiver = CaptureSession
