// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem (a toolbar button).
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.widget.ImageButton;

public class ContextualToolbarMenuItem extends ImageButton {
    public ContextualToolbarMenuItem(Context context, int id) {
        super(context);
        setId(id);
    }
}
