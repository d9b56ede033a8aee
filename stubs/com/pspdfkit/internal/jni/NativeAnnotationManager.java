// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeAnnotationManager (the
// engine's annotation store of a document, which this build does not have).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public abstract class NativeAnnotationManager {
    public abstract ArrayList<NativeAnnotation> getAnnotations(int pageIndex);

    /** The annotation's properties as the engine's flatbuffer bytes. */
    public abstract byte[] getProperties(NativeAnnotation annotation);

    public abstract NativeUpdatePropertiesResult updateProperties(NativeAnnotation annotation, byte[] properties, byte[] oldProperties);

    public abstract void synchronizeToBackend();

    public abstract NativeAnnotation createAnnotation(int pageIndex, NativeAnnotationType type, Integer preferredObjectNumber);

    public abstract NativeAnnotation createAnnotationFromInstantJson(String json);

    public abstract void attachToDocumentIfNotAttached(NativeAnnotation annotation, Integer preferredObjectNumber, Integer zIndex);

    public abstract NativeAnnotationListResult removeAnnotation(NativeAnnotation annotation);

    public abstract void reorderAnnotation(int pageIndex, int fromZIndex, int toZIndex);

    /** Keeps a detached annotation alive in the engine; returns the key to get it back with. */
    public abstract int holdAnnotation(NativeAnnotation annotation);

    public abstract NativeAnnotation getHeldAnnotation(Integer key);

    public abstract void dropAnnotation(Integer key);

    public abstract void appendAnnotationState(NativeAnnotation annotation, NativeAnnotationStateChange stateChange);

    public abstract ArrayList<NativeAnnotationStateChange> getReviewHistory(NativeAnnotation annotation);

    public abstract NativeAnnotationReviewSummary getReviewSummary(NativeAnnotation annotation, String user);

    public abstract ArrayList<NativeAnnotation> getFlattenedAnnotationReplies(NativeAnnotation annotation, NativeReplyType replyType);

    /** The annotation with the replies removed together with it. */
    public abstract ArrayList<NativeAnnotation> getAnnotationsForDeletion(NativeAnnotation annotation, NativeReplyType replyType);

    /** No engine here, so no annotation carries an Instant JSON attachment. */
    public static boolean hasBinaryInstantJsonAttachment(NativeAnnotation annotation) {
        return false;
    }

    public static NativeResult attachBinaryInstantJson(NativeAnnotation annotation, NativeDataProvider dataProvider, String mimeType) {
        return new NativeResult(true, "No native PDF engine in this build.");
    }

    public static NativeAttachmentResult writeBinaryInstantJsonAttachment(NativeAnnotation annotation, NativeDataSink dataSink) {
        return new NativeAttachmentResult(true, "No native PDF engine in this build.", null);
    }
}
