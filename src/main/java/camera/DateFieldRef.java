package camera;

import android.hardware.camera2.CameraCaptureSession;

/**
 * A camera capture callback handed on to a runnable (lost name): the runnable tells it that a
 * capture sequence has completed.
 */
public final class DateFieldRef {
    private final CameraCaptureSession.CaptureCallback callback;

    public DateFieldRef(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }

    /** Tells [target]'s callback that the sequence [sequenceId] of [session] ended at [frameNumber]. */
    public static void handle(DateFieldRef target, CameraCaptureSession session, int sequenceId, long frameNumber) {
        target.callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
    }
}
