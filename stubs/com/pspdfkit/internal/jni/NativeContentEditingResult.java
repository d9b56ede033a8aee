// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeContentEditingResult
// (the engine's answer to a content editing command: JSON data or an error).
package com.pspdfkit.internal.jni;

public abstract class NativeContentEditingResult {
    /** The error, or null on success. */
    public abstract NativeContentEditingError getError();

    /** The answer as JSON, or null. */
    public abstract String getJsonData();
}
