// Stand-in for the PSPDFKit SDK's public com.pspdfkit.ui.annotations.AnnotationViewsListener
// (told when the page creates the edit text of an annotation view).
package com.pspdfkit.ui.annotations;

import android.widget.EditText;
import com.pspdfkit.annotations.Annotation;

public interface AnnotationViewsListener {
    void onAnnotationEditTextViewCreated(Annotation annotation, EditText editText);
}
