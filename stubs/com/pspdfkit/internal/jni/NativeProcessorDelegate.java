// Stand-in for the PDF SDK's native processor callback (com.pspdfkit.internal.jni.NativeProcessorDelegate): the engine
// reports progress, completion or an error, and asks whether to stop.
package com.pspdfkit.internal.jni;

public abstract class NativeProcessorDelegate {
    public abstract void completion(boolean success, String message);

    public abstract void error(NativeProcessorErrorType errorType, String message);

    public abstract boolean isCanceled();

    public abstract void progress(int current, int total);
}
