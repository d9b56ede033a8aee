// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.FreeTextAnnotationView
// (the edit text that shows and edits a free text annotation's contents).
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.view.View;
import com.pspdfkit.annotations.FreeTextAnnotation;
import com.pspdfkit.annotations.configuration.AnnotationConfigurationRegistry;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener;

public class FreeTextAnnotationView extends BaseEditTextView implements AnnotationView<FreeTextAnnotation> {
    protected final PdfConfiguration configuration;
    protected final AnnotationConfigurationRegistry annotationConfigurationRegistry;
    private FreeTextAnnotation annotation;
    private OnEditRecordedListener onEditRecordedListener;

    public FreeTextAnnotationView(Context context, PdfConfiguration configuration, AnnotationConfigurationRegistry registry) {
        super(context);
        this.configuration = configuration;
        this.annotationConfigurationRegistry = registry;
    }

    public void setOnEditRecordedListener(OnEditRecordedListener listener) { this.onEditRecordedListener = listener; }

    @Override public View asView() { return this; }

    @Override public FreeTextAnnotation getAnnotation() { return annotation; }

    @Override public void setAnnotation(FreeTextAnnotation annotation) {
        this.annotation = annotation;
        refresh();
    }

    @Override public void refresh() {
        if (annotation != null) {
            String contents = annotation.getContents();
            if (!String.valueOf(getText()).equals(contents == null ? "" : contents)) setText(contents);
            if (annotation.getTextSize() > 0f) setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, annotation.getTextSize());
            setTextColor(annotation.getColor());
        }
    }

    @Override public void recycle() {
        annotation = null;
        onEditRecordedListener = null;
        setEditTextViewListener(null);
    }
}
