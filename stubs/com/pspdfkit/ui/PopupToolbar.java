// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.PopupToolbar (a small toolbar shown over a page next to
// a selection, with menu items that report their clicks). The stand-in keeps its items and listener.
package com.pspdfkit.ui;

import com.pspdfkit.ui.toolbar.popup.PopupToolbarMenuItem;

import java.util.ArrayList;
import java.util.List;

public class PopupToolbar {
    /** Told when an item of the toolbar is clicked; true when the click was handled. */
    public interface OnPopupToolbarItemClickedListener {
        boolean onItemClicked(PopupToolbarMenuItem item);
    }

    private final List<PopupToolbarMenuItem> menuItems = new ArrayList<>();
    private OnPopupToolbarItemClickedListener listener;
    private boolean shown;

    public PopupToolbar() {
    }

    /** A toolbar over the pages of [fragment]. */
    public PopupToolbar(PdfFragment fragment) {
    }

    public List<PopupToolbarMenuItem> getMenuItems() {
        return menuItems;
    }

    /** Shows the toolbar over page [pageIndex] at (x, y); the stand-in draws no pages, so it only notes that it is shown. */
    public void show(int pageIndex, float x, float y) {
        shown = true;
    }

    /** Shows the toolbar again where it was last shown. */
    public void showAgain() {
        shown = true;
    }

    public void dismiss() {
        shown = false;
    }

    public void setMenuItems(List<PopupToolbarMenuItem> items) {
        menuItems.clear();
        menuItems.addAll(items);
    }

    public void setOnPopupToolbarItemClickedListener(OnPopupToolbarItemClickedListener listener) {
        this.listener = listener;
    }
}
