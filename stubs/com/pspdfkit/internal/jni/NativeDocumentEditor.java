// Stand-in for the PDF SDK's native document editor handle (com.pspdfkit.internal.jni.NativeDocumentEditor);
// no native engine runs in this build, so it carries nothing.
package com.pspdfkit.internal.jni;

public abstract class NativeDocumentEditor {
}
