/*
 * Composable body for the PDF activity's camera screen. It reads the current CameraState from the
 * given State and the view model's capture session, then calls CameraScreen with the activity in
 * two argument positions.
 */
package app.pdf.listeners;

import com.alritor.crewtracksandroid.activities.AlritorPdfActivity;

import app.camera.CameraHudKt;
import app.camera.CameraState;
import app.camera.CaptureSession;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.State;

public final class PdfEditorContent implements Function2 {
    public final AlritorPdfActivity activity;
    public final State state;

    public PdfEditorContent(AlritorPdfActivity activity, State state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();

        if ((changed & 0xb) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else {
            // Reading the State's value during composition ties this body to it, so a change in
            // camera state makes it run again.
            CameraState cameraState = (CameraState) state.getValue();
            CaptureSession captureSession = activity.getViewModel().sessionState;

            AlritorPdfActivity activity = this.activity;

            CameraHudKt.CameraScreen(cameraState, captureSession, activity, activity, composer, 4680);
        }
        return Unit.INSTANCE;
    }
}
