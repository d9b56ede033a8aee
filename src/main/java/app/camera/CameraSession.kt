package app.camera

/** What the camera screen's buttons act on: the running capture session (CaptureSession). */
interface CameraSession
