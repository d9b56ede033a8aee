/*
 * Serves two callback roles from one class: as an RxJava Function it passes a string path to
 * DocumentEditorImpl, and as an ActivityResultCallback it passes a picked Uri to
 * DefaultFilePickerFragment. Only the method matching the target's type works; the other throws
 * ClassCastException.
 */
package com.pspdfkit.internal.document.editor;

import android.net.Uri;

public final class DocumentEditorCallback implements androidx.activity.result.ActivityResultCallback, io.reactivex.rxjava3.functions.Function {
    // Either a DocumentEditorImpl or a DefaultFilePickerFragment, depending on the interface used.
    public final Object target;

    public DocumentEditorCallback(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        return DocumentEditorImpl.handlePath((DocumentEditorImpl)this.target, (String)value);
    }

    @Override
    public void onActivityResult(Object value) {
        DefaultFilePickerFragment.onFilePicked((DefaultFilePickerFragment)this.target, (Uri)value);
    }
}
