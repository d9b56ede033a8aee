package com.pspdfkit.internal.ui.dialog.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.pspdfkit.R;
import com.pspdfkit.internal.utilities.ThemeUtils;

/**
 * Look of the PDF code's modal dialogs (title bar colours and height, corner radius), read from the
 * dialog's themed context.
 */
public class ModalDialogStyle implements DialogTitleView.DialogTitleViewStyle {
    private final int titleBackgroundColor;
    private final int titleTextColor;
    private final int titleHeight;
    private final float cornerRadius;

    public ModalDialogStyle(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The title bar takes the theme's primary colour, with the PDF blue where the theme has none.
        this.titleBackgroundColor = ThemeUtils.getThemeColor(context, android.R.attr.colorPrimary, R.color.pspdf__color);
        this.titleTextColor = ContextCompat.getColor(context, R.color.pspdf__color_white);
        this.titleHeight = Math.round(56 * density);
        this.cornerRadius = 4 * density;
    }

    @Override
    public int getTitleBackgroundColor() {
        return titleBackgroundColor;
    }

    @Override
    public int getTitleTextColor() {
        return titleTextColor;
    }

    @Override
    public int getTitleHeight() {
        return titleHeight;
    }

    @Override
    public float getCornerRadius() {
        return cornerRadius;
    }
}
