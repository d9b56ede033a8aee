// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.fonts.Font (a font by name, with its typeface).
package com.pspdfkit.ui.fonts;

import android.graphics.Typeface;

public class Font {
    private final String name;
    private final Typeface defaultFontTypeface;

    public Font(String name) { this(name, Typeface.DEFAULT); }

    public Font(String name, Typeface defaultFontTypeface) {
        this.name = name;
        this.defaultFontTypeface = defaultFontTypeface;
    }

    public String getName() { return name; }
    public Typeface getDefaultFontTypeface() { return defaultFontTypeface; }
    public Typeface getDefaultTypeface() { return defaultFontTypeface; }

    @Override public boolean equals(Object o) { return o instanceof Font && ((Font) o).name.equals(name); }
    @Override public int hashCode() { return name.hashCode(); }
}
