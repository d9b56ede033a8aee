// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeJSResult (the outcome
// of running a document script).
package com.pspdfkit.internal.jni;

public abstract class NativeJSResult {
    /** The script's error, or null if it ran. */
    public abstract NativeJSError getError();

    /** The script event's outcome (its rc flag), or null. */
    public NativeJSEvent getEvent() { return null; }

    /** The value the script produced, or null. */
    public NativeJSValue getValue() { return null; }
}
