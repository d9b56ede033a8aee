/*
 * Reads the PDF activity's action-bar icon theme once, at construction, into final fields that are
 * never reassigned. The constructor resolves styled attributes from the context's theme, reads two
 * icon colors and one drawable resource id per icon, and falls back to a bundled resource for any
 * attribute left unset. After recycling the attribute array it turns each stored id into a
 * Drawable, so callers get the ids, the loaded drawables and the colors. Print and share have only
 * a normal icon, while every other icon has both a normal and an activated variant.
 */
package com.pspdfkit.internal.ui.menu;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.pspdfkit.R;
import com.pspdfkit.internal.utilities.ViewUtils;

class PdfActivityMenuThemeConfiguration {

    /**
     * Drawables loaded from the resource id fields further down, only after the TypedArray has
     * been recycled.
     */
    final Drawable thumbnailGridIconDrawable;
    final Drawable thumbnailGridIconActivatedDrawable;
    final Drawable outlineIconDrawable;
    final Drawable searchIconDrawable;
    final Drawable outlineIconActivatedDrawable;
    final Drawable searchIconActivatedDrawable;
    final Drawable editAnnotationsIconDrawable;
    final Drawable editAnnotationsIconActivatedDrawable;
    final Drawable editContentIconDrawable;
    final Drawable editContentIconActivatedDrawable;
    final Drawable printIconDrawable;
    final Drawable shareIconDrawable;
    final Drawable signatureIconDrawable;
    final Drawable signatureIconActivatedDrawable;
    final Drawable settingsIconDrawable;
    final Drawable settingsIconActivatedDrawable;
    final Drawable readerViewIconDrawable;
    final Drawable readerViewIconActivatedDrawable;
    final Drawable infoViewIconDrawable;
    final Drawable infoViewIconActivatedDrawable;
    /**
     * Both colors default to the same bundled white, so normal and activated icons are colored
     * alike unless the theme sets pspdf__iconsColorActivated.
     */
    final int iconsColor;
    final int iconsColorActivated;

    /**
     * Drawable resource ids for the normal state, each taken from the theme or, when the attribute
     * is absent, from the bundled default named in the constructor.
     */
    final int outlineIcon;
    final int searchIcon;
    final int printIcon;
    final int shareIcon;
    final int thumbnailGridIcon;
    final int editAnnotationsIcon;
    final int editAnnotationsIconActivated;
    final int editContentIcon;
    final int editContentIconActivated;
    final int signatureIcon;
    final int signatureIconActivated;
    final int settingsIcon;

    /**
     * Activated-state ids; apart from the thumbnail grid, each defaults to the same drawable as
     * its normal counterpart, so an activated icon looks different only if the theme supplies one.
     */
    final int outlineIconActivated;
    final int searchIconActivated;
    final int thumbnailGridIconActivated;
    final int settingsIconActivated;
    final int readerViewIcon;
    final int readerViewIconActivated;
    final int infoViewIcon;
    final int infoViewIconActivated;

    public PdfActivityMenuThemeConfiguration(Context context) {
        // With a null AttributeSet all values come from the theme: first from the style the
        // pspdf__actionBarIconsStyle theme attribute points to, otherwise from the
        // PSPDFKit_ActionBarIcons style.
        final TypedArray a = context.getTheme().obtainStyledAttributes(null,
                R.styleable.pspdf__ActionBarIcons,
                R.attr.pspdf__actionBarIconsStyle, R.style.PSPDFKit_ActionBarIcons);
        iconsColor = a.getColor(R.styleable.pspdf__ActionBarIcons_pspdf__iconsColor, ContextCompat.getColor(context,
                R.color.pspdf__color_white));
        iconsColorActivated = a.getColor(R.styleable.pspdf__ActionBarIcons_pspdf__iconsColorActivated, ContextCompat.getColor(context,
                R.color.pspdf__color_white));
        outlineIcon = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__outlineIcon, R.drawable.pspdf__ic_outline);
        searchIcon = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__searchIcon, R.drawable.pspdf__ic_search);
        thumbnailGridIcon = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__gridIcon, R.drawable.pspdf__ic_thumbnails);

        editAnnotationsIcon = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__editAnnotationsIcon, R.drawable.pspdf__ic_edit_annotations);
        // The fallback is the bundled drawable, not the normal icon just read: a theme that sets
        // only pspdf__editAnnotationsIcon still gets pspdf__ic_edit_annotations for the activated
        // state.
        editAnnotationsIconActivated = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__editAnnotationsIconActivated, R.drawable.pspdf__ic_edit_annotations);
        editContentIcon = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__editContentIcon, R.drawable.pspdf__ic_edit_content);
        editContentIconActivated = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__editContentIconActivated, R.drawable.pspdf__ic_edit_content);

        signatureIcon = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__signatureIcon, R.drawable.pspdf__ic_signature);
        signatureIconActivated = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__signatureIconActivated, R.drawable.pspdf__ic_signature);
        shareIcon = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__shareIcon, R.drawable.pspdf__ic_share);
        printIcon = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__printIcon, R.drawable.pspdf__ic_print);
        settingsIcon = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__settingsIcon, R.drawable.pspdf__ic_settings);
        outlineIconActivated = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__outlineIconActivated, R.drawable.pspdf__ic_outline);
        searchIconActivated = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__searchIconActivated, R.drawable.pspdf__ic_search);
        // Unlike the other activated icons, the grid's default is a separate drawable,
        // pspdf__ic_thumbnails_active.
        thumbnailGridIconActivated = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__gridIconActivated, R.drawable.pspdf__ic_thumbnails_active);
        settingsIconActivated = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__settingsIconActivated, R.drawable.pspdf__ic_settings);

        readerViewIcon = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__readerViewIcon, R.drawable.pspdf__ic_reader_view);
        readerViewIconActivated = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__readerViewIconActivated, R.drawable.pspdf__ic_reader_view);

        infoViewIcon = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__infoViewIcon, R.drawable.pspdf__ic_info);
        infoViewIconActivated = a.getResourceId(R.styleable.pspdf__ActionBarIcons_pspdf__infoViewIconActivated, R.drawable.pspdf__ic_info);
        // Recycling must follow the last read from the array, because a recycled TypedArray may
        // not be used again; the drawable loading below reads only the stored int ids, so it can
        // safely run afterwards.
        a.recycle();

        // Resolves every id into a Drawable with the same context the attributes came from.
        thumbnailGridIconDrawable = ViewUtils.getDrawable(context, thumbnailGridIcon);
        thumbnailGridIconActivatedDrawable = ViewUtils.getDrawable(context, thumbnailGridIconActivated);
        outlineIconDrawable = ViewUtils.getDrawable(context, outlineIcon);
        outlineIconActivatedDrawable = ViewUtils.getDrawable(context, outlineIconActivated);
        searchIconDrawable = ViewUtils.getDrawable(context, searchIcon);
        searchIconActivatedDrawable = ViewUtils.getDrawable(context, searchIconActivated);
        editAnnotationsIconDrawable = ViewUtils.getDrawable(context, editAnnotationsIcon);
        editAnnotationsIconActivatedDrawable = ViewUtils.getDrawable(context, editAnnotationsIconActivated);
        editContentIconDrawable = ViewUtils.getDrawable(context, editContentIcon);
        editContentIconActivatedDrawable = ViewUtils.getDrawable(context, editContentIconActivated);
        signatureIconDrawable = ViewUtils.getDrawable(context, signatureIcon);
        signatureIconActivatedDrawable = ViewUtils.getDrawable(context, signatureIconActivated);
        shareIconDrawable = ViewUtils.getDrawable(context, shareIcon);
        printIconDrawable = ViewUtils.getDrawable(context, printIcon);
        settingsIconDrawable = ViewUtils.getDrawable(context, settingsIcon);
        settingsIconActivatedDrawable = ViewUtils.getDrawable(context, settingsIconActivated);
        infoViewIconDrawable = ViewUtils.getDrawable(context, infoViewIcon);
        infoViewIconActivatedDrawable = ViewUtils.getDrawable(context, infoViewIconActivated);
        readerViewIconDrawable = ViewUtils.getDrawable(context, readerViewIcon);
        readerViewIconActivatedDrawable = ViewUtils.getDrawable(context, readerViewIconActivated);
    }
}
