/*
 * Keeps the listener sets for annotation selection, deselection, creation mode, creation mode
 * settings, editing mode and annotation updates, and fans events out to them. Mode and selection
 * events arrive through the dispatcher methods, which check for the UI thread and then call each
 * listener in the matching set. Update events come from the current document's annotation
 * provider. This object registers with that provider when the update set is non-empty and
 * unregisters when it becomes empty. Each provider callback is re-posted to the main thread before
 * it reaches the listeners. setDocument moves that registration between documents, and the change
 * callback on the update set keeps it in step as listeners come and go.
 */
package com.pspdfkit.internal.views.document;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.internal.specialMode.AnnotationEventDispatcher;
import com.pspdfkit.internal.utilities.ListenerCollection;
import com.pspdfkit.internal.utilities.Threading;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;
import com.pspdfkit.ui.special_mode.controller.AnnotationEditingController;
import com.pspdfkit.ui.special_mode.controller.AnnotationSelectionController;
import com.pspdfkit.ui.special_mode.manager.AnnotationManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AnnotationListenersCollection implements AnnotationEventDispatcher, AnnotationProvider.OnAnnotationUpdatedListener {
    /**
     * Document whose annotation provider this object listens to. It is null until setDocument is
     * called, and while it is null no provider registration is attempted.
     */
    private PdfDocument document;
    private final ListenerCollection<AnnotationManager.OnAnnotationSelectedListener> annotationSelectedListeners = new ListenerCollection<>();
    private final ListenerCollection<AnnotationManager.OnAnnotationDeselectedListener> annotationDeselectedListeners = new ListenerCollection<>();
    private final ListenerCollection<AnnotationManager.OnAnnotationCreationModeChangeListener> annotationCreationModeChangeListeners = new ListenerCollection<>();
    private final ListenerCollection<AnnotationManager.OnAnnotationCreationModeSettingsChangeListener> annotationCreationModeSettingsChangeListeners = new ListenerCollection<>();
    private final ListenerCollection<AnnotationManager.OnAnnotationEditingModeChangeListener> annotationEditingModeChangeListeners = new ListenerCollection<>();
    /**
     * The change callback handed to this collection re-checks the provider registration, so adding
     * the first update listener or removing the last one turns forwarding of provider events on or
     * off.
     */
    private final ListenerCollection<AnnotationProvider.OnAnnotationUpdatedListener> annotationUpdatedListeners = new ListenerCollection<>(changed -> runListenersChanged(this, changed));
    private final Threading threading;

    /**
     * Threading serves two purposes: it checks that dispatcher calls run on the UI thread, and it
     * moves provider callbacks onto the main thread.
     */
    public AnnotationListenersCollection(Threading threading) {
        this.threading = threading;
    }

    // Entry points used by the callback classes.
    public static void runCreatedNotification(AnnotationListenersCollection collection, Annotation annotation) {
        collection.notifyUpdatedListenersCreated(annotation);
    }

    public static void runRemovedNotification(AnnotationListenersCollection collection, Annotation annotation) {
        collection.notifyUpdatedListenersRemoved(annotation);
    }

    /**
     * Bridges the update set's change callback to the private re-registration logic; the
     * collection argument is not used beyond being passed along.
     */
    public static void runListenersChanged(AnnotationListenersCollection collection, ListenerCollection listenerCollection) {
        collection.onUpdatedListenerCollectionChanged(listenerCollection);
    }

    public static void runZOrderChangedNotification(AnnotationListenersCollection collection, int index, List list, List list2) {
        collection.notifyUpdatedListenersZOrderChanged(index, list, list2);
    }

    public static void runUpdatedNotification(AnnotationListenersCollection collection, Annotation annotation) {
        collection.notifyUpdatedListenersUpdated(annotation);
    }

    /**
     * Delegates the UI-thread check to Threading with this message. Each dispatcher notify method
     * below calls it before touching any listener.
     */
    private void ensureUiThread() {
        this.threading.ensureUiThread("Annotation listeners touched on non ui thread.");
    }

    private void onUpdatedListenerCollectionChanged(ListenerCollection listenerCollection) {
        onAnnotationUpdatedListenersChanged();
    }

    /**
     * The four notifyUpdatedListeners methods are reached from the provider callbacks after they
     * are posted to the main thread. Each passes the event unchanged to every registered update
     * listener in iteration order.
     */
    private void notifyUpdatedListenersCreated(Annotation annotation) {
        for (AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener : this.annotationUpdatedListeners) {
            onAnnotationUpdatedListener.onAnnotationCreated(annotation);
        }
    }

    private void notifyUpdatedListenersRemoved(Annotation annotation) {
        for (AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener : this.annotationUpdatedListeners) {
            onAnnotationUpdatedListener.onAnnotationRemoved(annotation);
        }
    }

    private void notifyUpdatedListenersUpdated(Annotation annotation) {
        for (AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener : this.annotationUpdatedListeners) {
            onAnnotationUpdatedListener.onAnnotationUpdated(annotation);
        }
    }

    private void notifyUpdatedListenersZOrderChanged(int index, List<Annotation> list, List<Annotation> list2) {
        for (AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener : this.annotationUpdatedListeners) {
            onAnnotationUpdatedListener.onAnnotationZOrderChanged(index, list, list2);
        }
    }

    /**
     * Registers or unregisters this object on the document's annotation provider, depending on
     * whether any update listener remains. With no document there is nothing to register with, so
     * it returns early. Example: removing the last of two listeners leaves the set empty and drops
     * the provider registration; adding one back registers again.
     */
    private void onAnnotationUpdatedListenersChanged() {
        if (this.document == null) {
            return;
        }
        if (this.annotationUpdatedListeners.isEmpty()) {
            this.document.getAnnotationProvider().removeOnAnnotationUpdatedListener(this);
        } else {
            this.document.getAnnotationProvider().addOnAnnotationUpdatedListener(this);
        }
    }

    @Override
    public void addOnAnnotationCreationModeChangeListener(AnnotationManager.OnAnnotationCreationModeChangeListener onAnnotationCreationModeChangeListener) {
        this.annotationCreationModeChangeListeners.add(onAnnotationCreationModeChangeListener);
    }

    @Override
    public void addOnAnnotationCreationModeSettingsChangeListener(AnnotationManager.OnAnnotationCreationModeSettingsChangeListener onAnnotationCreationModeSettingsChangeListener) {
        this.annotationCreationModeSettingsChangeListeners.add(onAnnotationCreationModeSettingsChangeListener);
    }

    @Override
    public void addOnAnnotationDeselectedListener(AnnotationManager.OnAnnotationDeselectedListener onAnnotationDeselectedListener) {
        this.annotationDeselectedListeners.add(onAnnotationDeselectedListener);
    }

    @Override
    public void addOnAnnotationEditingModeChangeListener(AnnotationManager.OnAnnotationEditingModeChangeListener onAnnotationEditingModeChangeListener) {
        this.annotationEditingModeChangeListeners.add(onAnnotationEditingModeChangeListener);
    }

    @Override
    public void addOnAnnotationSelectedListener(AnnotationManager.OnAnnotationSelectedListener onAnnotationSelectedListener) {
        this.annotationSelectedListeners.add(onAnnotationSelectedListener);
    }

    @Override
    public void addOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener) {
        this.annotationUpdatedListeners.add(onAnnotationUpdatedListener);
    }

    /**
     * Empties all six listener sets, including the update set, whose change callback handles the
     * provider registration.
     */
    public void clear() {
        this.annotationUpdatedListeners.clear();
        this.annotationCreationModeChangeListeners.clear();
        this.annotationCreationModeSettingsChangeListeners.clear();
        this.annotationEditingModeChangeListeners.clear();
        this.annotationSelectedListeners.clear();
        this.annotationDeselectedListeners.clear();
    }

    /**
     * Each of these getters returns a fresh ArrayList built from the current set. Callers can
     * iterate over it or modify it without affecting the registered listeners.
     */
    public List<AnnotationManager.OnAnnotationDeselectedListener> getAnnotationDeselectedListeners() {
        return new ArrayList(this.annotationDeselectedListeners.get());
    }

    public List<AnnotationManager.OnAnnotationSelectedListener> getAnnotationSelectedListeners() {
        return new ArrayList(this.annotationSelectedListeners.get());
    }

    public List<AnnotationProvider.OnAnnotationUpdatedListener> getAnnotationUpdatedListeners() {
        return new ArrayList(this.annotationUpdatedListeners.get());
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void notifyAnnotationCreationModeChanged(AnnotationCreationController annotationCreationController) {
        ensureUiThread();
        // One listener set serves the changed, entered and exited creation-mode events, and each
        // event is delivered to every listener in turn.
        Iterator<AnnotationManager.OnAnnotationCreationModeChangeListener> it = this.annotationCreationModeChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onChangeAnnotationCreationMode(annotationCreationController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void notifyAnnotationCreationModeEntered(AnnotationCreationController annotationCreationController) {
        ensureUiThread();
        Iterator<AnnotationManager.OnAnnotationCreationModeChangeListener> it = this.annotationCreationModeChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onEnterAnnotationCreationMode(annotationCreationController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void notifyAnnotationCreationModeExited(AnnotationCreationController annotationCreationController) {
        ensureUiThread();
        Iterator<AnnotationManager.OnAnnotationCreationModeChangeListener> it = this.annotationCreationModeChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onExitAnnotationCreationMode(annotationCreationController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void notifyAnnotationCreationModeSettingsChanged(AnnotationCreationController annotationCreationController) {
        ensureUiThread();
        // Settings changes use their own set, separate from the creation-mode listeners, so a
        // listener gets them only if it was added through the settings method.
        Iterator<AnnotationManager.OnAnnotationCreationModeSettingsChangeListener> it = this.annotationCreationModeSettingsChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationCreationModeSettingsChange(annotationCreationController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void notifyAnnotationDeselected(Annotation annotation, boolean flag) {
        ensureUiThread();
        // Deselection has its own set, separate from the selected set that receives selection,
        // selection-finished and prepare events. The boolean flag is passed through unchanged.
        Iterator<AnnotationManager.OnAnnotationDeselectedListener> it = this.annotationDeselectedListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationDeselected(annotation, flag);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void notifyAnnotationEditingModeChanged(AnnotationEditingController annotationEditingController) {
        ensureUiThread();
        Iterator<AnnotationManager.OnAnnotationEditingModeChangeListener> it = this.annotationEditingModeChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onChangeAnnotationEditingMode(annotationEditingController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void notifyAnnotationEditingModeEntered(AnnotationEditingController annotationEditingController) {
        ensureUiThread();
        Iterator<AnnotationManager.OnAnnotationEditingModeChangeListener> it = this.annotationEditingModeChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onEnterAnnotationEditingMode(annotationEditingController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void notifyAnnotationEditingModeExited(AnnotationEditingController annotationEditingController) {
        ensureUiThread();
        Iterator<AnnotationManager.OnAnnotationEditingModeChangeListener> it = this.annotationEditingModeChangeListeners.iterator();
        while (it.hasNext()) {
            it.next().onExitAnnotationEditingMode(annotationEditingController);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void notifyAnnotationSelected(Annotation annotation, boolean flag) {
        ensureUiThread();
        Iterator<AnnotationManager.OnAnnotationSelectedListener> it = this.annotationSelectedListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationSelected(annotation, flag);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public void notifyAnnotationSelectionFinished(List<Annotation> list, boolean flag) {
        ensureUiThread();
        Iterator<AnnotationManager.OnAnnotationSelectedListener> it = this.annotationSelectedListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationSelectionFinished(list, flag);
        }
    }

    @Override // com.pspdfkit.internal.specialMode.AnnotationEventDispatcher
    public boolean notifyPrepareAnnotationSelection(AnnotationSelectionController annotationSelectionController, Annotation annotation, boolean flag) {
        ensureUiThread();
        // Asks each selected listener in order and stops at the first that returns false, which
        // vetoes the selection; later listeners are not asked. With no listeners, or all returning
        // true, the result is true. Example: listeners answering true, false, true produce false
        // after two calls.
        Iterator<AnnotationManager.OnAnnotationSelectedListener> it = this.annotationSelectedListeners.iterator();
        while (it.hasNext()) {
            if (!it.next().onPrepareAnnotationSelection(annotationSelectionController, annotation, flag)) {
                return false;
            }
        }
        return true;
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationCreated(Annotation annotation) {
        // Provider callbacks are re-posted to the main thread through a static entry point. The
        // annotation reference is captured as given and reaches the listeners later, on that
        // thread.
        this.threading.runOnTheMainThread(() -> runCreatedNotification(this, annotation));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationRemoved(Annotation annotation) {
        this.threading.runOnTheMainThread(() -> runRemovedNotification(this, annotation));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationUpdated(Annotation annotation) {
        this.threading.runOnTheMainThread(() -> runUpdatedNotification(this, annotation));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener
    public void onAnnotationZOrderChanged(int index, List<Annotation> list, List<Annotation> list2) {
        // The index and both lists are captured and forwarded unchanged to each update listener
        // once the post runs on the main thread.
        this.threading.runOnTheMainThread(() -> runZOrderChangedNotification(this, index, list, list2));
    }

    @Override
    public void removeOnAnnotationCreationModeChangeListener(AnnotationManager.OnAnnotationCreationModeChangeListener onAnnotationCreationModeChangeListener) {
        this.annotationCreationModeChangeListeners.remove(onAnnotationCreationModeChangeListener);
    }

    @Override
    public void removeOnAnnotationCreationModeSettingsChangeListener(AnnotationManager.OnAnnotationCreationModeSettingsChangeListener onAnnotationCreationModeSettingsChangeListener) {
        this.annotationCreationModeSettingsChangeListeners.remove(onAnnotationCreationModeSettingsChangeListener);
    }

    @Override
    public void removeOnAnnotationDeselectedListener(AnnotationManager.OnAnnotationDeselectedListener onAnnotationDeselectedListener) {
        this.annotationDeselectedListeners.remove(onAnnotationDeselectedListener);
    }

    @Override
    public void removeOnAnnotationEditingModeChangeListener(AnnotationManager.OnAnnotationEditingModeChangeListener onAnnotationEditingModeChangeListener) {
        this.annotationEditingModeChangeListeners.remove(onAnnotationEditingModeChangeListener);
    }

    @Override
    public void removeOnAnnotationSelectedListener(AnnotationManager.OnAnnotationSelectedListener onAnnotationSelectedListener) {
        this.annotationSelectedListeners.remove(onAnnotationSelectedListener);
    }

    @Override
    public void removeOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener) {
        // Removing through the collection lets its change callback drop the provider registration
        // once the update set is empty.
        this.annotationUpdatedListeners.remove(onAnnotationUpdatedListener);
    }

    public void setDocument(PdfDocument pdfDocument) {
        PdfDocument pdfDocument2 = this.document;
        // Unregisters from the previous document only when it differs from the new one. If the
        // same document is passed again, removal is skipped and the re-check below decides the
        // registration.
        if (pdfDocument2 != null && pdfDocument2 != pdfDocument) {
            pdfDocument2.getAnnotationProvider().removeOnAnnotationUpdatedListener(this);
        }
        this.document = pdfDocument;
        // Re-evaluates the registration for the new document: with update listeners present it
        // registers, otherwise it unregisters. Passing null leaves no registration once the old
        // one has been dropped.
        onAnnotationUpdatedListenersChanged();
    }
}
