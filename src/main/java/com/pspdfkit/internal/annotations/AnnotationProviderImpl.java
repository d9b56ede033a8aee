/*
 * Keeps a per-page cache of Java annotation objects in front of a native annotation manager, and
 * serves lookups, adds, removals, z-order moves, replies and binary attachments through it. Pages
 * load lazily in getAnnotations, which makes or reuses Java objects for the native ones and stores
 * the list in annotationCache. A page listed in invalidCachePages is reloaded on its next access,
 * and existing objects are kept wherever they can be matched. The synchronizeToBackend methods
 * push pending Java-side edits to native code; add, remove, move and JSON creation set
 * annotationsModified and notify the update listeners. The Async variants wrap the blocking
 * methods in RxJava types that run on the document's metadata scheduler.
 */
package com.pspdfkit.internal.annotations;

import android.util.SparseArray;

import android.graphics.RectF;

import app.singletons.SingletonProviders;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationProvider;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.annotations.AnnotationZIndexMove;
import com.pspdfkit.annotations.CircleAnnotation;
import com.pspdfkit.annotations.FileAnnotation;
import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.annotations.HighlightAnnotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.annotations.LinkAnnotation;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.annotations.PolygonAnnotation;
import com.pspdfkit.annotations.PolylineAnnotation;
import com.pspdfkit.annotations.RedactionAnnotation;
import com.pspdfkit.annotations.RichMediaAnnotation;
import com.pspdfkit.annotations.ScreenAnnotation;
import com.pspdfkit.annotations.SoundAnnotation;
import com.pspdfkit.annotations.SquareAnnotation;
import com.pspdfkit.annotations.SquigglyAnnotation;
import com.pspdfkit.annotations.StampAnnotation;
import com.pspdfkit.annotations.StrikeOutAnnotation;
import com.pspdfkit.annotations.UnderlineAnnotation;
import com.pspdfkit.annotations.UnknownAnnotation;
import com.pspdfkit.annotations.WidgetAnnotation;
import com.pspdfkit.annotations.appearance.AppearanceStreamGenerator;
import com.pspdfkit.annotations.measurements.MeasurementInfo;
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.annotations.note.AnnotationReviewSummary;
import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;
import com.pspdfkit.exceptions.PSPDFKitException;
import com.pspdfkit.forms.FormField;
import com.pspdfkit.internal.Modules;
import com.pspdfkit.internal.annotations.measurements.TheSelectedMeasurementValueConfiguration;
import com.pspdfkit.internal.annotations.resources.AnnotationBitmapResource;
import com.pspdfkit.internal.core.NativeConvertersKt;
import com.pspdfkit.internal.document.DataProviderShim;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.jni.NativeAnnotationListResult;
import com.pspdfkit.internal.jni.NativeAnnotationManager;
import com.pspdfkit.internal.jni.NativeAnnotationStateChange;
import com.pspdfkit.internal.jni.NativeAnnotationType;
import com.pspdfkit.internal.jni.NativeAttachmentResult;
import com.pspdfkit.internal.jni.NativeDjinniError;
import com.pspdfkit.internal.jni.NativeLicenseFeatures;
import com.pspdfkit.internal.jni.NativePlatformAnnotation;
import com.pspdfkit.internal.jni.NativeReplyType;
import com.pspdfkit.internal.jni.NativeResourceManager;
import com.pspdfkit.internal.jni.NativeResult;
import com.pspdfkit.internal.jni.NativeUpdatePropertiesResult;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.internal.undo.EditRecorderListener;
import com.pspdfkit.internal.undo.annotations.AnnotationAddRemoveEdit;
import com.pspdfkit.internal.undo.annotations.AnnotationAddRemoveUndoExecutor;
import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener;
import com.pspdfkit.internal.utilities.ListenerCollection;
import com.pspdfkit.internal.utilities.OutputStreamDataSink;
import com.pspdfkit.internal.utilities.Preconditions;
import com.pspdfkit.utils.PdfLog;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Single;

import functional.Action2;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Public entry points do their argument and license checks first and then do cache and native work
 * under this object's monitor. Adding and JSON creation fire their listener callbacks after the
 * monitor is released; a z-order change notifies while still holding it.
 */
public class AnnotationProviderImpl implements AnnotationProvider {
    private final String LOG_TAG = "PSPDF.AnnotationProvImp";
    /**
     * Maps a page index to the List<Annotation> cached for that page. It is a raw SparseArray, so
     * every read casts to List. getAnnotations hands out copies, so a change must either put a
     * list back or edit the stored list directly, as removal and moving do.
     */
    protected final SparseArray annotationCache;
    private final AppearanceStreamProvider appearanceStreamProvider;
    /**
     * Receives created, removed, updated and z-order-changed callbacks from the notify methods.
     */
    protected ListenerCollection<AnnotationProvider.OnAnnotationUpdatedListener> annotationProviderListeners;
    /**
     * Set by adding, removing, moving and JSON creation, and cleared only by
     * markAnnotationsAsSavedToDisk. hasUnsavedChanges reports true while it is set, even if no
     * cached annotation is modified.
     */
    private boolean annotationsModified;
    protected final InternalPdfDocument internalPdfDocument;
    /**
     * Registry that turns each native annotation into the holder passed to onAttachToDocument.
     * Every attach path goes through putNativeAnnotation on it, and finalize clears it.
     */
    protected final NativeAnnotationCache nativeAnnotationCache;
    protected final NativeAnnotationManager nativeAnnotationManager;
    /**
     * When true, setProperties asks the native manager to synchronize after each property update.
     * It is false by default.
     */
    private boolean synchronizeToBackendAutomatically;
    /**
     * Receives add and remove edits for undo. createCompoundEditForAction swaps it for a recording
     * wrapper for the length of one action and then restores it.
     */
    OnEditRecordedListener editRecordedListener = null;
    /**
     * Pages whose cached list must be rebuilt from native data on the next getAnnotations call.
     * The reload removes the page from this set again.
     */
    private final Set<Integer> invalidCachePages;
    /**
     * Null means no preferred object number, so the native manager picks one.
     */
    Integer NO_PREFERRED_OBJECT_NUMBER = null;
    /**
     * Null means no z-index, so addAnnotationToPage appends the annotation on top of its page.
     */
    Integer NO_Z_INDEX_DEFINED = null;

    @Override
    public void appendAnnotationState(Annotation annotation, AnnotationStateChange annotationStateChange) {
        // Requires the replies license feature. An annotation without a native counterpart is
        // silently ignored instead of raising an error.
        ensureAnnotationRepliesLicense();
        Preconditions.requireArgumentNotNull(annotation, "annotation", "Annotation for which we're appending the state cannot be null.");
        synchronized (this) {
            NativeAnnotation nativeAnnotation = annotation.getInternal().getNativeAnnotation();
            if (nativeAnnotation != null) {
                this.nativeAnnotationManager.appendAnnotationState(nativeAnnotation, NativeConvertersKt.annotationStateChangeToNativeAnnotationStateChange(annotationStateChange));
            }
        }
    }

    @Override
    public List<Annotation> getAnnotationReplies(Annotation annotation) {
        ensureAnnotationRepliesLicense();
        Preconditions.requireArgumentNotNull(annotation, "annotation", "Annotation for which we're retrieving replies cannot be null.");
        int pageIndex = annotation.getPageIndex();
        String uuid = annotation.getInternal().getUuid();
        // Integer.MIN_VALUE is the page index of an annotation that is not on a page, so it is
        // rejected together with detached annotations.
        if (!annotation.isAttached() || pageIndex == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Retrieval of replies for detached annotations is not supported.");
        }
        synchronized (this) {
            // If the parent has no UUID, nothing matches, because the lambda never calls equals on
            // a null reply UUID. The page list comes from getAnnotations and may therefore trigger
            // a page load.
            return (List) Observable.fromIterable(getAnnotations(pageIndex)).filter(candidate -> {
                String str = candidate.getInternal().getInReplyToUuid();
                return str != null && str.equals(uuid);
            }).toList().blockingGet();
        }
    }

    @Override
    public List<AnnotationStateChange> getReviewHistory(Annotation annotation) {
        ensureAnnotationRepliesLicense();
        Preconditions.requireArgumentNotNull(annotation, "annotation", "Annotation for which we're fetching the annotation review history cannot be null.");
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList();
            NativeAnnotation nativeAnnotation = annotation.getInternal().getNativeAnnotation();
            if (nativeAnnotation != null) {
                for (NativeAnnotationStateChange nativeAnnotationStateChange : this.nativeAnnotationManager.getReviewHistory(nativeAnnotation)) {
                    arrayList.add(NativeConvertersKt.nativeAnnotationStateChangeToAnnotationStateChange(nativeAnnotationStateChange));
                }
            }
        }
        return arrayList;
    }

    @Override
    public AnnotationReviewSummary getReviewSummary(Annotation annotation, String str) {
        ensureAnnotationRepliesLicense();
        Preconditions.requireArgumentNotNull(annotation, "annotation", "Annotation for which we're fetching the annotation review summary cannot be null.");
        synchronized (this) {
            NativeAnnotation nativeAnnotation = annotation.getInternal().getNativeAnnotation();
            if (nativeAnnotation == null) {
                return null;
            }
            return NativeConvertersKt.nativeAnnotationReviewSummaryToAnnotationReviewSummary(this.nativeAnnotationManager.getReviewSummary(nativeAnnotation, str));
        }
    }

    @Override
    public List<Annotation> getFlattenedAnnotationReplies(Annotation annotation) {
        // Passes false, so the replies license check applies and the reply, not the deletion, set
        // is fetched.
        return getFlattenedAnnotationReplies(annotation, false);
    }

    private void ensureAnnotationEditingOrElectronicSignaturesLicense() {
        // Passes if the license allows annotation editing or electronic signatures; otherwise it
        // throws an InvalidPSPDFKitLicenseException.
        if (!Modules.getFeatures().canEditAnnotationsOrSignaturesWithLicense()) {
            throw new InvalidPSPDFKitLicenseException("Your license does not allow annotation editing.");
        }
    }

    private void ensureAnnotationRepliesLicense() {
        // Guards every reply and review method except the deletion path of
        // getFlattenedAnnotationReplies.
        if (!Modules.getFeatures().hasLicenseFeature(NativeLicenseFeatures.ANNOTATION_REPLIES)) {
            throw new InvalidPSPDFKitLicenseException("Your current license doesn't allow creating annotation replies.");
        }
    }

    private void ensureLicenseCanEditAnnotation(Annotation annotation) {
        // Checks per annotation, so the same license can allow some annotation classes and reject
        // others. The class name goes into the message.
        if (!Modules.getFeatures().canEditAnnotationWithLicense(annotation)) {
            throw new InvalidPSPDFKitLicenseException("Your license does not allow editing this annotation: " + annotation.getClass().getSimpleName());
        }
    }

    public AnnotationProviderImpl(InternalPdfDocument internalPdfDocument) {
        // Starts with an empty page cache and an empty invalid-page set, and asks the document for
        // a new native annotation manager.
        this(internalPdfDocument, new SparseArray(), new HashSet(), internalPdfDocument.createNativeAnnotationManager());
    }

    /**
     * The SparseArray becomes the page cache and the set becomes the invalid-page set, both stored
     * as passed, so a caller can supply prefilled or shared structures.
     */
    public AnnotationProviderImpl(InternalPdfDocument internalPdfDocument, SparseArray fieldOffsets, Set<Integer> set, NativeAnnotationManager nativeAnnotationManager) {
        this.annotationProviderListeners = new ListenerCollection<>();
        this.annotationsModified = false;
        this.synchronizeToBackendAutomatically = false;
        this.internalPdfDocument = internalPdfDocument;
        this.nativeAnnotationManager = nativeAnnotationManager;
        this.annotationCache = fieldOffsets;
        this.invalidCachePages = set;
        this.appearanceStreamProvider = new AppearanceStreamProvider(internalPdfDocument);
        this.nativeAnnotationCache = Modules.getNativeAnnotationCache();
    }

    public boolean hasBinaryInstantJsonAttachment(Annotation annotation) {
        // A detached annotation reports false without reaching native code.
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        NativeAnnotation nativeAnnotation = annotation.getInternal().getNativeAnnotation();
        if (nativeAnnotation == null) {
            return false;
        }
        // Pending Java-side property changes are pushed before the native query, so the answer
        // reflects edits that have not been synced yet.
        annotation.getInternal().syncPropertiesToNativeAnnotation();
        return NativeAnnotationManager.hasBinaryInstantJsonAttachment(nativeAnnotation);
    }

    public void attachBinaryInstantJsonAttachment(Annotation annotation, DataProvider dataProvider, String str) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        Preconditions.requireArgumentNotNull(dataProvider, "dataProvider");
        NativeAnnotation nativeAnnotation = annotation.getInternal().getNativeAnnotation();
        if (nativeAnnotation == null) {
            throw new IllegalStateException("The annotation needs to be attached to the document to fetch the attached binary instant JSON.");
        }
        // Wraps the DataProvider so native code can read it. The string is the MIME type, and a
        // native error becomes a RuntimeException carrying the native message.
        NativeResult attachBinaryInstantJson = NativeAnnotationManager.attachBinaryInstantJson(nativeAnnotation, new DataProviderShim(dataProvider), str);
        if (attachBinaryInstantJson.getHasError()) {
            throw new RuntimeException(attachBinaryInstantJson.getErrorString());
        } else if ("image/jpeg".equalsIgnoreCase(str)) {
            annotation.getInternal().setAnnotationResource(null);
            String findResource = this.internalPdfDocument.getNativeResourceManager().findResource(nativeAnnotation);
            if (findResource == null) {
                return;
            }
            annotation.getInternal().setAnnotationResource(new AnnotationBitmapResource(annotation, findResource));
        }
    }

    public String fetchBinaryInstantJsonAttachment(Annotation annotation, OutputStream outputStream) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        Preconditions.requireArgumentNotNull(outputStream, "outputStream");
        NativeAnnotation nativeAnnotation = annotation.getInternal().getNativeAnnotation();
        if (nativeAnnotation == null) {
            throw new IllegalStateException("The annotation needs to be attached to the document to fetch the attached binary instant JSON.");
        }
        // Streams the attachment into the caller's OutputStream and returns the MIME type reported
        // by native code. The stream is not closed here.
        NativeAttachmentResult writeBinaryInstantJsonAttachment = NativeAnnotationManager.writeBinaryInstantJsonAttachment(nativeAnnotation, new OutputStreamDataSink(outputStream));
        if (!writeBinaryInstantJsonAttachment.getHasError()) {
            return writeBinaryInstantJsonAttachment.getMimeType();
        }
        throw new IllegalStateException(writeBinaryInstantJsonAttachment.getErrorString());
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public List<Annotation> getAnnotations(int i10) {
        ArrayList arrayList;
        // Valid pages run from 0 to pageCount - 1. For example, in a 10-page document, index 10
        // throws.
        if (i10 < 0 || i10 >= this.internalPdfDocument.getPageCount()) {
            throw new IllegalArgumentException("Invalid page number passed: " + i10);
        }
        synchronized (this) {
            List<Annotation> annotationsFromAnnotationCache = getAnnotationsFromAnnotationCache(i10);
            // A cached list is used only if the page is not marked invalid. An invalid page still
            // gives its old list, which serves below to match existing objects.
            if (annotationsFromAnnotationCache != null && !this.invalidCachePages.contains(Integer.valueOf(i10))) {
                arrayList = new ArrayList(annotationsFromAnnotationCache);
            } else {
                // Rebuild path. Every native annotation on the page is turned into a Java object,
                // reusing an existing one where possible so that references held by callers stay
                // valid.
                List<NativeAnnotation> annotations = this.nativeAnnotationManager.getAnnotations(i10);
                ArrayList arrayList2 = new ArrayList(annotations.size());
                for (NativeAnnotation nativeAnnotation : annotations) {
                    // A native annotation with an ID is attached to the document; only those are
                    // registered in the native annotation cache.
                    boolean z11 = nativeAnnotation.getAnnotationId() != null;
                    NativeAnnotationHolder putNativeAnnotation = z11 ? this.nativeAnnotationCache.putNativeAnnotation(nativeAnnotation, this.nativeAnnotationManager) : null;
                    NativePlatformAnnotation platformAnnotation = nativeAnnotation.getPlatformAnnotation();
                    // First choice is the Java object already linked to the native one through its
                    // platform annotation.
                    Annotation annotation = platformAnnotation instanceof PlatformAnnotationHolder ? ((PlatformAnnotationHolder) platformAnnotation).getAnnotation() : null;
                    // Second choice is an object from the old cached list whose native annotation
                    // has the same identifier.
                    if (annotation == null && annotationsFromAnnotationCache != null) {
                        long identifier = nativeAnnotation.getIdentifier();
                        Iterator<Annotation> it = annotationsFromAnnotationCache.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Annotation next = it.next();
                            NativeAnnotation nativeAnnotation2 = next.getInternal().getNativeAnnotation();
                            if (nativeAnnotation2 != null && nativeAnnotation2.getIdentifier() == identifier) {
                                annotation = next;
                                break;
                            }
                        }
                    }
                    if (annotation == null) {
                        // Last resort builds a new object. It may return null, for example for
                        // redactions without the license feature, and that annotation is then left
                        // out of the page.
                        annotation = createAnnotationForNativeAnnotation(nativeAnnotation, false);
                    }
                    if (annotation != null) {
                        if (z11) {
                            // Attached annotations are (re)attached without the flag
                            // createAnnotationForNativeAnnotation passes. Their properties are
                            // then pushed to native code and read back, so both sides agree.
                            annotation.getInternal().onAttachToDocument(this.internalPdfDocument, putNativeAnnotation, false);
                            annotation.getInternal().syncPropertiesToNativeAnnotation();
                            annotation.getInternal().syncPropertiesFromNativeAnnotation();
                        } else {
                            // Without an ID there is nothing to attach, so only a fresh property
                            // map read from native code is set on the object.
                            AnnotationPropertyMap annotationPropertyMap = new AnnotationPropertyMap();
                            annotationPropertyMap.syncPropertiesFromNativeAnnotation(this.nativeAnnotationManager, nativeAnnotation);
                            annotation.getInternal().setProperties(annotationPropertyMap);
                        }
                        arrayList2.add(annotation);
                    }
                }
                PdfLog.d("PSPDF.AnnotationProvImp", "Caching annotations for page " + i10, new Object[0]);
                // Storing the list and clearing the invalid mark together makes the next call for
                // this page a cache hit.
                this.annotationCache.put(i10, arrayList2);
                this.invalidCachePages.remove(Integer.valueOf(i10));
                arrayList = new ArrayList(arrayList2);
            }
        }
        return arrayList;
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public List<Annotation> getAnnotations(Collection<Integer> collection) {
        Annotation annotation;
        synchronized (this) {
            if (collection.isEmpty()) {
                // An empty collection returns before any page is loaded.
                return Collections.emptyList();
            }
            ArrayList arrayList = new ArrayList(collection.size());
            HashSet hashSet = new HashSet(collection.size());
            // Copying into a set removes duplicates. For example, {7, 7, 9} is searched as {7, 9}
            // and gives at most two annotations.
            hashSet.addAll(collection);
            HashSet hashSet2 = new HashSet();
            for (int i10 = 0; i10 < this.internalPdfDocument.getPageCount(); i10++) {
                // Loads each page in turn, so a search can fill the cache for every page it
                // passes.
                List<Annotation> annotations = getAnnotations(i10);
                if (!annotations.isEmpty()) {
                    hashSet2.clear();
                    Iterator it = hashSet.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Integer num = (Integer) it.next();
                            Iterator<Annotation> it2 = annotations.iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    annotation = it2.next();
                                    if (annotation.getObjectNumber() == num.intValue()) {
                                        break;
                                    }
                                } else {
                                    annotation = null;
                                    break;
                                }
                            }
                            if (annotation != null) {
                                arrayList.add(annotation);
                                hashSet2.add(num);
                            }
                        } else {
                            break;
                        }
                    }
                    // Numbers found on this page are dropped from the search, and the scan stops
                    // as soon as none are left.
                    hashSet.removeAll(hashSet2);
                    if (hashSet.isEmpty()) {
                        return arrayList;
                    }
                }
            }
            return arrayList;
        }
    }

    public void synchronizeToBackend(int i10) {
        synchronized (this) {
            // Syncs only the cached annotations of this page. The native synchronize runs only if
            // at least one annotation needed syncing, and an uncached page does nothing.
            if (syncAnnotationPropertiesToNativeAnnotation((List) this.annotationCache.get(i10))) {
                this.nativeAnnotationManager.synchronizeToBackend();
            }
        }
    }

    /**
     * Returns the stored list itself, not a copy, and does not check invalidCachePages, so the
     * list may be stale. It returns null if the page was never loaded.
     */
    public List<Annotation> getAnnotationsFromAnnotationCache(int i10) {
        synchronized (this) {
            Object obj = this.annotationCache.get(i10);
            if (obj == null) {
                return null;
            }
            PdfLog.d("PSPDF.AnnotationProvImp", "Retrieved cached annotations for page " + i10, new Object[0]);
            return (List<Annotation>) obj;
        }
    }

    public void synchronizeToBackend() {
        synchronized (this) {
            boolean z10 = false;
            for (int i10 = 0; i10 < this.annotationCache.size(); i10++) {
                // The sync call is made before the OR, so every cached page is synced even after
                // one page has already reported changes.
                boolean syncAnnotationPropertiesToNativeAnnotation = syncAnnotationPropertiesToNativeAnnotation((List) this.annotationCache.valueAt(i10));
                z10 = z10 || syncAnnotationPropertiesToNativeAnnotation;
            }
            if (z10) {
                this.nativeAnnotationManager.synchronizeToBackend();
            }
        }
    }

    /**
     * Sends serialized properties to the native manager and returns its updated bounding box. A
     * native error is only logged, and the result's bounding box is still returned.
     */
    public RectF setProperties(NativeAnnotation nativeAnnotation, byte[] bArr, byte[] bArr2) {
        RectF updatedBoundingBox;
        synchronized (this) {
            NativeUpdatePropertiesResult updateProperties = this.nativeAnnotationManager.updateProperties(nativeAnnotation, bArr, bArr2);
            if (updateProperties.getHasError()) {
                PdfLog.d("PSPDF.AnnotationProvImp", "Can't update annotation properties %s: %s", nativeAnnotation, updateProperties.getErrorString());
            }
            // Only with automatic synchronization on does each update also push to native storage;
            // otherwise the caller must call synchronizeToBackend.
            if (this.synchronizeToBackendAutomatically) {
                this.nativeAnnotationManager.synchronizeToBackend();
            }
            updatedBoundingBox = updateProperties.getUpdatedBoundingBox();
        }
        return updatedBoundingBox;
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public List<Annotation> getAllAnnotationsOfType(EnumSet<AnnotationType> enumSet) {
        // Blocks the calling thread until every page has been loaded and filtered.
        return (List) getAllAnnotationsOfTypeAsync(enumSet).toList().blockingGet();
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public boolean hasUnsavedChanges() {
        synchronized (this) {
            // With the flag clear, it still returns true if any cached annotation reports itself
            // modified. Pages never loaded are not checked.
            if (!this.annotationsModified) {
                for (int i10 = 0; i10 < this.annotationCache.size(); i10++) {
                    for (Annotation annotation : (List<Annotation>) this.annotationCache.valueAt(i10)) {
                        if (annotation.isModified()) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }
        return true;
    }

    @Override
    public void finalize() throws Throwable {
        // Clears the native annotation cache obtained at construction when this provider is
        // finalized.
        this.nativeAnnotationCache.clear();
        super.finalize();
    }

    /**
     * Only marks pages that are already cached. Their objects stay cached and are reused by
     * identity when each page reloads on its next access.
     */
    public void invalidateCache() {
        synchronized (this) {
            for (int i10 = 0; i10 < this.annotationCache.size(); i10++) {
                this.invalidCachePages.add((Integer) this.annotationCache.keyAt(i10));
            }
        }
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Annotation getAnnotation(int i10, int i11) {
        synchronized (this) {
            for (Annotation annotation : getAnnotations(i10)) {
                if (annotation.getObjectNumber() == i11) {
                    return annotation;
                }
            }
            return null;
        }
    }

    public Annotation getAnnotation(int i10, String str) {
        // Same scan, matching the internal UUID instead of the object number.
        Preconditions.requireArgumentNotNull(str, "uuid");
        synchronized (this) {
            for (Annotation annotation : getAnnotations(i10)) {
                if (str.equals(annotation.getInternal().getUuid())) {
                    return annotation;
                }
            }
            return null;
        }
    }

    /**
     * Skips null entries, forces a native reload of each page, and returns the annotations of all
     * given pages together in set iteration order.
     */
    public List<Annotation> refreshCachedAnnotationsForPages(Set<Integer> set) {
        ArrayList arrayList;
        synchronized (this) {
            arrayList = new ArrayList();
            for (Integer num : set) {
                if (num == null) {
                    continue;
                }
                this.invalidCachePages.add(num);
                arrayList.addAll(getAnnotations(num.intValue()));
            }
        }
        return arrayList;
    }

    /**
     * Builds the public annotation subclass matching the native type. The flag asks that a
     * detached native annotation be held by the manager so a later addAnnotationToPage can reuse
     * it. Returns null for a null input, for empty properties, and for redactions without the
     * license.
     */
    public Annotation createAnnotationForNativeAnnotation(NativeAnnotation nativeAnnotation, boolean z10) {
        Annotation uRIAnnotation;
        if (nativeAnnotation == null) {
            return null;
        }
        byte[] properties = this.nativeAnnotationManager.getProperties(nativeAnnotation);
        // Empty or missing native properties mean there is nothing to build from.
        if (properties == null || properties.length == 0) {
            return null;
        }
        AnnotationPropertyMap annotationPropertyMap = new AnnotationPropertyMap();
        annotationPropertyMap.syncPropertiesFromNativeAnnotation(this.nativeAnnotationManager, nativeAnnotation);
        // True when the native annotation has no ID, meaning it is detached. The annotation
        // constructors receive this flag.
        boolean z11 = nativeAnnotation.getAnnotationId() == null;
        switch (NativeConvertersKt.nativeAnnotationTypeToAnnotationType(nativeAnnotation.getAnnotationType())) {
            case LINK:
                uRIAnnotation = new LinkAnnotation(annotationPropertyMap, z11);
                break;
            case WIDGET:
                // Widgets and stamps receive an image resource, and file, sound, rich media and
                // screen annotations receive a general resource; each is looked up from the same
                // native annotation.
                uRIAnnotation = new WidgetAnnotation(annotationPropertyMap, z11, getNativeResourceManager().findImageResource(nativeAnnotation));
                break;
            case NOTE:
                uRIAnnotation = new NoteAnnotation(annotationPropertyMap, z11);
                break;
            case SQUIGGLY:
                uRIAnnotation = new SquigglyAnnotation(annotationPropertyMap, z11);
                break;
            case UNDERLINE:
                uRIAnnotation = new UnderlineAnnotation(annotationPropertyMap, z11);
                break;
            case HIGHLIGHT:
                uRIAnnotation = new HighlightAnnotation(annotationPropertyMap, z11);
                break;
            case STRIKEOUT:
                uRIAnnotation = new StrikeOutAnnotation(annotationPropertyMap, z11);
                break;
            case FREETEXT:
                uRIAnnotation = new FreeTextAnnotation(annotationPropertyMap, z11);
                break;
            case INK:
                uRIAnnotation = new InkAnnotation(annotationPropertyMap, z11);
                break;
            case STAMP:
                uRIAnnotation = new StampAnnotation(annotationPropertyMap, z11, getNativeResourceManager().findImageResource(nativeAnnotation));
                break;
            case FILE:
                uRIAnnotation = new FileAnnotation(annotationPropertyMap, z11, getNativeResourceManager().findResource(nativeAnnotation));
                break;
            case SOUND:
                uRIAnnotation = new SoundAnnotation(annotationPropertyMap, z11, getNativeResourceManager().findResource(nativeAnnotation));
                break;
            case LINE:
                uRIAnnotation = new LineAnnotation(annotationPropertyMap, z11);
                break;
            case POLYGON:
                uRIAnnotation = new PolygonAnnotation(annotationPropertyMap, z11);
                break;
            case POLYLINE:
                uRIAnnotation = new PolylineAnnotation(annotationPropertyMap, z11);
                break;
            case SQUARE:
                uRIAnnotation = new SquareAnnotation(annotationPropertyMap, z11);
                break;
            case CIRCLE:
                uRIAnnotation = new CircleAnnotation(annotationPropertyMap, z11);
                break;
            case RICHMEDIA:
                uRIAnnotation = new RichMediaAnnotation(annotationPropertyMap, z11, getNativeResourceManager().findResource(nativeAnnotation));
                break;
            case SCREEN:
                uRIAnnotation = new ScreenAnnotation(annotationPropertyMap, z11, getNativeResourceManager().findResource(nativeAnnotation));
                break;
            case REDACT:
                // Without the redaction license feature, a redaction is not represented and the
                // method returns null.
                uRIAnnotation = Modules.getFeatures().hasLicenseFeature(NativeLicenseFeatures.REDACTION) ? new RedactionAnnotation(annotationPropertyMap, z11) : null;
                break;
            default:
                // Any type without its own case, such as a type added later in native code,
                // becomes an UnknownAnnotation that keeps the native type.
                uRIAnnotation = new UnknownAnnotation(nativeAnnotation.getAnnotationType(), annotationPropertyMap, z11);
                break;
        }
        if (uRIAnnotation != null) {
            // An attached native annotation is registered and attached right away. Its properties
            // are then read back from native code.
            if (!z11) {
                NativeAnnotationHolder putNativeAnnotation = this.nativeAnnotationCache.putNativeAnnotation(nativeAnnotation, this.nativeAnnotationManager);
                uRIAnnotation.getInternal().onAttachToDocument(this.internalPdfDocument, putNativeAnnotation, true);
                uRIAnnotation.getInternal().syncPropertiesFromNativeAnnotation();
            } else if (z10) {
                int holdAnnotation;
                // The native manager's monitor is used here so that holding, fetching and dropping
                // annotations do not run concurrently.
                synchronized (this.nativeAnnotationManager) {
                    holdAnnotation = this.nativeAnnotationManager.holdAnnotation(nativeAnnotation);
                }
                uRIAnnotation.getInternal().setDetachedAnnotationLookupKey(Integer.valueOf(holdAnnotation), this.nativeAnnotationManager);
            }
            // Links both directions, which lets later page loads find this object again through
            // the native annotation.
            PlatformAnnotationHolder.setPlatformAnnotation(uRIAnnotation, nativeAnnotation);
        }
        return uRIAnnotation;
    }

    public NativeResourceManager getNativeResourceManager() {
        return this.internalPdfDocument.getNativeResourceManager();
    }

    public void markAnnotationsAsSavedToDisk() {
        // Clears the provider flag and each cached annotation's modified state. Pages not in the
        // cache are not touched.
        synchronized (this) {
            this.annotationsModified = false;
            for (int i10 = 0; i10 < this.annotationCache.size(); i10++) {
                for (Annotation annotation : (List<Annotation>) this.annotationCache.valueAt(i10)) {
                    annotation.getInternal().clearModified();
                }
            }
        }
    }

    public boolean needsSyncingToCore() {
        // True as soon as any cached annotation has properties not yet pushed to native code.
        synchronized (this) {
            for (int i10 = 0; i10 < this.annotationCache.size(); i10++) {
                for (Annotation annotation : (List<Annotation>) this.annotationCache.valueAt(i10)) {
                    if (annotation.getInternal().needSyncingPropertiesWithNativeAnnotation()) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public void setSynchronizeToBackendAutomatically(boolean z10) {
        // Read by setProperties on every property update.
        this.synchronizeToBackendAutomatically = z10;
    }

    public void setEditListener(OnEditRecordedListener onEditRecordedListener) {
        // Replaces any listener in place. Null disables undo recording for adds and removals.
        this.editRecordedListener = onEditRecordedListener;
    }

    public NativeAnnotationManager getNativeAnnotationManager() {
        return this.nativeAnnotationManager;
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Annotation createAnnotationFromInstantJson(String str) {
        ensureAnnotationEditingOrElectronicSignaturesLicense();
        Preconditions.requireArgumentNotNull(str, "annotationJson");
        Annotation annotation = null;
        synchronized (this) {
            NativeAnnotation createAnnotationFromInstantJson = this.nativeAnnotationManager.createAnnotationFromInstantJson(str);
            if (createAnnotationFromInstantJson != null) {
                Integer pageIndex = createAnnotationFromInstantJson.getPageIndex();
                Long annotationId = createAnnotationFromInstantJson.getAnnotationId();
                // Native creation must report both a page and an ID; otherwise the JSON is
                // rejected with IllegalStateException.
                if (annotationId != null && pageIndex != null) {
                    refreshCachedAnnotationsForPages(Collections.singleton(pageIndex));
                    // The native ID is cast to int and used as the object number for the lookup on
                    // the refreshed page.
                    Annotation annotation2 = getAnnotation(pageIndex.intValue(), (int) annotationId.longValue());
                    if (annotation2 != null) {
                        this.annotationsModified = true;
                        annotation = annotation2;
                    } else {
                        throw new IllegalStateException("Annotation is not valid JSON.");
                    }
                } else {
                    throw new IllegalStateException("Annotation is not valid JSON.");
                }
            }
            if (annotation == null) {
                throw new IllegalStateException("Annotation is not valid JSON.");
            }
        }
        // Listeners are told outside the lock, after the annotation is in the cache.
        notifyAnnotationCreated(annotation);
        return annotation;
    }

    public void addAnnotationToPage(Annotation annotation, boolean z10) {
        // Passes the null sentinels, so native code chooses the object number and the annotation
        // goes on top of the page.
        addAnnotationToPage(annotation, this.NO_PREFERRED_OBJECT_NUMBER, this.NO_Z_INDEX_DEFINED, z10);
    }

    public void addAnnotationToPage(Annotation annotation, Integer num, Integer num2) {
        // Records the addition for undo.
        addAnnotationToPage(annotation, num, num2, true);
    }

    /**
     * Attaches a detached annotation: num is the preferred object number and num2 the z-index,
     * null meaning any number and on top. z10 controls undo recording.
     */
    public void addAnnotationToPage(Annotation annotation, Integer num, Integer num2, boolean z10) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        ensureLicenseCanEditAnnotation(annotation);
        // Checks that this annotation can belong to this document before any lock is taken.
        annotation.getInternal().ensureAnnotationCanBeAttachedToDocument(this.internalPdfDocument);
        synchronized (this) {
            // The page list is a copy of the cached one; it is loaded under the lock, so the copy
            // written back below holds every annotation another thread added meanwhile.
            List<Annotation> annotations = getAnnotations(annotation.getPageIndex());
            // An annotation can be attached only once; a second add throws.
            if (annotation.getInternal().getNativeAnnotation() != null) {
                throw new IllegalStateException("This annotation can't be added, since it is already attached to a document.");
            }
            // An annotation built with a held native counterpart reuses it. The key is dropped and
            // cleared so it cannot be used twice.
            Integer detachedAnnotationLookupKey = annotation.getInternal().getDetachedAnnotationLookupKey();
            NativeAnnotation nativeAnnotation = null;
            if (detachedAnnotationLookupKey != null) {
                synchronized (this.nativeAnnotationManager) {
                    nativeAnnotation = this.nativeAnnotationManager.getHeldAnnotation(detachedAnnotationLookupKey);
                    this.nativeAnnotationManager.dropAnnotation(detachedAnnotationLookupKey);
                }
                annotation.getInternal().setDetachedAnnotationLookupKey(null, null);
            }
            if (nativeAnnotation == null) {
                // Otherwise a new native annotation of the matching type is created on the
                // annotation's page with the preferred object number.
                nativeAnnotation = this.nativeAnnotationManager.createAnnotation(annotation.getPageIndex(), NativeConvertersKt.annotationTypeToNativeAnnotationType(annotation.getType()), num);
            }
            // Hook for subclasses, run after the native annotation exists but before it is
            // attached; it does nothing here.
            beforeAttachingNativeAnnotation(annotation, nativeAnnotation, this.internalPdfDocument);
            this.nativeAnnotationManager.attachToDocumentIfNotAttached(nativeAnnotation, num, num2);
            NativeAnnotationHolder putNativeAnnotation = this.nativeAnnotationCache.putNativeAnnotation(nativeAnnotation, this.nativeAnnotationManager);
            annotation.getInternal().onAttachToDocument(this.internalPdfDocument, putNativeAnnotation, true);
            PlatformAnnotationHolder.setPlatformAnnotation(annotation, nativeAnnotation);
            // Pushes the Java properties quietly and then reads them back, so values set by native
            // code during attachment show on the object.
            annotation.getInternal().syncPropertiesToNativeAnnotationQuietly();
            annotation.getInternal().syncPropertiesFromNativeAnnotation();
            if (num2 != null) {
                // List.add throws IndexOutOfBoundsException if num2 is negative or larger than the
                // page's count. For example, with 3 annotations, valid values are 0 to 3.
                annotations.add(num2.intValue(), annotation);
            } else {
                annotations.add(annotation);
            }
            addAnnotationUpdateScaleSelector(annotation);
            // Writes the extended copy back as the page's cached list.
            this.annotationCache.put(annotation.getPageIndex(), annotations);
            this.annotationsModified = true;
            PdfLog.d("PSPDF.AnnotationProvImp", "Attached annotation %s with objNum %d to page %d.", annotation.getType(), Integer.valueOf(annotation.getObjectNumber()), Integer.valueOf(annotation.getPageIndex()));
        }
        // Undo is recorded after the lock is released and only for types that undo can recreate.
        if (z10 && canRecordUndo(annotation)) {
            recordAnnotationAddition(annotation);
        }
        notifyAnnotationCreated(annotation);
    }

    private boolean canRecordUndo(Annotation annotation) {
        // Delegates to the undo executor's list of annotation types it can recreate.
        return AnnotationAddRemoveUndoExecutor.canAnnotationBeCreatedFromUndoRedo(annotation.getType());
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public void addAnnotationToPage(Annotation annotation) {
        // Records undo for the addition.
        addAnnotationToPage(annotation, true);
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public void addAnnotationToPage(Annotation annotation, int i10) {
        // Uses the int as z-index, with any object number, and records undo.
        addAnnotationToPage(annotation, this.NO_PREFERRED_OBJECT_NUMBER, Integer.valueOf(i10));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public void moveAnnotation(int i10, int i11, int i12) {
        ensureAnnotationEditingOrElectronicSignaturesLicense();
        List<Annotation> annotations = getAnnotations(i10);
        // Both indices must lie within the page's current list. For example, with 4 annotations, 0
        // to 3 are valid and 4 throws.
        if (i11 < 0 || i11 > annotations.size() - 1) {
            throw new IllegalStateException("There is no annotation with the specified z-index of: " + i11 + " on page number " + i10);
        } else if (i12 < 0 || i12 > annotations.size() - 1) {
            throw new IllegalStateException("Targeted z-index for moving annotation is illegal - either it's lower than 0 or greater than the last possible index: " + i11 + " on page number " + i10);
        } else {
            // Copy of the old order, later passed to listeners as the before state.
            List<Annotation> annotations2 = getAnnotations(i10);
            synchronized (this) {
                getNativeAnnotationManager().reorderAnnotation(i10, i11, i12);
                // Empties the stored list in place. The reload then cannot match objects by
                // identifier and reuses them only through their platform-annotation link.
                List list = (List) this.annotationCache.get(i10);
                if (list != null) {
                    list.clear();
                }
                HashSet hashSet = new HashSet(1);
                hashSet.add(Integer.valueOf(i10));
                // Marks the page invalid and reloads it in the new native order.
                refreshCachedAnnotationsForPages(hashSet);
                this.annotationsModified = true;
                // Listeners get the page index, the old order and the new order, while the lock is
                // still held.
                notifyAnnotationZOrderChanged(i10, annotations2, getAnnotations(i10));
            }
        }
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public void moveAnnotation(Annotation annotation, int i10) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        // Looks up the annotation's current z-index and moves it to i10 on its own page.
        ensureLicenseCanEditAnnotation(annotation);
        if (!annotation.isAttached() || annotation.getPageIndex() == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Annotation needs to be attached in order for its z-index to be changed.");
        }
        moveAnnotation(annotation.getPageIndex(), getZIndex(annotation), i10);
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public void moveAnnotation(Annotation annotation, AnnotationZIndexMove annotationZIndexMove) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        Preconditions.requireArgumentNotNull(annotationZIndexMove, "zIndexMove");
        ensureLicenseCanEditAnnotation(annotation);
        if (!annotation.isAttached() || annotation.getPageIndex() == Integer.MIN_VALUE) {
            throw new IllegalArgumentException("Annotation needs to be attached in order for its z-index to be changed.");
        }
        // Turns a relative move into an absolute target z-index and delegates to the index-based
        // move.
        List<Annotation> annotations = getAnnotations(annotation.getPageIndex());
        int indexOf = annotations.indexOf(annotation);
        int i10;
        switch (annotationZIndexMove) {
            case MOVE_FORWARD:
                // Forward and backward are clamped to the list bounds. For example, with 5
                // annotations, forward from 4 stays 4 and backward from 0 stays 0.
                i10 = Math.min(indexOf + 1, annotations.size() - 1);
                break;
            case MOVE_TO_FRONT:
                i10 = annotations.size() - 1;
                break;
            case MOVE_TO_BACK:
                i10 = 0;
                break;
            case MOVE_BACKWARD:
                i10 = Math.max(0, indexOf - 1);
                break;
            default:
                // Reached only for a move value that has no case above.
                throw new IncompatibleClassChangeError();
        }
        moveAnnotation(annotation, i10);
    }

    /**
     * When a measurement annotation is added and no measurement configuration is selected, its
     * scale and precision become the selected configuration.
     */
    private void addAnnotationUpdateScaleSelector(Annotation annotation) {
        MeasurementInfo measurementInfo;
        if (!annotation.isMeasurement()) {
            return;
        }
        TheSelectedMeasurementValueConfiguration theSelectedMeasurementValueConfiguration = TheSelectedMeasurementValueConfiguration.INSTANCE;
        if (theSelectedMeasurementValueConfiguration.getSelected() == null && (measurementInfo = annotation.getMeasurementInfo()) != null) {
            theSelectedMeasurementValueConfiguration.setSelected(new MeasurementValueConfiguration(null, measurementInfo.scale, measurementInfo.precision));
        }
    }

    private void removeAnnotationUpdateScaleSelector(Annotation annotation) {
        if (!annotation.isMeasurement()) {
            return;
        }
        TheSelectedMeasurementValueConfiguration theSelectedMeasurementValueConfiguration = TheSelectedMeasurementValueConfiguration.INSTANCE;
        // Clears the selection only once the document has no measurement configurations left.
        if (theSelectedMeasurementValueConfiguration.getSelected() != null && this.internalPdfDocument.getMeasurementValueConfigurations().isEmpty()) {
            theSelectedMeasurementValueConfiguration.setSelected(null);
        }
    }

    /**
     * Removes an attached annotation. Annotations of another document are ignored silently, and a
     * detached one returns without error.
     */
    public void removeAnnotationFromPage(Annotation annotation, boolean z10) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        ensureLicenseCanEditAnnotation(annotation);
        if (this.internalPdfDocument.equals(annotation.getInternal().getInternalDocument())) {
            NativeAnnotation nativeAnnotation = annotation.getInternal().getNativeAnnotation();
            if (nativeAnnotation == null) {
                return;
            }
            // A stamp with a bitmap is copied while still attached. When undo is recorded, the
            // copy goes into the record in place of the removed object.
            Annotation annotation2 = (!(annotation instanceof StampAnnotation) || !((StampAnnotation) annotation).hasBitmap()) ? null : (StampAnnotation) annotation.getCopy(annotation.getPageIndex());
            // The native manager can report several removed native annotations, and each one is
            // cleared from the cache below.
            NativeAnnotationListResult removeAnnotation = this.nativeAnnotationManager.removeAnnotation(nativeAnnotation);
            if (!removeAnnotation.hasError()) {
                List<Annotation> removeNativeAnnotationsFromCache = removeNativeAnnotationsFromCache(removeAnnotation.value());
                removeAnnotationUpdateScaleSelector(annotation);
                // The scale selector is updated before undo is recorded, and both happen only
                // after native removal succeeds.
                if (z10 && canRecordUndo(annotation)) {
                    if (annotation2 != null) {
                        annotation = annotation2;
                    }
                    recordAnnotationRemoval(annotation);
                }
                // Each annotation removed from the cache is detached and then reported to
                // listeners.
                for (Annotation annotation3 : removeNativeAnnotationsFromCache) {
                    annotation3.getInternal().onDetachedFromDocument();
                    notifyAnnotationRemoved(annotation3);
                }
                return;
            }
            NativeDjinniError error = removeAnnotation.error();
            // A native failure becomes a PSPDFKitException carrying the native error code and
            // message.
            throw new PSPDFKitException(String.format("Could not remove annotation %s: %d %s", annotation, Long.valueOf(error.getCode()), error.getMessage()));
        }
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public void removeAnnotationFromPage(Annotation annotation) {
        removeAnnotationFromPage(annotation, true);
    }

    private void recordAnnotationAddition(Annotation annotation) {
        // Does nothing without a listener.
        OnEditRecordedListener onEditRecordedListener = this.editRecordedListener;
        if (onEditRecordedListener != null) {
            onEditRecordedListener.onEditRecorded(AnnotationAddRemoveEdit.add(annotation));
        }
    }

    private void recordAnnotationRemoval(Annotation annotation) {
        OnEditRecordedListener onEditRecordedListener = this.editRecordedListener;
        if (onEditRecordedListener != null) {
            onEditRecordedListener.onEditRecorded(AnnotationAddRemoveEdit.remove(annotation));
        }
    }

    public boolean onBeforeSyncPropertiesToNativeAnnotation(Annotation annotation) {
        // Returns false here. It is public and not final, so subclasses can override it.
        return false;
    }

    /**
     * Removes the Java objects of the given native annotations from the page cache and returns
     * them, setting annotationsModified for each one found.
     */
    private synchronized List<Annotation> removeNativeAnnotationsFromCache(List<NativeAnnotation> list) {
        Integer num = null;
        ArrayList arrayList = new ArrayList(list.size());
        for (NativeAnnotation nativeAnnotation : list) {
            // The page index comes from the first entry that reports one and is then used for all
            // entries. Entries before it, with no page, are skipped.
            if (num == null && (num = nativeAnnotation.getAbsolutePageIndex()) == null) {
                continue;
            }
            List list3 = (List) this.annotationCache.get(num);
            PdfLog.d("PSPDF.AnnotationProvImp", "Grooming cache for page %d.", num);
            // If the page was never loaded, nothing is removed and only a warning is logged.
            if (list3 == null) {
                PdfLog.w("PSPDF.AnnotationProvImp", "Can't remove annotations from cache: removed annotation is not cached yet.", new Object[0]);
            } else {
                NativePlatformAnnotation platformAnnotation2 = nativeAnnotation.getPlatformAnnotation();
                // Matches by platform-annotation link first and then by native identifier, the
                // same order getAnnotations uses.
                Annotation annotation = platformAnnotation2 instanceof PlatformAnnotationHolder ? ((PlatformAnnotationHolder) platformAnnotation2).getAnnotation() : null;
                if (annotation == null) {
                    long identifier = nativeAnnotation.getIdentifier();
                    Iterator<Annotation> it = list3.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Annotation next = it.next();
                            NativeAnnotation nativeAnnotation2 = next.getInternal().getNativeAnnotation();
                            if (nativeAnnotation2 != null && nativeAnnotation2.getIdentifier() == identifier) {
                                annotation = next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                if (annotation != null) {
                    arrayList.add(annotation);
                    PdfLog.d("PSPDF.AnnotationProvImp", "Removed annotation %s with objNum %d.", annotation.getType(), Integer.valueOf(annotation.getObjectNumber()));
                    list3.remove(annotation);
                    // Puts the list back under the same key after the removal.
                    this.annotationCache.put(num, list3);
                    this.annotationsModified = true;
                }
            }
        }
        return arrayList;
    }

    public AppearanceStreamProvider getAppearanceStreamProvider() {
        return this.appearanceStreamProvider;
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public void addAppearanceStreamGenerator(AppearanceStreamGenerator appearanceStreamGenerator) {
        // Passes false as the flag; the appearance stream provider decides what it means.
        addAppearanceStreamGenerator(appearanceStreamGenerator, false);
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public void addAppearanceStreamGenerator(AppearanceStreamGenerator appearanceStreamGenerator, boolean z10) {
        Preconditions.requireArgumentNotNull(appearanceStreamGenerator, "appearanceStreamGenerator");
        this.appearanceStreamProvider.addAppearanceStreamGenerator(appearanceStreamGenerator, z10);
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public void addOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener) {
        Preconditions.requireArgumentNotNull(onAnnotationUpdatedListener, "updatedListener");
        this.annotationProviderListeners.add(onAnnotationUpdatedListener);
    }

    public void notifyAnnotationCreated(Annotation annotation) {
        // The annotation's own notification runs before any registered listener.
        annotation.getInternal().notifyAnnotationCreated();
        Iterator<AnnotationProvider.OnAnnotationUpdatedListener> it = this.annotationProviderListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationCreated(annotation);
        }
    }

    public void notifyAnnotationRemoved(Annotation annotation) {
        annotation.getInternal().notifyAnnotationRemoved();
        Iterator<AnnotationProvider.OnAnnotationUpdatedListener> it = this.annotationProviderListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationRemoved(annotation);
        }
    }

    public void notifyAnnotationUpdated(Annotation annotation) {
        annotation.getInternal().notifyAnnotationUpdated();
        Iterator<AnnotationProvider.OnAnnotationUpdatedListener> it = this.annotationProviderListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationUpdated(annotation);
        }
    }

    public void notifyAnnotationZOrderChanged(int i10, List<Annotation> list, List<Annotation> list2) {
        // Gives the annotation's own notification no part in this; only registered listeners hear
        // of z-order changes.
        Iterator<AnnotationProvider.OnAnnotationUpdatedListener> it = this.annotationProviderListeners.iterator();
        while (it.hasNext()) {
            it.next().onAnnotationZOrderChanged(i10, list, list2);
        }
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public void removeAppearanceStreamGenerator(AppearanceStreamGenerator appearanceStreamGenerator) {
        Preconditions.requireArgumentNotNull(appearanceStreamGenerator, "appearanceStreamGenerator");
        this.appearanceStreamProvider.removeAppearanceStreamGenerator(appearanceStreamGenerator);
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public void removeOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener onAnnotationUpdatedListener) {
        Preconditions.requireArgumentNotNull(onAnnotationUpdatedListener, "updatedListener");
        this.annotationProviderListeners.remove(onAnnotationUpdatedListener);
    }

    /**
     * Pushes every annotation that reports pending properties, and returns whether any did. A null
     * list, meaning an uncached page, returns false.
     */
    private boolean syncAnnotationPropertiesToNativeAnnotation(List<Annotation> list) {
        if (list == null) {
            return false;
        }
        boolean z10 = false;
        for (Annotation annotation : list) {
            if (annotation.getInternal().needSyncingPropertiesWithNativeAnnotation()) {
                annotation.getInternal().syncPropertiesToNativeAnnotation();
                z10 = true;
            }
        }
        return z10;
    }

    public void createCompoundEditForAction(Runnable runnable) {
        // Passes no extra listener, so edits are grouped for the current listener, if any.
        createCompoundEditForAction(null, runnable);
    }

    /**
     * Runs the action with a recording wrapper installed, so its edits are grouped into one
     * compound edit for the given listener, or for the current one if none is given.
     */
    public void createCompoundEditForAction(OnEditRecordedListener onEditRecordedListener, Runnable runnable) {
        OnEditRecordedListener onEditRecordedListener2 = this.editRecordedListener;
        // With no listener at all, the action runs plain and nothing is recorded.
        if (onEditRecordedListener2 == null && onEditRecordedListener == null) {
            runnable.run();
            return;
        }
        EditRecorderListener editRecorderListener = new EditRecorderListener(onEditRecordedListener == null ? onEditRecordedListener2 : onEditRecordedListener);
        editRecorderListener.startRecording();
        this.editRecordedListener = editRecorderListener;
        try {
            runnable.run();
        } finally {
            editRecorderListener.stopRecording();
            this.editRecordedListener = onEditRecordedListener2;
        }
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public int getZIndex(Annotation annotation) {
        if (annotation.isAttached() && annotation.getPageIndex() != Integer.MIN_VALUE) {
            return getAnnotations(annotation.getPageIndex()).indexOf(annotation);
        }
        return 0;
    }

    /**
     * Collects the widgets of a form field, reusing linked objects or creating new ones, and
     * attaches and syncs each as a page load does.
     */
    public List<WidgetAnnotation> getWidgetAnnotations(FormField formField) {
        Preconditions.requireArgumentNotNull(formField, "formField");
        ArrayList arrayList;
        synchronized (this) {
            List<NativeAnnotation> nativeAnnotations = NativeConvertersKt.nativeAnnotationPagerToNativeAnnotationList(formField.getInternal().getNativeFormField().getWidgetAnnotations());
            arrayList = new ArrayList(nativeAnnotations.size());
            for (NativeAnnotation nativeAnnotation : nativeAnnotations) {
                // Entries whose native type is not WIDGET are skipped.
                if (nativeAnnotation.getAnnotationType() != NativeAnnotationType.WIDGET) {
                    continue;
                }
                NativeAnnotationHolder putNativeAnnotation = this.nativeAnnotationCache.putNativeAnnotation(nativeAnnotation, this.nativeAnnotationManager);
                NativePlatformAnnotation platformAnnotation = nativeAnnotation.getPlatformAnnotation();
                // Only a linked object of WidgetAnnotation class is reused; otherwise a new one is
                // built from the native data.
                Annotation annotation = platformAnnotation instanceof PlatformAnnotationHolder ? (WidgetAnnotation) ((PlatformAnnotationHolder) platformAnnotation).getAnnotation(WidgetAnnotation.class) : null;
                if (annotation == null) {
                    annotation = (WidgetAnnotation) createAnnotationForNativeAnnotation(nativeAnnotation, false);
                }
                if (annotation != null) {
                    annotation.getInternal().onAttachToDocument(this.internalPdfDocument, putNativeAnnotation, false);
                    annotation.getInternal().syncPropertiesToNativeAnnotation();
                    annotation.getInternal().syncPropertiesFromNativeAnnotation();
                    arrayList.add(annotation);
                }
            }
        }
        return arrayList;
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Maybe getAnnotationAsync(int i10, int i11) {
        // Maybe.fromCallable completes empty when the lookup returns null, so a missing annotation
        // arrives as completion without a value.
        return Maybe.fromCallable(() -> getAnnotation(i10, i11)).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    public Maybe getAnnotationAsync(int i10, String str) {
        return Maybe.fromCallable(() -> getAnnotation(i10, str)).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Observable getAnnotationsAsync(int i10) {
        // Emits the whole page list as one item, then completes. An invalid page index is
        // delivered as an error.
        return Observable.fromCallable(() -> getAnnotations(i10)).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Observable getAnnotationsAsync(Collection<Integer> collection) {
        Preconditions.requireArgumentNotNull(collection, "objectNumbers");
        // The null check runs at call time; lookup errors arrive through the stream.
        return Observable.fromCallable(() -> getAnnotations(collection)).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Completable addAnnotationToPageAsync(Annotation annotation) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        // Argument checks inside the add run on the scheduler and reach the subscriber as errors,
        // except the null check above.
        Action2 action = () -> addAnnotationToPage(annotation);
        return Completable.fromAction(action::run).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Completable addAnnotationToPageAsync(Annotation annotation, int i10) {
        Action2 action = () -> addAnnotationToPage(annotation, i10);
        return Completable.fromAction(action::run).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Completable moveAnnotationAsync(int i10, int i11, int i12) {
        Action2 action = () -> moveAnnotation(i10, i11, i12);
        return Completable.fromAction(action::run).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Completable moveAnnotationAsync(Annotation annotation, int i10) {
        Action2 action = () -> moveAnnotation(annotation, i10);
        return Completable.fromAction(action::run).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Completable moveAnnotationAsync(Annotation annotation, AnnotationZIndexMove annotationZIndexMove) {
        Action2 action = () -> moveAnnotation(annotation, annotationZIndexMove);
        return Completable.fromAction(action::run).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Completable appendAnnotationStateAsync(Annotation annotation, AnnotationStateChange annotationStateChange) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        Preconditions.requireArgumentNotNull(annotationStateChange, "annotationStateChange");
        Action2 action = () -> appendAnnotationState(annotation, annotationStateChange);
        // The append itself, with its license check, runs only on subscription.
        return Completable.fromAction(action::run).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Completable removeAnnotationFromPageAsync(Annotation annotation) {
        return removeAnnotationFromPageAsync(annotation, true);
    }

    public Completable removeAnnotationFromPageAsync(Annotation annotation, boolean z10) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        Action2 action = () -> removeAnnotationFromPage(annotation, z10);
        return Completable.fromAction(action::run).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Single<Integer> getZIndexAsync(Annotation annotation) {
        // A detached annotation emits 0, as in getZIndex.
        return Single.fromCallable(() -> getZIndex(annotation)).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Single getReviewHistoryAsync(Annotation annotation) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        // getReviewHistory never returns null, so the Single always gets a list, possibly empty.
        return Single.fromCallable(() -> getReviewHistory(annotation)).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Maybe getReviewSummaryAsync(Annotation annotation, String str) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        // A detached annotation gives a null summary, which this Maybe turns into an empty
        // completion.
        return Maybe.fromCallable(() -> getReviewSummary(annotation, str)).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Observable getAllAnnotationsOfTypeAsync(EnumSet<AnnotationType> enumSet) {
        // Covers the whole document as a count of pages starting at 0.
        return getAllAnnotationsOfTypeAsync(enumSet, 0, this.internalPdfDocument.getPageCount());
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Single getAnnotationRepliesAsync(Annotation annotation) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        return Single.fromCallable(() -> getAnnotationReplies(annotation)).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Single getFlattenedAnnotationRepliesAsync(Annotation annotation) {
        Preconditions.requireArgumentNotNull(annotation, "annotation");
        return Single.fromCallable(() -> getFlattenedAnnotationReplies(annotation)).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public List<Annotation> getAllAnnotationsOfType(EnumSet<AnnotationType> enumSet, int i10, int i11) {
        // Blocks until the whole page range has been loaded and filtered.
        return (List) getAllAnnotationsOfTypeAsync(enumSet, i10, i11).toList().blockingGet();
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Observable getAllAnnotationsOfTypeAsync(EnumSet<AnnotationType> enumSet, int i10, int i11) {
        if (enumSet == null) {
            // A null type set throws at once instead of through the stream; an empty set produces
            // an empty stream.
            throw new IllegalArgumentException("Desired types must be passed into this method!");
        }
        // Observable.range takes a start and a count, so i11 is a number of pages. For example,
        // range(3, 2) emits pages 3 and 4.
        Observable range = Observable.range(i10, i11);
        // Concatenates the annotation sources of the pages in the range, in page order.
        Observable<Annotation> concatenated = range.concatMap(page -> getPageAnnotationsSource(this, (Integer) page), 2);
        // Only annotations whose type is in the set pass. Subscription happens on
        // SingletonProviders.tertiary, while each page load runs on the metadata scheduler.
        return concatenated.filter(annotation -> enumSet.contains(annotation.getType())).subscribeOn(SingletonProviders.tertiary);
    }

    // Source of the annotations of one page, used when collecting annotations across a page range.
    public static ObservableSource getPageAnnotationsSource(AnnotationProviderImpl impl, Integer integer) {
        // Flattens the one-list emission of getAnnotationsAsync into single annotations.
        return impl.getAnnotationsAsync(integer.intValue()).flatMapIterable(list -> (List<Annotation>) list);
    }

    /**
     * With z10 false, returns the native flattened replies of an annotation. With z10 true, it
     * skips the license check and returns what the native manager marks for deletion along with
     * it.
     */
    public List<Annotation> getFlattenedAnnotationReplies(Annotation annotation, boolean z10) {
        if (!z10) {
            ensureAnnotationRepliesLicense();
        }
        Preconditions.requireArgumentNotNull(annotation, "annotation", "Annotation for which we're retrieving replies cannot be null.");
        int pageIndex = annotation.getPageIndex();
        int objectNumber = annotation.getObjectNumber();
        NativeAnnotation nativeAnnotation = annotation.getInternal().getNativeAnnotation();
        // Requires an attached annotation with a page index, an object number and a native
        // counterpart.
        if (!annotation.isAttached() || pageIndex == Integer.MIN_VALUE || objectNumber == Integer.MIN_VALUE || nativeAnnotation == null) {
            throw new IllegalArgumentException("Retrieval of replies for detached annotations is not supported.");
        }
        synchronized (this) {
            // Native results are matched only against annotations on the parent's own page.
            List<Annotation> annotations = getAnnotations(pageIndex);
            List annotationsForDeletion = z10 ? this.nativeAnnotationManager.getAnnotationsForDeletion(nativeAnnotation, NativeReplyType.TEXT_AND_STATE) : this.nativeAnnotationManager.getFlattenedAnnotationReplies(nativeAnnotation, NativeReplyType.TEXT_AND_STATE);
            ArrayList arrayList = new ArrayList(annotationsForDeletion.size());
            for (NativeAnnotation nativeAnnotation2 : (List<NativeAnnotation>) annotationsForDeletion) {
                Long annotationId = nativeAnnotation2.getAnnotationId();
                // A native reply without an ID cannot be matched to an object number, so it is
                // logged and skipped.
                if (annotationId == null) {
                    PdfLog.w("PSPDF.AnnotationProvImp", "Fetched native reply without valid annotation ID. Skipping.");
                } else {
                    Iterator<Annotation> it = annotations.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Annotation next = it.next();
                            // The native ID is compared with each object number. A reply with no
                            // match on this page is left out without a log.
                            if (annotationId.longValue() == next.getObjectNumber()) {
                                arrayList.add(next);
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
            return arrayList;
        }
    }

    /**
     * Called by addAnnotationToPage after the native annotation is chosen and before it is
     * attached. It does nothing here, so subclasses can override it.
     */
    public void beforeAttachingNativeAnnotation(Annotation annotation, NativeAnnotation nativeAnnotation, InternalPdfDocument internalPdfDocument) {
    }

    @Override // com.pspdfkit.annotations.AnnotationProvider
    public Single createAnnotationFromInstantJsonAsync(final String str) {
        Preconditions.requireArgumentNotNull(str, "annotationJson");
        // Single.defer delays creation until subscription, so a license failure or invalid JSON
        // reaches the subscriber as an error instead of being thrown at call time.
        return Single.defer(() -> Single.just(createAnnotationFromInstantJson(str))).subscribeOn(this.internalPdfDocument.getMetadataScheduler(5));
    }
}
