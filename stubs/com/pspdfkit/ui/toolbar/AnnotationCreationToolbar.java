// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.toolbar.AnnotationCreationToolbar.
package com.pspdfkit.ui.toolbar;

import android.content.Context;

public class AnnotationCreationToolbar extends ContextualToolbar {
    public AnnotationCreationToolbar(Context context) { super(context); }
}
