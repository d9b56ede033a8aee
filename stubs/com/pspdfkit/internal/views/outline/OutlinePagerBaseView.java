// Stand-in for the PDF SDK's internal base of the outline pager's pages
// (com.pspdfkit.internal.views.outline.OutlinePagerBaseView): a page with a title and tab button, themed and
// given the document to list; T is the kind of item the page lists.
package com.pspdfkit.internal.views.outline;

import android.content.Context;
import android.widget.LinearLayout;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration;
import com.pspdfkit.internal.model.InternalPdfDocument;

public abstract class OutlinePagerBaseView<T> extends LinearLayout {

    /** Told when an item of a page is tapped. */
    public interface OnItemTappedListener<T> {
        void onItemTapped(OutlinePagerBaseView<T> view, T item);
    }

    public OutlinePagerBaseView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public abstract String getTitle();

    public abstract int getTabButtonId();

    public abstract void applyTheme(OutlineViewThemeConfiguration themeConfiguration);

    public abstract void setDocument(InternalPdfDocument document, PdfConfiguration configuration);
}
