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

    public void setMenuItems(List<PopupToolbarMenuItem> items) {
        menuItems.clear();
        menuItems.addAll(items);
    }

    public void setOnPopupToolbarItemClickedListener(OnPopupToolbarItemClickedListener listener) {
        this.listener = listener;
    }
}
