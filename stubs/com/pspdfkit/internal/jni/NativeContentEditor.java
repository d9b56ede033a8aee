// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeContentEditor (the
// engine's content editor of a document, which runs commands given as JSON).
package com.pspdfkit.internal.jni;

public abstract class NativeContentEditor {
    public abstract NativeContentEditingResult executeCommand(NativeContentEditingCommand command, String inputJson);
}
