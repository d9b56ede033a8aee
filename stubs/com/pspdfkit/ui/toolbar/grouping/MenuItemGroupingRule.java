// Stand-in for the PSPDFKit SDK's interface com.pspdfkit.ui.toolbar.grouping.MenuItemGroupingRule.
package com.pspdfkit.ui.toolbar.grouping;

import com.pspdfkit.ui.toolbar.ContextualToolbarMenuItem;
import java.util.List;

/**
 * Interface for grouping toolbar items.
 */
public interface MenuItemGroupingRule {
    List<ContextualToolbarMenuItem> groupMenuItems(List<ContextualToolbarMenuItem> items, int capacity);
    boolean areGeneratedGroupItemsSelectable();
}
