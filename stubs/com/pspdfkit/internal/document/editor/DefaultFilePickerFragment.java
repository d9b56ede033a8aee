// Stand-in for the PDF SDK's internal com.pspdfkit.internal.document.editor.DefaultFilePickerFragment (the headless
// fragment the document editor uses to let the user pick where to save a file). Only its result entry point is called
// here: the picked file, or nothing when the picker was cancelled, is emitted by getResult().
package com.pspdfkit.internal.document.editor;

import android.net.Uri;
import androidx.fragment.app.Fragment;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.subjects.MaybeSubject;

public class DefaultFilePickerFragment extends Fragment {
    private final MaybeSubject<Uri> result = MaybeSubject.create();

    /** The picked file's URI; completes empty when nothing was picked. */
    public Maybe<Uri> getResult() {
        return result;
    }

    /** The picker's result: [uri] is null when the user cancelled. */
    public static void onFilePicked(DefaultFilePickerFragment fragment, Uri uri) {
        if (uri == null) {
            fragment.result.onComplete();
        } else {
            fragment.result.onSuccess(uri);
        }
    }
}
