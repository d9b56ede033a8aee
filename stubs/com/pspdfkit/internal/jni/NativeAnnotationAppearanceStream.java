// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeAnnotationAppearanceStream
// (an appearance drawn by the engine, such as a signature's graphic): no member is called by the project's
// files.
package com.pspdfkit.internal.jni;

public abstract class NativeAnnotationAppearanceStream { }
