package camera;

import android.hardware.camera2.CameraCaptureSession;

/**
 * A camera capture callback handed on to a runnable: the runnable tells it that a capture sequence
 * has completed. It stands for camera-camera2's CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper,
 * which is package-private there and so cannot be named here.
 */
public final class CaptureCallbackExecutorWrapper {
    private final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackExecutorWrapper(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }

    /** Tells [target]'s callback that the sequence [sequenceId] of [session] ended at [frameNumber]. */
    public static void handle(CaptureCallbackExecutorWrapper target, CameraCaptureSession session, int sequenceId, long frameNumber) {
        target.callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
    }
}
