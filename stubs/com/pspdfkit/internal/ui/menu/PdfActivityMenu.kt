// Stand-in for the PDF SDK's internal viewer menu (com.pspdfkit.internal.ui.menu.PdfActivityMenu); only its
// Configuration (which menu options exist and how each is shown) is called.
package com.pspdfkit.internal.ui.menu

class PdfActivityMenu {
    /** The viewer's menu options (PdfActivity.MENU_OPTION_* ids) and their MenuItem.SHOW_AS_ACTION_* mode. */
    abstract class Configuration {
        abstract val defaultMenuItemIds: List<Int>

        abstract fun getShowAsAction(menuItemId: Int): Int
    }
}
