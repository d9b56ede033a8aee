// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeAnnotation (an
// annotation inside the native PDF engine, which this build does not have).
package com.pspdfkit.internal.jni;

public abstract class NativeAnnotation {
    /** The annotation's id in the engine, or null while it has none. */
    public abstract Long getAnnotationId();

    /** The page the engine has the annotation on, or null while it has none. */
    public abstract Integer getPageIndex();

    /** Line height of free text, as a factor of the font size; null when the engine gives none. */
    public abstract Float getLineHeightFactor();

    /** Links the engine's annotation to its Java side. */
    public abstract void setPlatformAnnotation(NativePlatformAnnotation platformAnnotation);

    /** The Java side linked to the engine's annotation, or null. */
    public abstract NativePlatformAnnotation getPlatformAnnotation();

    /** The engine's identity of the annotation object. */
    public abstract long getIdentifier();

    public abstract NativeAnnotationType getAnnotationType();

    /** The page in the whole (possibly merged) document, or null while it has none. */
    public abstract Integer getAbsolutePageIndex();
}
