// Stand-in for the PSPDFKit SDK's native callback com.pspdfkit.internal.jni.NativeReflowProcessorDelegate
// (the engine asks it whether to stop and tells it the progress of reflowing a document).
package com.pspdfkit.internal.jni;

public abstract class NativeReflowProcessorDelegate {
    public abstract boolean isCanceled();

    public abstract void progress(int currentPage, int totalPages);
}
