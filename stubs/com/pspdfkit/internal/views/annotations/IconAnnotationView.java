// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.IconAnnotationView
// (shows a note or file annotation as its icon).
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.configuration.PdfConfiguration;

public class IconAnnotationView extends AppCompatImageView implements AnnotationView<Annotation> {
    protected final PdfConfiguration configuration;
    private Annotation annotation;

    public IconAnnotationView(Context context, PdfConfiguration configuration) {
        super(context);
        this.configuration = configuration;
    }

    @Override public View asView() { return this; }

    @Override public Annotation getAnnotation() { return annotation; }

    @Override public void setAnnotation(Annotation annotation) { this.annotation = annotation; refresh(); }

    @Override public void refresh() { invalidate(); }

    @Override public void recycle() { annotation = null; }
}
