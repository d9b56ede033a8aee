/*
 * Resolves the popup toolbar's background color and item tints from the context's theme once, into
 * public final fields. The constructor reads the style named by the pspdf__popupToolbarStyle theme
 * attribute, or PSPDFKit_PopupToolbar if the theme sets none. For any attribute that style leaves
 * unset, it uses a bundled color.
 */
package com.pspdfkit.internal.ui.popup;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;

import com.pspdfkit.R;

/**
 * Immutable config object holding theming information for {@link PopupToolbar}.
 */
public class PopupToolbarThemeConfiguration {

    private static final int[] ATTRIBUTES = R.styleable.pspdf__PopupToolbar;
    private static final int ATTRIBUTES_RESOURCE = R.attr.pspdf__popupToolbarStyle;
    private static final int DEFAULT_STYLE_RESOURCE = R.style.PSPDFKit_PopupToolbar;

    public final int backgroundColor;
    public final int itemTint;
    public final int itemTintDisabled;

    public PopupToolbarThemeConfiguration(Context context) {
        TypedArray a = context.getTheme().obtainStyledAttributes(null, ATTRIBUTES, ATTRIBUTES_RESOURCE, DEFAULT_STYLE_RESOURCE);
        backgroundColor = a.getColor(R.styleable.pspdf__PopupToolbar_pspdf__backgroundColor, ContextCompat.getColor(context, R.color.pspdf__popup_toolbar_background_color));
        itemTint = a.getColor(R.styleable.pspdf__PopupToolbar_pspdf__itemTint, ContextCompat.getColor(context, R.color.pspdf__popup_toolbar_item_tint));
        // The disabled tint falls back to a color from the dark popup toolbar palette, while the
        // other two defaults use the plain popup toolbar colors.
        itemTintDisabled = a.getColor(R.styleable.pspdf__PopupToolbar_pspdf__itemTintDisabled, ContextCompat.getColor(context, R.color.pspdf__dark_popup_toolbar_item_tint_disabled));

        // Recycled only after all three reads, since the array may not be used once recycled.
        a.recycle();
    }
}
