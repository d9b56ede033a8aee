// Stand-in for the PSPDFKit SDK's internal side of an annotation (what Annotation.getInternal()
// returns): its link to a document and to the native annotation, and state the public API hides.
// No document is ever opened in this build, so an annotation is never attached to one.
package com.pspdfkit.internal.annotations;

import android.graphics.PointF;
import android.graphics.RectF;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import java.util.List;

public interface InternalAnnotation {
    /** The document the annotation is attached to, or null. */
    InternalPdfDocument getInternalDocument();

    /** The native annotation behind it, or null while detached. */
    NativeAnnotation getNativeAnnotation();

    String getUuid();

    /** The annotation's properties by numeric key. */
    AnnotationPropertyMap getProperties();

    String getInReplyToUuid();

    boolean hasInstantComments();

    /** Marks the annotation as the root of an Instant comment thread. */
    void markAsInstantCommentRoot();

    AnnotationToolVariant getVariant();
    void setVariant(AnnotationToolVariant variant);

    /** Rotation of the content in degrees. */
    int getRotation();
    void setRotation(int rotation);

    /** Rotation of the page the annotation is on, in degrees. */
    int getPageRotation();

    /** Size of the unrotated content written into [reuse], or null if the annotation has none. */
    RectF getContentSize(RectF reuse);

    boolean needsFlippedContentSize();

    void adjustBoundsForRotation(float scaleFactor);

    MeasurementPrecision getMeasurementPrecision();
    void setMeasurementPrecision(MeasurementPrecision precision);

    Scale getMeasurementScale();
    void setMeasurementScale(Scale scale);

    /** Sets line, polyline or polygon points without writing them to the native annotation. */
    void setPointsWithoutCoreSync(List<PointF> points);

    void syncPropertiesToNativeAnnotation();

    /** The annotation's action for [event] (a script run when a form field changes, ...), or null. */
    com.pspdfkit.annotations.actions.Action getAdditionalAction(com.pspdfkit.annotations.actions.AnnotationTriggerEvent event);

    /** The engine's store of the document's annotation images, or null while detached. */
    com.pspdfkit.internal.jni.NativeResourceManager getNativeResourceManager();

    /** The annotation's image or file resource (a stamp's bitmap, ...), or null. */
    com.pspdfkit.internal.annotations.resources.AnnotationResource getAnnotationResource();
    void setAnnotationResource(com.pspdfkit.internal.annotations.resources.AnnotationResource resource);

    /** Links the annotation to [document] and its engine annotation [holder]. */
    void onAttachToDocument(InternalPdfDocument document, NativeAnnotationHolder holder, boolean isNewlyAttached);

    void onDetachedFromDocument();

    /** Throws if the annotation belongs to a document other than [document]. */
    void ensureAnnotationCanBeAttachedToDocument(InternalPdfDocument document);

    void syncPropertiesFromNativeAnnotation();

    /** Writes the properties to the native annotation without telling listeners. */
    void syncPropertiesToNativeAnnotationQuietly();

    boolean needSyncingPropertiesWithNativeAnnotation();

    void setProperties(AnnotationPropertyMap properties);

    void clearModified();

    /** The key a detached annotation's engine object is held under, or null. */
    Integer getDetachedAnnotationLookupKey();
    void setDetachedAnnotationLookupKey(Integer key, com.pspdfkit.internal.jni.NativeAnnotationManager nativeAnnotationManager);

    void notifyAnnotationCreated();
    void notifyAnnotationUpdated();
    void notifyAnnotationRemoved();

    /** Listeners told when this annotation is created, changed or removed. */
    void addOnAnnotationUpdatedListener(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener listener);
    void removeOnAnnotationUpdatedListener(com.pspdfkit.annotations.AnnotationProvider.OnAnnotationUpdatedListener listener);
}
