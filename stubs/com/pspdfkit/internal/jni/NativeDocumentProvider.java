// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDocumentProvider (one
// file of a document opened in the engine): no member is called by the project's files.
package com.pspdfkit.internal.jni;

public abstract class NativeDocumentProvider { }
