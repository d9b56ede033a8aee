// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.annotations.SoundAnnotationView
// (shows a sound annotation as its icon).
package com.pspdfkit.internal.views.annotations;

import android.content.Context;
import com.pspdfkit.configuration.PdfConfiguration;

public class SoundAnnotationView extends IconAnnotationView {
    public SoundAnnotationView(Context context, PdfConfiguration configuration) {
        super(context, configuration);
    }
}
