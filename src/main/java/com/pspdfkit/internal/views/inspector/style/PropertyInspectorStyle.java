/*
 * Reads the property inspector's look once, from the context's styled attributes and resources,
 * into final fields exposed through getters. Attributes missing from the theme fall back to
 * resource dimensions and colors or to fixed color values. from builds a new instance on every
 * call with no caching, so a style reflects the context as it was when built.
 */
package com.pspdfkit.internal.views.inspector.style;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;

import com.pspdfkit.R;
import com.pspdfkit.internal.utilities.ThemeUtils;
import com.pspdfkit.internal.views.inspector.PropertyInspectorViewHelper;

public class PropertyInspectorStyle {
    private final int accentColor;
    private final int backgroundColor;
    private final int disabledTextColor;
    private final int errorColor;
    private final int horizontalPadding;
    private final int itemHeight;
    private final int previewHeight;
    private final boolean searchBarVisible;
    private final int textColor;
    private final float textSize;
    private final int verticalPadding;

    /**
     * Private, so instances are only built through from.
     */
    private PropertyInspectorStyle(Context context) {
        TypedArray propertyInspectorStyle = PropertyInspectorViewHelper.getPropertyInspectorStyle(context);
        // When the theme sets no itemHeight, the dimension resource is used instead; both are
        // returned as whole pixels for the current density.
        this.itemHeight = propertyInspectorStyle.getDimensionPixelSize(R.styleable.pspdf__PropertyInspector_pspdf__itemHeight, context.getResources().getDimensionPixelSize(R.dimen.pspdf__inspector_item_height));
        this.backgroundColor = propertyInspectorStyle.getColor(R.styleable.pspdf__PropertyInspector_pspdf__backgroundColor, -1);
        this.textColor = propertyInspectorStyle.getColor(R.styleable.pspdf__PropertyInspector_pspdf__textColor, -7829368);
        this.errorColor = propertyInspectorStyle.getColor(R.styleable.pspdf__PropertyInspector_pspdf__errorColor, ContextCompat.getColor(context, R.color.pspdf__color_error));
        // The disabled text color comes straight from a color resource, so the styled attributes
        // cannot override it.
        this.disabledTextColor = ContextCompat.getColor(context, R.color.pspdf__inspector_text_color_disabled);
        this.searchBarVisible = propertyInspectorStyle.getBoolean(R.styleable.pspdf__PropertyInspector_pspdf__searchVisible, false);
        // Recycled after the last attribute read; every value after this comes from the theme or
        // resources, since a recycled TypedArray must not be read again.
        propertyInspectorStyle.recycle();
        // Resolved through ThemeUtils from a theme attribute id together with a default color
        // resource.
        this.accentColor = ThemeUtils.getThemeColor(context, 2130968843, R.color.pspdf__color_dark);
        // Text size stays a float from getDimension, unlike the other dimensions, which are
        // rounded to whole pixels.
        this.textSize = context.getResources().getDimension(R.dimen.pspdf__inspector_text_size);
        this.previewHeight = context.getResources().getDimensionPixelSize(R.dimen.pspdf__inspector_preview_item_height);
        this.horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.pspdf__inspector_padding);
        this.verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.pspdf__inspector_vertical_padding);
    }

    public static PropertyInspectorStyle from(Context context) {
        return new PropertyInspectorStyle(context);
    }

    public int getAccentColor() {
        return this.accentColor;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public int getDisabledTextColor() {
        return this.disabledTextColor;
    }

    public int getErrorColor() {
        return this.errorColor;
    }

    public int getHorizontalPadding() {
        return this.horizontalPadding;
    }

    public int getItemHeight() {
        return this.itemHeight;
    }

    public int getPreviewHeight() {
        return this.previewHeight;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public int getVerticalPadding() {
        return this.verticalPadding;
    }

    public boolean isSearchBarVisible() {
        return this.searchBarVisible;
    }
}
