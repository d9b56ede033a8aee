// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeFormControl (a form
// field in the native engine, which runs its keystroke scripts).
package com.pspdfkit.internal.jni;

public abstract class NativeFormControl {
    public abstract NativeJSResult executeKeystrokeEventForComboOrListFields(String contents);

    public abstract NativeJSResult executeKeystrokeEventForTextSelection(String contents, String change, NativeTextRange range, boolean isFinal);
}
