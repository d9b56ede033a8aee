// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout: holds the
// contextual toolbar shown over the page and tells a listener about its life cycle.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds at most one overlaying toolbar, so showing another removes the current one first. The
 * listener hears prepare before the view is added, display after it, and remove after removal.
 */
public class ToolbarCoordinatorLayout extends FrameLayout {
    public interface OnContextualToolbarLifecycleListener {
        void onPrepareContextualToolbar(ContextualToolbar toolbar);
        void onDisplayContextualToolbar(ContextualToolbar toolbar);
        void onRemoveContextualToolbar(ContextualToolbar toolbar);
    }

    private OnContextualToolbarLifecycleListener listener;
    private ContextualToolbar overlayingToolbar;

    public ToolbarCoordinatorLayout(Context context) { super(context); }

    public void setOnContextualToolbarLifecycleListener(OnContextualToolbarLifecycleListener listener) {
        this.listener = listener;
    }

    public ContextualToolbar getOverlayingToolbar() { return overlayingToolbar; }

    public void displayContextualToolbar(ContextualToolbar toolbar) {
        if (overlayingToolbar != null) removeContextualToolbar();
        if (listener != null) listener.onPrepareContextualToolbar(toolbar);
        overlayingToolbar = toolbar;
        addView(toolbar);
        if (listener != null) listener.onDisplayContextualToolbar(toolbar);
    }

    public void removeContextualToolbar() {
        ContextualToolbar toolbar = overlayingToolbar;
        if (toolbar == null) return;
        removeView(toolbar);
        overlayingToolbar = null;
        if (listener != null) listener.onRemoveContextualToolbar(toolbar);
    }
}
