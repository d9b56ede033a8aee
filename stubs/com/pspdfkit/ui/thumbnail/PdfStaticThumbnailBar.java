// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.thumbnail.PdfStaticThumbnailBar (the thumbnail bar that
// shows every page at once): the page listener and the thumbnail click handler that the app's shared
// ClickHandler calls.
package com.pspdfkit.ui.thumbnail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.pspdfkit.internal.ui.thumbnail.ThumbnailPosition;

public class PdfStaticThumbnailBar extends FrameLayout {

    public interface OnPageChangedListener {
        void onPageChanged(PdfStaticThumbnailBar bar, int pageIndex);
    }

    private OnPageChangedListener onPageChangedListener;
    private int selectedPage;

    public PdfStaticThumbnailBar(Context context) {
        super(context);
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.onPageChangedListener = listener;
    }

    public int getSelectedPage() {
        return selectedPage;
    }

    /** A thumbnail was clicked: its page becomes the selected page and the listener is told. */
    public static void a(PdfStaticThumbnailBar bar, ThumbnailPosition position, View clicked) {
        bar.selectedPage = position.getPageIndex();
        if (bar.onPageChangedListener != null) {
            bar.onPageChangedListener.onPageChanged(bar, position.getPageIndex());
        }
    }
}
