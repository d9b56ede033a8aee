// Stand-in for the PSPDFKit SDK's base class com.pspdfkit.annotations.Annotation: holds the
// annotation's properties in memory.
package com.pspdfkit.annotations;

import android.graphics.PointF;
import android.graphics.RectF;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.Scale;
import com.pspdfkit.internal.annotations.InternalAnnotation;
import com.pspdfkit.internal.jni.NativeAnnotation;
import com.pspdfkit.internal.model.InternalPdfDocument;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;
import java.util.UUID;
import java.util.EnumSet;
import java.util.List;

/**
 * Keeps every property in plain fields and never reaches a native annotation: each setter only
 * marks the annotation modified, and the sync methods of its internal side do nothing, whereas the
 * SDK writes an attached annotation's changes to the PDF engine.
 */
public abstract class Annotation {
    private final int pageIndex;
    private final RectF boundingBox = new RectF();
    private String contents;
    private String creator;
    private String name;
    private int color;
    private int fillColor;
    private float alpha = 1f;
    private float borderWidth;
    /**
     * Never assigned here, so getObjectNumber always gives Integer.MIN_VALUE and isAttached stays
     * false even after onAttachToDocument; in the SDK an annotation added to a document is
     * attached and has an object number.
     */
    private int objectNumber = Integer.MIN_VALUE;
    private boolean modified;
    private EnumSet<AnnotationFlags> flags = EnumSet.noneOf(AnnotationFlags.class);
    private BorderStyle borderStyle = BorderStyle.NONE;
    private BorderEffect borderEffect = BorderEffect.NO_EFFECT;
    private float borderEffectIntensity;
    private List<Integer> borderDashArray;
    private BlendMode blendMode = BlendMode.NORMAL;

    protected Annotation(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * An annotation read from the engine's [properties]. No engine runs in this build, so nothing
     * places it on a page: its page index is Integer.MIN_VALUE.
     */
    protected Annotation(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties, boolean isDetached) {
        this(Integer.MIN_VALUE);
        // The map is only stored on the internal side; the getters read this class's own fields,
        // so contents, colours and the box keep their defaults instead of the map's values as in
        // the SDK.
        internal.setProperties(properties);
    }

    public abstract AnnotationType getType();

    public int getPageIndex() { return pageIndex; }

    public RectF getBoundingBox() { return new RectF(boundingBox); }

    /**
     * Sets the size of the unrotated content; the bounding box takes that size, keeping its centre
     * when [keepCenter] is true and its top-left corner otherwise.
     */
    public void setContentSize(RectF contentSize, boolean keepCenter) {
        float w = Math.abs(contentSize.width()), h = Math.abs(contentSize.height());
        RectF box = new RectF(boundingBox);
        if (keepCenter) {
            float cx = box.centerX(), cy = box.centerY();
            setBoundingBox(new RectF(cx - w / 2f, cy + h / 2f, cx + w / 2f, cy - h / 2f));
        } else {
            setBoundingBox(new RectF(box.left, box.top, box.left + w, box.top - h));
        }
    }

    /** The bounding box written into [reuse], which is returned. */
    public RectF getBoundingBox(RectF reuse) { reuse.set(boundingBox); return reuse; }
    public void setBoundingBox(RectF rect) { boundingBox.set(rect); modified = true; }

    public String getContents() { return contents; }
    public void setContents(String contents) { this.contents = contents; modified = true; }

    public String getCreator() { return creator; }
    public void setCreator(String creator) { this.creator = creator; modified = true; }

    private String subject;
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; modified = true; }

    private java.util.Date createdDate;
    public java.util.Date getCreatedDate() { return createdDate; }
    public void setCreatedDate(java.util.Date createdDate) { this.createdDate = createdDate; modified = true; }

    private String inReplyToUuid;
    /** Makes this annotation a reply to [parent]. */
    public void setInReplyTo(Annotation parent) { this.inReplyToUuid = parent != null ? parent.getInternal().getUuid() : null; modified = true; }

    public String getName() { return name; }

    /** The group the annotation belongs to (annotations of one group are selected together), or null. */
    private String group;
    public String getGroup() { return group; }
    /** A new id for a group of annotations. */
    public static String makeNewGroupId() { return UUID.randomUUID().toString(); }
    public void setGroup(String group) { this.group = group; modified = true; }
    public void setName(String name) { this.name = name; modified = true; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; modified = true; }

    public int getFillColor() { return fillColor; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; modified = true; }

    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; modified = true; }

    public float getBorderWidth() { return borderWidth; }
    public void setBorderWidth(float borderWidth) { this.borderWidth = borderWidth; modified = true; }

    public BorderStyle getBorderStyle() { return borderStyle; }
    public void setBorderStyle(BorderStyle borderStyle) { this.borderStyle = borderStyle; modified = true; }

    public BorderEffect getBorderEffect() { return borderEffect; }
    public void setBorderEffect(BorderEffect borderEffect) { this.borderEffect = borderEffect; modified = true; }

    public float getBorderEffectIntensity() { return borderEffectIntensity; }
    public void setBorderEffectIntensity(float intensity) { this.borderEffectIntensity = intensity; modified = true; }

    public List<Integer> getBorderDashArray() { return borderDashArray; }
    public void setBorderDashArray(List<Integer> dashArray) { this.borderDashArray = dashArray; modified = true; }

    public BlendMode getBlendMode() { return blendMode; }
    public void setBlendMode(BlendMode blendMode) { this.blendMode = blendMode; modified = true; }

    public int getObjectNumber() { return objectNumber; }

    /** True once the annotation belongs to a document (it has an object number there). */
    public boolean isAttached() { return objectNumber != Integer.MIN_VALUE; }

    public boolean isModified() { return modified; }

    public EnumSet<AnnotationFlags> getFlags() { return EnumSet.copyOf(flags); }
    public void setFlags(EnumSet<AnnotationFlags> flags) { this.flags = EnumSet.copyOf(flags); modified = true; }
    public boolean hasFlag(AnnotationFlags flag) { return flags.contains(flag); }

    public boolean isLocked() { return flags.contains(AnnotationFlags.LOCKED); }
    public boolean hasLockedContents() { return flags.contains(AnnotationFlags.LOCKEDCONTENTS); }

    public boolean isMeasurement() { return false; }

    /** The scale and precision of a measurement annotation, or null. */
    public com.pspdfkit.annotations.measurements.MeasurementInfo getMeasurementInfo() { return null; }

    /** A copy of the annotation for page [pageIndex]; the stand-in copies no annotation kind. */
    public Annotation getCopy(int pageIndex) {
        throw new UnsupportedOperationException("Copying annotations is not available in this build.");
    }

    private final InternalAnnotation internal = new Internal();

    /** The SDK-internal side of this annotation. */
    public InternalAnnotation getInternal() { return internal; }

    /** Internal state of a detached annotation: no document, no native annotation. */
    private final class Internal implements InternalAnnotation {
        private final String uuid = UUID.randomUUID().toString();
        private com.pspdfkit.internal.annotations.AnnotationPropertyMap properties = new com.pspdfkit.internal.annotations.AnnotationPropertyMap();
        private AnnotationToolVariant variant;
        private int rotation;
        private MeasurementPrecision precision;
        private Scale scale;

        private InternalPdfDocument document;
        private com.pspdfkit.internal.annotations.NativeAnnotationHolder nativeAnnotationHolder;
        private Integer detachedAnnotationLookupKey;

        @Override public InternalPdfDocument getInternalDocument() { return document; }

        @Override public void onAttachToDocument(InternalPdfDocument document, com.pspdfkit.internal.annotations.NativeAnnotationHolder holder, boolean isNewlyAttached) {
            this.document = document;
            this.nativeAnnotationHolder = holder;
        }

        @Override public void onDetachedFromDocument() {
            this.document = null;
            this.nativeAnnotationHolder = null;
        }

        @Override public void ensureAnnotationCanBeAttachedToDocument(InternalPdfDocument document) {
            if (this.document != null && this.document != document) {
                throw new IllegalStateException("The annotation is already attached to another document.");
            }
        }

        /** No engine to read from: the properties held here stay as they are. */
        @Override public void syncPropertiesFromNativeAnnotation() {}
        @Override public void syncPropertiesToNativeAnnotationQuietly() {}
        @Override public boolean needSyncingPropertiesWithNativeAnnotation() { return nativeAnnotationHolder != null && modified; }
        @Override public void setProperties(com.pspdfkit.internal.annotations.AnnotationPropertyMap properties) { this.properties = properties; }
        @Override public void clearModified() { modified = false; }
        @Override public Integer getDetachedAnnotationLookupKey() { return detachedAnnotationLookupKey; }
        @Override public void setDetachedAnnotationLookupKey(Integer key, com.pspdfkit.internal.jni.NativeAnnotationManager nativeAnnotationManager) { this.detachedAnnotationLookupKey = key; }
        private final java.util.List<AnnotationProvider.OnAnnotationUpdatedListener> updatedListeners = new java.util.concurrent.CopyOnWriteArrayList<>();
        @Override public void addOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener) { if (!updatedListeners.contains(listener)) updatedListeners.add(listener); }
        @Override public void removeOnAnnotationUpdatedListener(AnnotationProvider.OnAnnotationUpdatedListener listener) { updatedListeners.remove(listener); }
        @Override public void notifyAnnotationCreated() { for (AnnotationProvider.OnAnnotationUpdatedListener l : updatedListeners) l.onAnnotationCreated(Annotation.this); }
        @Override public void notifyAnnotationUpdated() { for (AnnotationProvider.OnAnnotationUpdatedListener l : updatedListeners) l.onAnnotationUpdated(Annotation.this); }
        @Override public void notifyAnnotationRemoved() { for (AnnotationProvider.OnAnnotationUpdatedListener l : updatedListeners) l.onAnnotationRemoved(Annotation.this); }
        /** A detached annotation carries no additional actions. */
        @Override public com.pspdfkit.annotations.actions.Action getAdditionalAction(com.pspdfkit.annotations.actions.AnnotationTriggerEvent event) { return null; }
        @Override public com.pspdfkit.internal.jni.NativeResourceManager getNativeResourceManager() { return null; }
        @Override public NativeAnnotation getNativeAnnotation() { return nativeAnnotationHolder != null ? nativeAnnotationHolder.getNativeAnnotation() : null; }
        @Override public String getUuid() { return uuid; }
        @Override public com.pspdfkit.internal.annotations.AnnotationPropertyMap getProperties() { return properties; }
        @Override public String getInReplyToUuid() { return inReplyToUuid; }
        @Override public boolean hasInstantComments() { return false; }
        private boolean instantCommentRoot;
        @Override public void markAsInstantCommentRoot() { instantCommentRoot = true; }
        @Override public AnnotationToolVariant getVariant() { return variant; }
        @Override public void setVariant(AnnotationToolVariant variant) { this.variant = variant; }
        @Override public int getRotation() { return rotation; }
        @Override public void setRotation(int rotation) { this.rotation = ((rotation % 360) + 360) % 360; }
        /**
         * Always 0 here; the SDK reports the rotation of the page the annotation lies on.
         */
        @Override public int getPageRotation() { return 0; }

        @Override public RectF getContentSize(RectF reuse) {
            if (rotation == 0) return null;
            RectF box = getBoundingBox();
            RectF out = reuse != null ? reuse : new RectF();
            out.set(0f, 0f, box.width(), Math.abs(box.height()));
            return out;
        }

        @Override public boolean needsFlippedContentSize() { return rotation == 90 || rotation == 270; }

        @Override public void adjustBoundsForRotation(float scaleFactor) {
            if (scaleFactor == 1f) return;
            RectF box = getBoundingBox();
            float cx = box.centerX(), cy = box.centerY();
            float hw = box.width() * scaleFactor / 2f, hh = box.height() * scaleFactor / 2f;
            setBoundingBox(new RectF(cx - hw, cy - hh, cx + hw, cy + hh));
        }

        @Override public MeasurementPrecision getMeasurementPrecision() { return precision; }
        @Override public void setMeasurementPrecision(MeasurementPrecision precision) { this.precision = precision; }
        @Override public Scale getMeasurementScale() { return scale; }
        @Override public void setMeasurementScale(Scale scale) { this.scale = scale; }

        @Override public void setPointsWithoutCoreSync(java.util.List<PointF> points) {
            Annotation self = Annotation.this;
            if (self instanceof LineAnnotation) {
                if (points.size() >= 2) ((LineAnnotation) self).setPoints(points.get(0), points.get(1));
            } else if (self instanceof PolylineAnnotation) {
                ((PolylineAnnotation) self).setPoints(points);
            } else if (self instanceof PolygonAnnotation) {
                ((PolygonAnnotation) self).setPoints(points);
            }
        }

        /** Nothing to write to: there is no native annotation. */
        @Override public void syncPropertiesToNativeAnnotation() {}

        private com.pspdfkit.internal.annotations.resources.AnnotationResource annotationResource;
        @Override public com.pspdfkit.internal.annotations.resources.AnnotationResource getAnnotationResource() { return annotationResource; }
        @Override public void setAnnotationResource(com.pspdfkit.internal.annotations.resources.AnnotationResource resource) { this.annotationResource = resource; }
    }

    /** True for an ink signature; plain annotations are not. */
    public boolean isSignature() { return false; }

    /** True for an annotation that answers another. */
    public boolean isReply() { return inReplyToUuid != null; }

    /** Whether the annotation's size may be changed by dragging its handles. */
    public boolean isResizable() { return true; }

    /** The smallest size the annotation may be resized to, in PDF points. */
    private com.pspdfkit.annotations.appearance.AppearanceStreamGenerator appearanceStreamGenerator;

    /** The generator that draws this annotation's appearance stream; null when the SDK draws it. */
    public com.pspdfkit.annotations.appearance.AppearanceStreamGenerator getAppearanceStreamGenerator() { return appearanceStreamGenerator; }
    public void setAppearanceStreamGenerator(com.pspdfkit.annotations.appearance.AppearanceStreamGenerator generator) { this.appearanceStreamGenerator = generator; modified = true; }

    /** Whether the UI offers a rotation handle for this annotation: stamps and free texts. */
    public boolean isUiRotationSupported() { return getType() == AnnotationType.STAMP || getType() == AnnotationType.FREETEXT; }

    /**
     * Keeps the rotation properties in step with a resize from [oldBoundingBox] to [newBoundingBox].
     * This stand-in derives the content size from the bounding box, so there is nothing else to keep.
     */
    public void updateTransformationProperties(RectF newBoundingBox, RectF oldBoundingBox) {}

    public com.pspdfkit.utils.Size getMinimumSize() { return new com.pspdfkit.utils.Size(1f, 1f); }
}
