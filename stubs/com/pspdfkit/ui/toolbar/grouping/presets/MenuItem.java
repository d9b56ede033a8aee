// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.toolbar.grouping.presets.MenuItem (a toolbar item id,
// or a group id with the ids of its items).
package com.pspdfkit.ui.toolbar.grouping.presets;

public class MenuItem {
    public final int id;
    public final int[] subItems;

    public MenuItem(int id) { this(id, null); }

    public MenuItem(int id, int[] subItems) {
        this.id = id;
        this.subItems = subItems;
    }

    public int getId() { return id; }
    public int[] getSubItems() { return subItems; }
}
