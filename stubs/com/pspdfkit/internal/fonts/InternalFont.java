// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.fonts.InternalFont (a font that the
// engine brings along; pickers show it as an image of its name rather than as text).
package com.pspdfkit.internal.fonts;

import android.graphics.Typeface;

import androidx.annotation.DrawableRes;

import com.pspdfkit.ui.fonts.Font;

public class InternalFont extends Font {
    @DrawableRes private final int fontDrawable;

    public InternalFont(String name, @DrawableRes int fontDrawable) {
        super(name, Typeface.DEFAULT);
        this.fontDrawable = fontDrawable;
    }

    /** The font the engine brings along under [name]; the stand-in engine brings none. */
    public static InternalFont getByName(String name) { return null; }

    /** The drawable that shows the font's name set in the font. */
    @DrawableRes
    public int getFontDrawable() { return fontDrawable; }
}
