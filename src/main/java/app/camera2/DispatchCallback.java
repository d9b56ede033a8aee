/*
 * Holds an owner and two arguments so one class can stand in for many callback interfaces. Each
 * interface method casts the stored fields to the types it expects and forwards them, with any
 * value it receives, to a static method. Methods that switch on kind pick a branch by it, and the
 * rest ignore it. The constructor values must match the casts of the method that will be called,
 * or that cast throws ClassCastException. The two-argument constructor prepares kind 0 with the
 * default timeout controller for compute.
 */
package app.camera2;

import app.compat.ScheduleViewModel;
import app.compat.PhaseRow;
import app.compat.ShiftRowClickHandler;
import app.compat.FrameRequest;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraDevice;
import android.os.CancellationSignal;
import android.print.PrintDocumentAdapter;

import androidx.camera.core.impl.B_2;
import androidx.camera.core.impl.w0_2;

import com.google.firebase.messaging.FirebaseMessaging;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator;
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.rendering.AnnotationRenderConfiguration;
import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.html.HtmlToPdfConverter;
import com.pspdfkit.document.processor.PdfProcessor;
import com.pspdfkit.document.processor.PdfProcessorTask;
import com.pspdfkit.document.search.SearchOptions;
import com.pspdfkit.document.search.TextSearch;
import com.pspdfkit.forms.FormElement;
import com.pspdfkit.instant.internal.client.InstantAuthentication;
import com.pspdfkit.instant.internal.client.InstantJwt;
import com.pspdfkit.internal.annotations.AnnotationRenderer;
import com.pspdfkit.internal.annotations.note.NoteEditorView;
import com.pspdfkit.internal.annotations.note.mvp.NoteEditorContract;
import com.pspdfkit.internal.annotations.note.mvp.item.NoteEditorContentCard;
import com.pspdfkit.internal.annotations.note.ui.NoteReplyStatusDialogView;
import com.pspdfkit.internal.annotations.shapes.ShapeRenderer;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.utilities.LazyObjectHolder;
import com.pspdfkit.internal.views.PdfFragmentViewCoordinator;
import com.pspdfkit.internal.views.document.DocumentView;
import com.pspdfkit.internal.views.forms.FormElementView;
import com.pspdfkit.internal.views.page.AnnotationRenderingCoordinator;
import com.pspdfkit.internal.views.page.FormEditor;
import com.pspdfkit.internal.views.page.PageEditor;
import com.pspdfkit.internal.views.page.PageEditor$setSelectedAnnotations$2;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.PdfOutlineView;
import com.pspdfkit.ui.inspector.annotation.DefaultAnnotationCreationInspectorController;
import com.pspdfkit.ui.inspector.views.PrecisionPickerInspectorView;
import com.pspdfkit.ui.inspector.views.ScalePickerInspectorView;
import com.pspdfkit.ui.inspector.views.SwitchInspectorView;
import com.pspdfkit.ui.inspector.views.UnitsPickerInspectorView;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.session.TimelogDetail;

import app.future.ListenableFutureHandle;

public final class DispatchCallback implements app.concurrent.CompleterResolver, PhaseRow, app.processing.ProcessingListener, functional.Mapper, io.reactivex.rxjava3.core.i, io.reactivex.rxjava3.core.e_2, NoteReplyStatusDialogView.OnReviewStateSelectedListener, functional.ThrowingConsumer, AnnotationRenderingCoordinator.OnPageRenderedListener, PdfFragmentViewCoordinator.OnDocumentViewReadyRunnable, LazyObjectHolder.Function, ScalePickerInspectorView.ScalePickerListener, SwitchInspectorView.SwitchListener, UnitsPickerInspectorView.UnitPickerListener, app.tasks.TaskContinuation, dispatch.ViewActionListener {

    /**
     * Selects the branch in the switching methods, and a value with no case of its own takes the
     * default branch: kind 8 passed to a() forwards to TextSearch.b.
     */
    public final int kind;
    /**
     * Cast to the receiver of the forwarded call, such as PdfProcessorTask, PdfFragment or
     * SurfaceProcessor, so its runtime type must suit the branch that kind selects.
     */
    public final Object owner;
    /**
     * firstArg and secondArg follow the owner in that order in every forwarded call, and each
     * branch casts them to different types.
     */
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Nothing is checked here; a wrong type only shows up as a ClassCastException once a callback
     * method casts it.
     */
    public DispatchCallback(int kind, Object owner, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }



    /**
     * Kind 6 passes an OutputStream and kind 7 passes a File as the third argument to
     * PdfProcessor, both with the same save options. Every other kind goes to TextSearch with
     * search options and a query string, and all three branches pass the emitter last.
     */
    @Override
    public void a(app.flow.FlowEmitter result) {
        switch (kind) {
            case 6:
                PdfProcessor.b((PdfProcessorTask) this.owner, (DocumentSaveOptions) this.firstArg, (OutputStream) this.secondArg, result);
                break;
            case 7:
                PdfProcessor.a((PdfProcessorTask) this.owner, (DocumentSaveOptions) this.firstArg, (File) this.secondArg, result);
                break;
            default:
                TextSearch.b((TextSearch) this.owner, (SearchOptions) this.firstArg, (String) this.secondArg, result);
                break;
        }
    }

    /**
     * The consumed value becomes the fourth argument: a Bitmap for kind 13, a Boolean for kind 15,
     * and a DocumentView for all other kinds.
     */
    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 13:
                ShapeRenderer.b((ShapeRenderer) owner, (List) firstArg, (Rect) secondArg, (Bitmap) obj);
                return;
            case 15:
                FormEditor.b((FormEditor) owner, (FormElement) firstArg, (FormElementView) secondArg, (Boolean) obj);
                return;
            default:
                PdfFragment.b1((PdfFragment) owner, (PdfDocument) firstArg, (InternalPdfDocument) secondArg, (DocumentView) obj);
        }
    }

    /**
     * Returns what the forwarded call returns. Kind 5 hands the input to HtmlToPdfConverter.d as a
     * PrintDocumentAdapter. Kind 10 and the default both reach AnnotationRenderer, with the owner
     * cast to AppearanceStreamGenerator or to Annotation respectively.
     */
    @Override
    public Object map(Object obj) {
        switch (kind) {
            case 5:
                return HtmlToPdfConverter.d((HtmlToPdfConverter) owner, (File) firstArg, (CancellationSignal) secondArg, (PrintDocumentAdapter) obj);
            case 10:
                return AnnotationRenderer.a((AppearanceStreamGenerator) owner, (Annotation) firstArg, (AnnotationRenderConfiguration) secondArg, (Bitmap) obj);
            default:
                return AnnotationRenderer.b((Annotation) owner, (Bitmap) firstArg, (AnnotationRenderConfiguration) secondArg, (Bitmap) obj);
        }
    }

    /**
     * Ignores kind and passes the new state as the last argument to ProcessingNode.handleState.
     */
    @Override
    public void onStateChanged(ScheduleViewModel state) {
        app.processing.ProcessingNode.handleState((app.processing.ProcessingNode) owner, (B_2) firstArg, (ShiftRowClickHandler) secondArg, state);
    }


    /**
     * Kind 0, the one the two-argument constructor sets, routes a FrameRequest and its timeout
     * controller to SurfaceProcessor.attachRequest. Any other kind routes an OutputSpec and a List
     * to OutputProcessor.attachOutputs, with the completer last in both cases.
     */
    @Override
    public Object compute(app.concurrent.ActionTarget completer) {
        switch (kind) {
            case 0:
                return SurfaceProcessor.attachRequest((SurfaceProcessor) owner, (FrameRequest) firstArg, (TimeoutController) secondArg, completer);
            default:
                return app.processing.OutputProcessor.attachOutputs((app.processing.OutputProcessor) owner, (app.compat.OutputSpec) firstArg, (List) secondArg, completer);
        }
    }

    /**
     * Kind 14 passes a list and a listener to AnnotationRenderingCoordinator.i. Every other kind
     * expects a PageEditor owner and forwards to PageEditor$setSelectedAnnotations$2.b.
     */
    @Override
    public void onPageRendered() {
        switch (kind) {
            case 14:
                AnnotationRenderingCoordinator.i((AnnotationRenderingCoordinator) owner, (ArrayList) firstArg, (AnnotationRenderingCoordinator.OnPageRenderedListener) secondArg);
                return;
            default:
                PageEditor$setSelectedAnnotations$2.b((PageEditor) owner, (List) firstArg, (PageEditor$setSelectedAnnotations$2) secondArg);
        }
    }

    /**
     * Like the single-purpose methods below, this ignores kind and forwards the owner, both
     * arguments and the received value, in that order.
     */
    @Override
    public void onReviewStateSelected(NoteEditorContract.AdapterView.ReviewState state) {
        NoteEditorView.a((NoteEditorView) owner, (NoteEditorContentCard) firstArg, (AlertDialog) secondArg, state);
    }

    /**
     * All three inspector listeners expect the same controller owner but cast the arguments
     * differently. Here firstArg must be a MeasurementValueConfiguration, while onUnitPicked needs
     * a PrecisionPickerInspectorView there, so one instance fits only one of these listeners.
     */
    @Override
    public void onScalePicked(Scale scale) {
        DefaultAnnotationCreationInspectorController.f((DefaultAnnotationCreationInspectorController) owner, (MeasurementValueConfiguration) firstArg, (PrecisionPickerInspectorView) secondArg, scale);
    }


    /**
     * firstArg must be an InternalPdfDocument and secondArg an ArrayList; the switch value goes
     * last.
     */
    @Override
    public void onSwitchValueChange(boolean z) {
        DefaultAnnotationCreationInspectorController.b((DefaultAnnotationCreationInspectorController) owner, (InternalPdfDocument) firstArg, (ArrayList) secondArg, z);
    }

    /**
     * The picker view moves to firstArg and the document to secondArg, the reverse of the
     * positions used by the two methods above.
     */
    @Override
    public void onUnitPicked(Scale.UnitTo to) {
        DefaultAnnotationCreationInspectorController.g((DefaultAnnotationCreationInspectorController) owner, (PrecisionPickerInspectorView) firstArg, (InternalPdfDocument) secondArg, to);
    }

    /**
     * Unlike the other methods, the received DocumentView goes second, between the owner and the
     * stored arguments.
     */
    @Override
    public void run(DocumentView view) {
        PdfFragment.O0((PdfFragment) owner, view, (AnnotationTool) firstArg, (AnnotationToolVariant) secondArg);
    }

    /**
     * The emitter is cast to CreateEmitter before it is forwarded, so the caller must supply that
     * type.
     */
    @Override
    public void subscribe(io.reactivex.rxjava3.core.c_2 emitter) {
        InstantAuthentication.a((InstantAuthentication) owner, (String) firstArg, (InstantJwt) secondArg, (app.emitter.CreateEmitter) emitter);
    }





    /**
     * The incoming value must be a String; the TaskResult comes straight from FirebaseMessaging.a.
     */
    @Override
    public app.tasks.TaskResult then(Object value) {
        return FirebaseMessaging.a((FirebaseMessaging)this.owner, (String)this.firstArg, (app.messaging.MessagingStore)this.secondArg, (String)value);
    }

    /**
     * Fixes kind at 0 so compute reaches SurfaceProcessor.attachRequest, and fills secondArg with
     * TimeoutController.DEFAULT instead of a caller-supplied controller.
     */
    public DispatchCallback(SurfaceProcessor processor, FrameRequest request) {
        kind = 0;
        app.timing.DefaultTimeoutController defaultController = TimeoutController.DEFAULT;
        owner = processor;
        firstArg = request;
        secondArg = defaultController;

    }

    /**
     * The value is cast to List and passed last to TimelogDetail.openSession, whose future is
     * returned unchanged.
     */
    @Override
    public ListenableFutureHandle applyAsync(Object value) {
        return TimelogDetail.openSession((TimelogDetail)this.owner, (w0_2)this.firstArg, (CameraDevice)this.secondArg, (List)value);
    }

    /**
     * The received OutlinePagerAdapter is passed last, after the document and configuration.
     */
    @Override
    public void apply(Object value) {
        PdfOutlineView.o((PdfOutlineView)this.owner, (PdfDocument)this.firstArg, (PdfConfiguration)this.secondArg, (PdfOutlineView.OutlinePagerAdapter)value);
    }
}
