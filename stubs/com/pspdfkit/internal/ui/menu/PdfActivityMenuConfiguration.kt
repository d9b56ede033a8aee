// Stand-in for the PDF SDK's internal com.pspdfkit.internal.ui.menu.PdfActivityMenuConfiguration: the menu of the
// compose MainToolbar for a viewer configuration: the options the configuration enables, their icons, titles and
// tint, enabled once a document is open.
package com.pspdfkit.internal.ui.menu

import android.content.Context
import android.graphics.Color
import android.view.MenuItem
import com.pspdfkit.R
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.ui.composables.isFeatureEnabled
import com.pspdfkit.internal.utilities.ThemeUtils
import com.pspdfkit.ui.PdfActivity

class PdfActivityMenuConfiguration(
    private val context: Context,
    private val configuration: PdfActivityConfiguration
) : PdfActivityMenu.Configuration() {

    /** The open document; the options are enabled only with one. */
    var document: PdfDocument? = null

    /** Tint of the toolbar's icons. */
    val menuItemIconTint: Int = ThemeUtils.getThemeColor(context, android.R.attr.textColorPrimary, android.R.color.black)

    override val defaultMenuItemIds: List<Int> = ALL_OPTIONS.filter { configuration.isFeatureEnabled(it, context) }

    /** Search, outline and annotation editing go on the toolbar; the rest into its overflow. */
    override fun getShowAsAction(menuItemId: Int): Int = when (menuItemId) {
        PdfActivity.MENU_OPTION_SEARCH, PdfActivity.MENU_OPTION_OUTLINE, PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS ->
            MenuItem.SHOW_AS_ACTION_ALWAYS
        else -> MenuItem.SHOW_AS_ACTION_NEVER
    }

    fun isMenuItemEnabled(menuItemId: Int): Boolean = document != null && menuItemId in defaultMenuItemIds

    fun getMenuItemIconId(menuItemId: Int): Int = when (menuItemId) {
        PdfActivity.MENU_OPTION_THUMBNAIL_GRID -> R.drawable.pspdf__ic_thumbnails
        PdfActivity.MENU_OPTION_SEARCH -> R.drawable.pspdf__ic_search
        PdfActivity.MENU_OPTION_OUTLINE -> R.drawable.pspdf__ic_outline
        PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS -> R.drawable.pspdf__ic_edit_annotations
        PdfActivity.MENU_OPTION_SIGNATURE -> R.drawable.pspdf__ic_signature
        PdfActivity.MENU_OPTION_SHARE -> R.drawable.pspdf__ic_share
        PdfActivity.MENU_OPTION_SETTINGS -> R.drawable.pspdf__ic_settings
        PdfActivity.MENU_OPTION_READER_VIEW -> R.drawable.pspdf__ic_reader_view
        PdfActivity.MENU_OPTION_EDIT_CONTENT -> R.drawable.pspdf__ic_edit_content
        else -> R.drawable.pspdf__ic_info
    }

    fun getMenuItemTitle(menuItemId: Int): String? = when (menuItemId) {
        PdfActivity.MENU_OPTION_THUMBNAIL_GRID -> R.string.pspdf__activity_menu_grid
        PdfActivity.MENU_OPTION_SEARCH -> R.string.pspdf__activity_menu_search
        PdfActivity.MENU_OPTION_OUTLINE -> R.string.pspdf__activity_menu_outline
        PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS -> R.string.pspdf__annotations
        PdfActivity.MENU_OPTION_SIGNATURE -> R.string.pspdf__signature
        PdfActivity.MENU_OPTION_SHARE -> R.string.pspdf__share
        PdfActivity.MENU_OPTION_SETTINGS -> R.string.pspdf__open_settings
        PdfActivity.MENU_OPTION_READER_VIEW -> R.string.pspdf__activity_menu_reader_view
        PdfActivity.MENU_OPTION_EDIT_CONTENT -> R.string.pspdf__edit_content
        PdfActivity.MENU_OPTION_DOCUMENT_INFO -> R.string.pspdf__document_info
        else -> null
    }?.let { context.getString(it) }

    fun getMenuItemIconTint(menuItemId: Int): Int = if (isMenuItemEnabled(menuItemId)) menuItemIconTint else Color.GRAY

    /** Disabled options are drawn half transparent. */
    fun getMenuItemIconAlpha(menuItemId: Int): Float = if (isMenuItemEnabled(menuItemId)) 1f else 0.5f

    private companion object {
        val ALL_OPTIONS = listOf(
            PdfActivity.MENU_OPTION_SEARCH,
            PdfActivity.MENU_OPTION_OUTLINE,
            PdfActivity.MENU_OPTION_EDIT_ANNOTATIONS,
            PdfActivity.MENU_OPTION_THUMBNAIL_GRID,
            PdfActivity.MENU_OPTION_SIGNATURE,
            PdfActivity.MENU_OPTION_EDIT_CONTENT,
            PdfActivity.MENU_OPTION_READER_VIEW,
            PdfActivity.MENU_OPTION_SHARE,
            PdfActivity.MENU_OPTION_SETTINGS,
            PdfActivity.MENU_OPTION_DOCUMENT_INFO
        )
    }
}
