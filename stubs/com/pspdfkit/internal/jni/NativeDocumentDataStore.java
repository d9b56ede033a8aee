// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDocumentDataStore (where
// the engine keeps documents' stored values): no member is called by the project's files.
package com.pspdfkit.internal.jni;

public abstract class NativeDocumentDataStore { }
