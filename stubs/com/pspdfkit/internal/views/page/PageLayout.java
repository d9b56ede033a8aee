// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.views.page.PageLayout (the view
// of one page inside the document view). The stand-in renders no page: it keeps which page it
// shows, and it has no text to find.
package com.pspdfkit.internal.views.page;

import android.content.Context;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class PageLayout extends FrameLayout {
    /** What the page view shows: the index of its page. */
    public static class State {
        private final int pageIndex;

        public State(int pageIndex) {
            this.pageIndex = pageIndex;
        }

        public int getPageIndex() {
            return pageIndex;
        }
    }

    private State state;

    public PageLayout(Context context) {
        super(context);
    }

    /** Binds the view to a page. */
    public void setState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    /** The bounds of the text block under the point (x, y) of this view, or null: no text is rendered here. */
    public RectF getPageTextBlock(float x, float y) {
        return null;
    }
}
