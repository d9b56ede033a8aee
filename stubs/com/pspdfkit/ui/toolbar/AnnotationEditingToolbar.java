// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.toolbar.AnnotationEditingToolbar.
package com.pspdfkit.ui.toolbar;

import android.content.Context;

public class AnnotationEditingToolbar extends ContextualToolbar {
    public AnnotationEditingToolbar(Context context) { super(context); }
}
