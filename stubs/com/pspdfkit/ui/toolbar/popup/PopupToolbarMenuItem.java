// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem (one item of a
// popup toolbar): its id and title resource, as the project's page editor builds them.
package com.pspdfkit.ui.toolbar.popup;

public class PopupToolbarMenuItem {
    private final int id;
    private final int title;

    public PopupToolbarMenuItem(int id, int title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public int getTitle() {
        return title;
    }
}
