// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDataSink (where the
// engine writes a document's bytes).
package com.pspdfkit.internal.jni;

public abstract class NativeDataSink {
    /** Called once all data is written; false when the sink could not be closed. */
    public abstract boolean finish();

    /** Appends [data]; false when it could not be written. */
    public abstract boolean writeData(byte[] data);
}
