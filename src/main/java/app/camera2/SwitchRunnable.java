/*
 * Defers one of eleven static calls until run is invoked, with kind choosing the call and the four
 * stored objects cast to its parameter types. Cases 0 through 9 each have their own target. Every
 * other kind, negatives included, calls dispatchFailed on a CaptureCallbackRelay. The constructor
 * takes kind last and checks nothing, so a mismatch between kind and the stored types appears only
 * as a ClassCastException inside run.
 */
package app.camera2;

import app.compat.FrameRequest;
import app.compat.SignoffJobIdField;
import app.compat.ShiftRowClickHandler;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import androidx.camera.core.impl.O_2;
import androidx.work.impl.WorkDatabase;

import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.ShapeAnnotation;
import com.pspdfkit.document.editor.FilePicker;
import com.pspdfkit.document.editor.PdfDocumentEditor;
import com.pspdfkit.internal.annotations.AnnotationProviderImpl;
import com.pspdfkit.internal.document.editor.DocumentEditorSavingToolbarHandler;
import com.pspdfkit.internal.views.page.handler.MagicInkAnnotationModeHandler;
import com.pspdfkit.ui.toolbar.ContextualToolbar;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;

import java.util.List;

import app.session.TimelogDetail;

import app.future.ListenableFutureHandle;

public final class SwitchRunnable implements Runnable {

    /**
     * Chooses the branch in run; any value outside 0 to 9 selects the capture-failure relay.
     */
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object second;
    public final Object third;


    /**
     * Arguments map to owner, target, second and third in order, and kind comes last.
     */
    public SwitchRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
        this.second = obj3;
        this.third = obj4;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Forwards the same FrameRequest, TimeoutController and completer trio that
            // DispatchCallback kind 0 gives to attachRequest, here to runRequest.
            case 0:
                SurfaceProcessor processor = (SurfaceProcessor) owner;
                FrameRequest request = (FrameRequest) target;
                TimeoutController timeoutController = (TimeoutController) second;
                app.concurrent.ActionTarget completer = (app.concurrent.ActionTarget) third;
                SurfaceProcessor.runRequest(processor, request, timeoutController, completer);
                return;
            case 1:
                // second is cast to ListenableFutureHandle and then to CameraProviderFuture, so
                // its runtime type must satisfy both.
                app.processing.SurfaceBridge.onSurfaceProvided((app.processing.SurfaceBridge) owner, (Surface) target, (app.concurrent.CameraProviderFuture) (ListenableFutureHandle) second, (ShiftRowClickHandler) third);
                return;
            case 2:
                // The double casts mean target must be an EventRecord and third an EventContext,
                // not merely an Event and an EventSource.
                app.transport.Dispatcher.dispatch((app.transport.Dispatcher) owner, (app.event.EventRecord) ((app.event.Event) target), (app.scheduling.ScheduleCallback) second, (app.event.EventContext) ((app.event.EventSource) third));
                return;
            case 3:
                // The only case whose owner is not a receiver: the list is passed first to
                // Schedulers.schedule.
                List list = (List) owner;
                app.workmodel.WorkSpecRecord workSpec = (app.workmodel.WorkSpecRecord) target;
                app.work.WorkConfiguration workSchedulerHelper = (app.work.WorkConfiguration) second;
                WorkDatabase workDatabase = (WorkDatabase) third;
                app.workimpl.Schedulers.schedule(list, workSpec, workSchedulerHelper, workDatabase);
                return;
            case 4:
                // Each case returns at once, so no case falls through into the next.
                DocumentEditorSavingToolbarHandler.b((DocumentEditorSavingToolbarHandler) owner, (Context) target, (PdfDocumentEditor) second, (FilePicker) third);
                return;
            case 5:
                MagicInkAnnotationModeHandler.i((MagicInkAnnotationModeHandler) owner, (AnnotationProviderImpl) target, (InkAnnotation) second, (ShapeAnnotation) third);
                return;
            case 6:
                ToolbarCoordinatorLayout.b((ToolbarCoordinatorLayout) owner, (ContextualToolbar) target, (ToolbarCoordinatorLayout.LayoutParams.Position) second, (ToolbarCoordinatorLayout.LayoutParams.Position) third);
                return;
            case 7:
                // Passes through the same two-step casts: second must be a SignoffJobIdField and
                // third an a_2 as well as a Runnable.
                app.session.SessionController.updateSession((app.session.SessionController) owner, (TimelogDetail) target, (SignoffJobIdField) (O_2) second, (com.pspdfkit.ui.inspector.a_2) (Runnable) third);
                return;
            case 8:
                // Cases 8, 9 and the default all pass the session and request to a
                // CaptureCallbackRelay. They differ only in whether the fourth value is a
                // TotalCaptureResult, a CaptureResult or a CaptureFailure.
                app.capture.CaptureCallbackRelay.dispatchCompleted((app.capture.CaptureCallbackRelay) owner, (CameraCaptureSession) target, (CaptureRequest) second, (TotalCaptureResult) third);
                return;
            case 9:
                app.capture.CaptureCallbackRelay.dispatchProgressed((app.capture.CaptureCallbackRelay) owner, (CameraCaptureSession) target, (CaptureRequest) second, (CaptureResult) third);
                return;
            default:
                app.capture.CaptureCallbackRelay.dispatchFailed((app.capture.CaptureCallbackRelay) owner, (CameraCaptureSession) target, (CaptureRequest) second, (CaptureFailure) third);
                return;
        }
    }
}
