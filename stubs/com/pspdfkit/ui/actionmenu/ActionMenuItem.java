// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.actionmenu.ActionMenuItem (an entry of the share/action
// menu: its icon, label and whether it sits in the fixed row).
package com.pspdfkit.ui.actionmenu;

import android.graphics.drawable.Drawable;

public class ActionMenuItem {
    /** FIXED items stand in the menu's fixed row, STANDARD ones in its grid. */
    public enum MenuItemType { STANDARD, FIXED }

    private final int id;
    private final MenuItemType itemType;
    private final Drawable icon;
    private final String label;
    private boolean enabled = true;

    public ActionMenuItem(int id, MenuItemType itemType, Drawable icon, String label) {
        this.id = id;
        this.itemType = itemType;
        this.icon = icon;
        this.label = label;
    }

    public int getId() { return id; }
    public MenuItemType getItemType() { return itemType; }
    public Drawable getIcon() { return icon; }
    public String getLabel() { return label; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
