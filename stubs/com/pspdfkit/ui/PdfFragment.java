// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.PdfFragment: the fragment showing a document's pages,
// with its current page, the active creation tool, tool defaults and the listeners of annotation and
// form events.
package com.pspdfkit.ui;

import androidx.fragment.app.Fragment;
import com.pspdfkit.annotations.configuration.AnnotationConfiguration;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;
import com.pspdfkit.ui.special_mode.manager.FormManager;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PdfFragment extends Fragment implements AnnotationManager, FormManager {
    private PdfDocument document;
    private int pageIndex;
    private AnnotationTool activeAnnotationTool;
    private final Map<AnnotationTool, AnnotationConfiguration> configurations = new EnumMap<>(AnnotationTool.class);
    private final AnnotationConfigurationRegistry annotationConfiguration = new AnnotationConfigurationRegistry() {
        @Override public void put(AnnotationTool tool, AnnotationConfiguration configuration) { configurations.put(tool, configuration); }
        @Override public AnnotationConfiguration get(AnnotationTool tool) { return configurations.get(tool); }
    };
    final List<OnAnnotationSelectedListener> selectedListeners = new CopyOnWriteArrayList<>();
    final List<OnAnnotationDeselectedListener> deselectedListeners = new CopyOnWriteArrayList<>();
    final List<OnFormElementClickedListener> formElementClickedListeners = new CopyOnWriteArrayList<>();

    public PdfDocument getDocument() { return document; }

    private final com.pspdfkit.configuration.PdfConfiguration configuration = new com.pspdfkit.configuration.PdfConfiguration();

    /** The settings of the document view (the SDK's defaults). */
    public com.pspdfkit.configuration.PdfConfiguration getConfiguration() { return configuration; }

    /** The text colours content editing offers (black, red, green and blue; black by default; custom colours allowed). */
    private final com.pspdfkit.contentediting.ContentEditingFillColorConfiguration contentEditingConfiguration =
        new com.pspdfkit.contentediting.ContentEditingFillColorConfiguration(java.util.Arrays.asList(
            android.graphics.Color.BLACK, android.graphics.Color.RED, android.graphics.Color.GREEN, android.graphics.Color.BLUE),
            android.graphics.Color.BLACK, true);

    public com.pspdfkit.contentediting.ContentEditingFillColorConfiguration getContentEditingConfiguration() { return contentEditingConfiguration; }

    void setDocument(PdfDocument document) { this.document = document; }

    /** The document's measurement scales editor: there is none while no document is open. */
    private final com.pspdfkit.annotations.defaults.AnnotationPreferencesManager annotationPreferences =
        new com.pspdfkit.annotations.defaults.MemoryAnnotationPreferencesManager();

    /** The defaults the user last chose per creation tool (kept in memory here). */
    public com.pspdfkit.annotations.defaults.AnnotationPreferencesManager getAnnotationPreferences() { return annotationPreferences; }

    public com.pspdfkit.annotations.measurements.MeasurementValueConfigurationEditor getMeasurementValueConfigurationEditor() {
        return null;
    }

    private com.pspdfkit.document.DocumentSource customPdfSource;

    /** Shows the document of [source] instead: the stand-in opens no document, so the view is left empty. */
    public void setCustomPdfSource(com.pspdfkit.document.DocumentSource source) {
        customPdfSource = source;
        document = null;
    }

    public int getPageIndex() { return pageIndex; }

    /** The zoom of the page; no page is ever shown here, so it stays at 1. */
    public float getZoomScale(int pageIndex) { return 1f; }

    /** Page and view coordinates coincide while nothing is laid out. */
    private final com.pspdfkit.ui.projection.ViewProjection viewProjection = (index, reuse) -> {
        android.graphics.Matrix matrix = reuse != null ? reuse : new android.graphics.Matrix();
        matrix.reset();
        return matrix;
    };

    public com.pspdfkit.ui.projection.ViewProjection getViewProjection() { return viewProjection; }

    public void setPageIndex(int pageIndex) {
        if (document != null && (pageIndex < 0 || pageIndex >= document.getPageCount())) {
            throw new IllegalArgumentException("Invalid page index " + pageIndex);
        }
        this.pageIndex = pageIndex;
    }

    public AnnotationTool getActiveAnnotationTool() { return activeAnnotationTool; }

    public AnnotationConfigurationRegistry getAnnotationConfiguration() { return annotationConfiguration; }

    public void enterAnnotationCreationMode() { enterAnnotationCreationMode(AnnotationTool.NONE); }

    public void enterAnnotationCreationMode(AnnotationTool tool) { activeAnnotationTool = tool; }

    public void exitCurrentlyActiveMode() { activeAnnotationTool = null; }

    private com.pspdfkit.annotations.Annotation editedAnnotation;

    /** Adds [annotation] to its page of the document, and selects it for editing when [selectAnnotation]. */
    public void addAnnotationToPage(com.pspdfkit.annotations.Annotation annotation, boolean selectAnnotation) {
        addAnnotationToPage(annotation, selectAnnotation, null);
    }

    /** Adds [annotation] to its page; [onAnnotationAdded], when given, runs once it was added. */
    public void addAnnotationToPage(com.pspdfkit.annotations.Annotation annotation, boolean selectAnnotation, Runnable onAnnotationAdded) {
        if (document == null) throw new IllegalStateException("No document is loaded in the fragment");
        document.getAnnotationProvider().addAnnotationToPage(annotation);
        if (selectAnnotation) enterAnnotationEditingMode(annotation);
        if (onAnnotationAdded != null) onAnnotationAdded.run();
    }

    /** Leaves annotation creation and selects [annotation] for editing. */
    public void enterAnnotationEditingMode(com.pspdfkit.annotations.Annotation annotation) {
        activeAnnotationTool = null;
        editedAnnotation = annotation;
        for (OnAnnotationSelectedListener listener : selectedListeners) listener.onAnnotationSelected(annotation, false);
    }

    /** Tells the annotation update listeners that [annotation] changed. */
    public void notifyAnnotationHasChanged(com.pspdfkit.annotations.Annotation annotation) {
        for (Object listener : annotationModeListeners) {
            if (listener instanceof com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener) {
                ((com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener) listener).onAnnotationUpdated(annotation);
            }
        }
    }

    @Override public void addOnAnnotationSelectedListener(OnAnnotationSelectedListener listener) { selectedListeners.add(listener); }
    @Override public void removeOnAnnotationSelectedListener(OnAnnotationSelectedListener listener) { selectedListeners.remove(listener); }
    @Override public void addOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener) { deselectedListeners.add(listener); }
    @Override public void removeOnAnnotationDeselectedListener(OnAnnotationDeselectedListener listener) { deselectedListeners.remove(listener); }
    // The other annotation listeners are kept for the fragment's documents; no document opens in this build.
    final List<Object> annotationModeListeners = new CopyOnWriteArrayList<>();
    @Override public void addOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener) { annotationModeListeners.add(listener); }
    @Override public void removeOnAnnotationCreationModeChangeListener(OnAnnotationCreationModeChangeListener listener) { annotationModeListeners.remove(listener); }
    @Override public void addOnAnnotationCreationModeSettingsChangeListener(OnAnnotationCreationModeSettingsChangeListener listener) { annotationModeListeners.add(listener); }
    @Override public void removeOnAnnotationCreationModeSettingsChangeListener(OnAnnotationCreationModeSettingsChangeListener listener) { annotationModeListeners.remove(listener); }
    @Override public void addOnAnnotationEditingModeChangeListener(OnAnnotationEditingModeChangeListener listener) { annotationModeListeners.add(listener); }
    @Override public void removeOnAnnotationEditingModeChangeListener(OnAnnotationEditingModeChangeListener listener) { annotationModeListeners.remove(listener); }
    @Override public void addOnAnnotationUpdatedListener(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener listener) { annotationModeListeners.add(listener); }
    @Override public void removeOnAnnotationUpdatedListener(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener listener) { annotationModeListeners.remove(listener); }
    @Override public void addOnFormElementClickedListener(OnFormElementClickedListener listener) { formElementClickedListeners.add(listener); }
    @Override public void removeOnFormElementClickedListener(OnFormElementClickedListener listener) { formElementClickedListeners.remove(listener); }

    final List<com.pspdfkit.listeners.DocumentListener> documentListeners = new CopyOnWriteArrayList<>();

    public void addDocumentListener(com.pspdfkit.listeners.DocumentListener listener) { documentListeners.add(listener); }

    public void removeDocumentListener(com.pspdfkit.listeners.DocumentListener listener) { documentListeners.remove(listener); }

    /** The page shown beside the given one; pages are shown one at a time here, so there is none (-1). */
    public int getSiblingPageIndex(int pageIndex) { return -1; }

    private final Internal internal = new Internal();

    public Internal getInternal() { return internal; }

    /** The fragment's inner parts: the coordinator of its views. */
    public static final class Internal {
        private final com.pspdfkit.internal.views.PdfFragmentViewCoordinator viewCoordinator = new com.pspdfkit.internal.views.PdfFragmentViewCoordinator();

        public com.pspdfkit.internal.views.PdfFragmentViewCoordinator getViewCoordinator() { return viewCoordinator; }
    }
}
