// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.PSPDFKitViews: which of the viewer's side views
// (thumbnail grid, outline, search, ...) is open; toggling the open one closes it.
package com.pspdfkit.ui;

public final class PSPDFKitViews {
    public enum Type { VIEW_NONE, VIEW_THUMBNAIL_GRID, VIEW_SEARCH, VIEW_OUTLINE, VIEW_DOCUMENT_INFO, VIEW_READER, VIEW_SETTINGS }

    private Type activeViewType = Type.VIEW_NONE;

    public Type getActiveViewType() { return activeViewType; }

    /** The content editing "new text block" buttons and their container; the stand-in draws none, so null. */
    public com.google.android.material.floatingactionbutton.FloatingActionButton getMainPageCreateTextBlockButton() { return null; }

    public com.google.android.material.floatingactionbutton.FloatingActionButton getSecondPageCreateTextBlockButton() { return null; }

    public android.view.View getCreateTextBlockButtonsContainer() { return null; }

    /** Opens the given view, or closes it when it is the open one. Returns false for VIEW_NONE. */
    public boolean toggleView(Type type) {
        if (type == null || type == Type.VIEW_NONE) return false;
        activeViewType = activeViewType == type ? Type.VIEW_NONE : type;
        return true;
    }
}
