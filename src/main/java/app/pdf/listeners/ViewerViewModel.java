package app.pdf.listeners;

import java.util.LinkedHashMap;
import androidx.lifecycle.ViewModel;

import app.annotations.AnnotationStore;
import app.camera.CaptureSession;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import ui.dialog.DialogExtensions;

/**
 * Holds the PDF viewer's annotation store, event queue, tool list flow and capture session; they
 * live as long as the view model.
 */
public final class ViewerViewModel extends ViewModel {

    public final AnnotationStore annotationStore = new AnnotationStore();
    public final LinkedHashMap eventQueue = new LinkedHashMap(24);
    /**
     * The flow starts with an empty list, so collectors see no tools at first.
     */
    public final MutableStateFlow scope = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
    public final CaptureSession sessionState = new CaptureSession();
    /**
     * Dialogs open over the editor, topmost last; kept here so they outlive a recreation.
     */
    public final MutableStateFlow<List<DialogExtensions>> dialogs = StateFlowKt.MutableStateFlow(CollectionsKt.<DialogExtensions>emptyList());
    /**
     * The autofill's lookups for the open form, kept for as long as the form is open.
     */
    public final app.documents.AutofillCache autofillCache = new app.documents.AutofillCache();
    /**
     * The form's dropdown field groups, keyed "modelName|index" (e.g. "job|2").
     */
    public final java.util.HashMap<String, app.documents.DropdownFieldGroup> dropdownFieldCache = new java.util.HashMap<>();
}
