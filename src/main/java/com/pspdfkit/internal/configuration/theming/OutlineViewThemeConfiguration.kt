/*
 * Resolves the colors and drawables for the outline view once, in the constructor, and keeps them
 * as read-only values. They cover the overall look, the bookmark and annotation lists, the
 * navigation tab bar and the document info page. The init block obtains one TypedArray for the
 * outline view styleable from the context's theme. It reads each entry with a hard-coded fallback
 * color or drawable, so every field except the list selector has a usable value even when the
 * theme sets nothing. Nothing changes the fields after construction.
 */
package com.pspdfkit.internal.configuration.theming

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.pspdfkit.R

/**
 *  The [OutlineViewThemeConfiguration] class holds all the theme attributes and configurable drawables for the outline view.
 */
@Suppress("MagicNumber")
internal class OutlineViewThemeConfiguration(context: Context) {

    // ###############################################################################################################
    // Overall style
    // ###############################################################################################################

    @JvmField
    @ColorInt
    val backgroundColor: Int

    /**
     * Drawable resource for list item states; unlike every other drawable here it has no default
     * resource.
     */
    @JvmField
    @DrawableRes
    val listSelector: Int

    @JvmField
    @ColorInt
    val defaultTextColor: Int

    // ###############################################################################################################
    // Bookmarks properties
    // ###############################################################################################################

    @JvmField
    @ColorInt
    val bookmarksBarBackgroundColor: Int

    @JvmField
    @ColorInt
    val bookmarksBarIconColor: Int

    /**
     * Falls back to the pspdf__color resource, which also backs the selected tab icon color and
     * the document info FAB background.
     */
    @JvmField
    @ColorInt
    val bookmarksCurrentPageColor: Int

    @JvmField
    @DrawableRes
    val bookmarksAddIcon: Int

    /**
     * The edit and done drawables default to the same resources as the annotation list and
     * document info FAB icons, but each has its own attribute, so overriding one leaves the others
     * unchanged.
     */
    @JvmField
    @DrawableRes
    val bookmarksEditIcon: Int

    @JvmField
    @DrawableRes
    val bookmarksDoneIcon: Int

    /**
     * Read from the bookmarksGroupIndicatorIconColor attribute despite lacking the bookmarks
     * prefix; falls back to black.
     */
    @JvmField
    @ColorInt
    val groupIndicatorIconColor: Int

    @JvmField
    @DrawableRes
    val bookmarksDeleteIcon: Int

    /**
     * Defaults to Color.WHITE, and the background below to Color.RED. These are platform constants
     * rather than color resources, so only the theme attribute can change them.
     */
    @JvmField
    @ColorInt
    val bookmarksDeleteIconColor: Int

    @JvmField
    @ColorInt
    val bookmarksDeleteBackgroundColor: Int

    @JvmField
    @DrawableRes
    val bookmarksDragHandleIcon: Int

    @JvmField
    @ColorInt
    val bookmarksDragHandleIconColor: Int

    // ###############################################################################################################
    // Annotations properties
    // ###############################################################################################################

    @ColorInt
    val annotationsBarBackgroundColor: Int

    @ColorInt
    val annotationsBarIconColor: Int

    @DrawableRes
    val annotationsEditIcon: Int

    @DrawableRes
    val annotationsDoneIcon: Int

    @DrawableRes
    val annotationsDeleteIcon: Int

    /**
     * Falls back to black, whereas the bookmark delete icon falls back to white.
     */
    @ColorInt
    val annotationsDeleteIconColor: Int

    @DrawableRes
    val annotationsDragHandleIcon: Int

    @ColorInt
    val annotationsDragHandleIconColor: Int

    // ###############################################################################################################
    // Tab bar
    // ###############################################################################################################

    @JvmField
    @DrawableRes
    val navigationTabOutlineIcon: Int

    @JvmField
    @DrawableRes
    val navigationTabBookmarksIcon: Int

    @JvmField
    @DrawableRes
    val navigationTabAnnotationsIcon: Int

    /**
     * Defaults to the paperclip file icon instead of one of the outline-view tab drawables the
     * sibling tabs use.
     */
    @JvmField
    @DrawableRes
    val navigationTabEmbeddedFilesIcon: Int

    @JvmField
    @DrawableRes
    val navigationTabDocumentInfoIcon: Int

    @JvmField
    @ColorInt
    val navigationTabIconsColor: Int

    /**
     * Selected tab icons fall back to pspdf__color, unselected ones to pspdf__color_gray.
     */
    @JvmField
    @ColorInt
    val navigationTabIconsColorSelected: Int

    @JvmField
    @ColorInt
    val navigationTabBackgroundColor: Int

    // ###############################################################################################################
    // Document info page
    // ###############################################################################################################

    @ColorInt
    val documentInfoGroupTitleTextColor: Int

    @ColorInt
    val documentInfoItemTitleTextColor: Int

    @ColorInt
    val documentInfoItemValueTextColor: Int

    /**
     * Hint color for value fields, falling back to its own document info color resource like the
     * three text colors above it.
     */
    @ColorInt
    val documentInfoItemValueHintTextColor: Int

    @ColorInt
    val documentInfoGroupIconColor: Int

    @DrawableRes
    val documentInfoContentIcon: Int

    @DrawableRes
    val documentInfoChangesIcon: Int

    @DrawableRes
    val documentInfoSizeIcon: Int

    @ColorInt
    val documentInfoFabBackgroundColor: Int

    @ColorInt
    val documentInfoFabIconColor: Int

    /**
     * Shares pspdf__ic_edit and pspdf__ic_done as defaults with the bookmark and annotation edit
     * and done icons.
     */
    @DrawableRes
    val documentInfoFabEditIcon: Int

    @DrawableRes
    val documentInfoFabDoneIcon: Int

    init {
        // With a null AttributeSet every value comes from the theme. That is the style
        // pspdf__outlineViewStyle points to, or the default outline view style when the theme
        // doesn't set that attribute; each read below then falls back per entry.
        val attrs = context.theme.obtainStyledAttributes(
            null,
            R.styleable.pspdf__OutlineView,
            R.attr.pspdf__outlineViewStyle,
            R.style.PSPDFKit_OutlineView
        )

        // The fallback argument is resolved eagerly through ContextCompat before getColor runs,
        // even when the theme defines the attribute; getColor returns it only when the entry is
        // undefined.
        backgroundColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__backgroundColor,
            ContextCompat.getColor(context, R.color.pspdf__color_white)
        )

        // A fallback of 0 means an unset selector stays 0, which never names a resource, so
        // anything using this value has to treat 0 as no selector.
        listSelector = attrs.getResourceId(R.styleable.pspdf__OutlineView_pspdf__listItemSelector, 0)

        defaultTextColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__defaultTextColor,
            ContextCompat.getColor(context, R.color.pspdf__color_black)
        )

        // Bookmarks properties
        bookmarksBarBackgroundColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__bookmarksBarBackgroundColor,
            ContextCompat.getColor(context, R.color.pspdf__color_white)
        )

        // Bookmark and annotation bars default alike: white background, black icons.
        bookmarksBarIconColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__bookmarksBarIconColor,
            ContextCompat.getColor(context, R.color.pspdf__color_black)
        )

        bookmarksCurrentPageColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__bookmarksCurrentPageColor,
            ContextCompat.getColor(context, R.color.pspdf__color)
        )

        bookmarksAddIcon =
            attrs.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksAddIcon, R.drawable.pspdf__ic_add)

        bookmarksEditIcon =
            attrs.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksEditIcon, R.drawable.pspdf__ic_edit)

        bookmarksDoneIcon =
            attrs.getResourceId(R.styleable.pspdf__OutlineView_pspdf__bookmarksDoneIcon, R.drawable.pspdf__ic_done)

        groupIndicatorIconColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__bookmarksGroupIndicatorIconColor,
            ContextCompat.getColor(context, R.color.pspdf__color_black)
        )

        bookmarksDeleteIcon = attrs.getResourceId(
            R.styleable.pspdf__OutlineView_pspdf__bookmarksDeleteIcon,
            R.drawable.pspdf__ic_delete
        )

        // Platform constant fallbacks need no context lookup, unlike the ContextCompat calls
        // around them.
        bookmarksDeleteIconColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__bookmarksDeleteIconColor,
            Color.WHITE
        )

        bookmarksDeleteBackgroundColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__bookmarksDeleteBackgroundColor,
            Color.RED
        )

        // Bookmarks and annotations share the same drag handle and delete drawables as defaults
        // but keep separate attributes, so a theme can style each list on its own.
        bookmarksDragHandleIcon = attrs.getResourceId(
            R.styleable.pspdf__OutlineView_pspdf__bookmarksDragHandleIcon,
            R.drawable.pspdf__ic_drag_handle
        )

        bookmarksDragHandleIconColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__bookmarksDragHandleIconColor,
            ContextCompat.getColor(context, R.color.pspdf__color_black)
        )

        // Annotations properties
        annotationsBarBackgroundColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__annotationsBarBackgroundColor,
            ContextCompat.getColor(context, R.color.pspdf__color_white)
        )

        annotationsBarIconColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__annotationsBarIconColor,
            ContextCompat.getColor(context, R.color.pspdf__color_black)
        )

        annotationsEditIcon =
            attrs.getResourceId(R.styleable.pspdf__OutlineView_pspdf__annotationsEditIcon, R.drawable.pspdf__ic_edit)

        annotationsDoneIcon =
            attrs.getResourceId(R.styleable.pspdf__OutlineView_pspdf__annotationsDoneIcon, R.drawable.pspdf__ic_done)

        annotationsDeleteIcon = attrs.getResourceId(
            R.styleable.pspdf__OutlineView_pspdf__annotationsDeleteIcon,
            R.drawable.pspdf__ic_delete
        )

        annotationsDeleteIconColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__annotationsDeleteIconColor,
            ContextCompat.getColor(context, R.color.pspdf__color_black)
        )

        annotationsDragHandleIcon = attrs.getResourceId(
            R.styleable.pspdf__OutlineView_pspdf__annotationsDragHandleIcon,
            R.drawable.pspdf__ic_drag_handle
        )

        // The annotation drag handle tint falls back to black, as the bookmark one does.
        annotationsDragHandleIconColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__annotationsDragHandleIconColor,
            ContextCompat.getColor(context, R.color.pspdf__color_black)
        )

        // Navigation tab bar items
        navigationTabOutlineIcon = attrs.getResourceId(
            R.styleable.pspdf__OutlineView_pspdf__navigationTabOutlineIcon,
            R.drawable.pspdf__ic_outline_view_outline
        )

        navigationTabBookmarksIcon = attrs.getResourceId(
            R.styleable.pspdf__OutlineView_pspdf__navigationTabBookmarksIcon,
            R.drawable.pspdf__ic_outline_view_bookmarks
        )

        navigationTabAnnotationsIcon = attrs.getResourceId(
            R.styleable.pspdf__OutlineView_pspdf__navigationTabAnnotationsIcon,
            R.drawable.pspdf__ic_outline_view_annotations
        )

        navigationTabEmbeddedFilesIcon = attrs.getResourceId(
            R.styleable.pspdf__OutlineView_pspdf__navigationTabEmbeddedFilesIcon,
            R.drawable.pspdf__file_icon_paperclip
        )

        navigationTabDocumentInfoIcon = attrs.getResourceId(
            R.styleable.pspdf__OutlineView_pspdf__navigationTabDocumentInfoIcon,
            R.drawable.pspdf__ic_outline_view_information
        )

        // Tab icons default to gray and the tab bar background to white, matching the overall
        // backgroundColor fallback.
        navigationTabIconsColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__navigationTabIconsColor,
            ContextCompat.getColor(context, R.color.pspdf__color_gray)
        )

        navigationTabIconsColorSelected = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__navigationTabIconsColorSelected,
            ContextCompat.getColor(context, R.color.pspdf__color)
        )

        navigationTabBackgroundColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__navigationTabBackgroundColor,
            ContextCompat.getColor(context, R.color.pspdf__color_white)
        )

        // Document info page
        documentInfoGroupTitleTextColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__documentInfoGroupTitleTextColor,
            ContextCompat.getColor(context, R.color.pspdf__document_info_group_title_text_color)
        )

        documentInfoItemTitleTextColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__documentInfoItemTitleTextColor,
            ContextCompat.getColor(context, R.color.pspdf__document_info_item_title_text_color)
        )

        documentInfoItemValueTextColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__documentInfoItemValueTextColor,
            ContextCompat.getColor(context, R.color.pspdf__document_info_item_value_text_color)
        )

        documentInfoItemValueHintTextColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__documentInfoItemValueHintTextColor,
            ContextCompat.getColor(context, R.color.pspdf__document_info_item_value_hint_text_color)
        )

        documentInfoGroupIconColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__documentInfoGroupIconColor,
            ContextCompat.getColor(context, R.color.pspdf__color_gray)
        )

        // The content, changes and size icons each fall back to a distinct drawable; the changes
        // entry uses the generic info icon.
        documentInfoContentIcon = attrs.getResourceId(
            R.styleable.pspdf__OutlineView_pspdf__documentInfoContentIcon,
            R.drawable.pspdf__ic_outline
        )

        documentInfoChangesIcon =
            attrs.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoChangesIcon, R.drawable.pspdf__ic_info)

        documentInfoSizeIcon = attrs.getResourceId(
            R.styleable.pspdf__OutlineView_pspdf__documentInfoSizeIcon,
            R.drawable.pspdf__ic_size
        )

        documentInfoFabBackgroundColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__documentInfoFabBackgroundColor,
            ContextCompat.getColor(context, R.color.pspdf__color)
        )

        // The FAB icon defaults to white over the pspdf__color background.
        documentInfoFabIconColor = attrs.getColor(
            R.styleable.pspdf__OutlineView_pspdf__documentInfoFabIconColor,
            ContextCompat.getColor(context, R.color.pspdf__color_white)
        )

        documentInfoFabEditIcon =
            attrs.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoFabEditIcon, R.drawable.pspdf__ic_edit)

        documentInfoFabDoneIcon =
            attrs.getResourceId(R.styleable.pspdf__OutlineView_pspdf__documentInfoFabDoneIcon, R.drawable.pspdf__ic_done)

        // Recycle only after the last read, because a recycled TypedArray can't be read. Any new
        // attribute read has to go above this call, and each val must be assigned before the init
        // block ends.
        attrs.recycle()
    }
}
