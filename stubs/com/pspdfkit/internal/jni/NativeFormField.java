// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeFormField (a form field in the
// native engine, which this build does not have).
package com.pspdfkit.internal.jni;

public abstract class NativeFormField {
    /** The field's fully qualified name. */
    public abstract String getName();

    /** The widget annotations of the field. */
    public abstract NativeAnnotationPager getWidgetAnnotations();
}
