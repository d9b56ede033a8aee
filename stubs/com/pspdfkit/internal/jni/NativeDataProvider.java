// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDataProvider (a source of
// bytes that the engine reads): no member is called by the project's files.
package com.pspdfkit.internal.jni;

public abstract class NativeDataProvider { }
