// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.toolbar.ContextualToolbar (a tool bar of menu items
// with a close button).
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.pspdfkit.ui.toolbar.grouping.MenuItemGroupingRule;

/**
 * The close button is a plain ImageButton, and the grouping rule is only stored and never applied
 * to items, unlike in the SDK's toolbar.
 */
public class ContextualToolbar extends LinearLayout {
    private final ImageButton closeButton;
    private MenuItemGroupingRule menuItemGroupingRule;

    public ContextualToolbar(Context context) {
        super(context);
        closeButton = new ImageButton(context);
        addView(closeButton);
    }

    public View getCloseButton() { return closeButton; }

    public MenuItemGroupingRule getMenuItemGroupingRule() { return menuItemGroupingRule; }
    public void setMenuItemGroupingRule(MenuItemGroupingRule rule) { this.menuItemGroupingRule = rule; }

    public void setMenuItemEnabled(int id, boolean enabled) {
        View item = findViewById(id);
        if (item != null) item.setEnabled(enabled);
    }
}
