// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.fonts.Font (a font by name, with its typeface).
package com.pspdfkit.ui.fonts;

import android.graphics.Typeface;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Font {
    private final String name;
    private final Typeface defaultFontTypeface;

    private final List<File> fontFiles;

    public Font(String name) { this(name, Typeface.DEFAULT); }

    /** A font of the given family, read from its files (the regular face, or the first, is the default). */
    public Font(String name, List<File> fontFiles) {
        this.name = name;
        this.fontFiles = new ArrayList<>(fontFiles);
        File regular = null;
        for (File f : fontFiles) if (f.getName().contains("Regular")) regular = f;
        if (regular == null && !fontFiles.isEmpty()) regular = fontFiles.get(0);
        Typeface typeface = Typeface.DEFAULT;
        try {
            if (regular != null) typeface = Typeface.createFromFile(regular);
        } catch (RuntimeException e) {
            typeface = Typeface.DEFAULT;
        }
        this.defaultFontTypeface = typeface;
    }

    /** The files of this font family (empty for a font made from a typeface). */
    public List<File> getFontFiles() { return Collections.unmodifiableList(fontFiles); }

    public Font(String name, Typeface defaultFontTypeface) {
        this.name = name;
        this.defaultFontTypeface = defaultFontTypeface;
        this.fontFiles = new ArrayList<>();
    }

    public String getName() { return name; }
    public Typeface getDefaultFontTypeface() { return defaultFontTypeface; }
    public Typeface getDefaultTypeface() { return defaultFontTypeface; }

    @Override public boolean equals(Object o) { return o instanceof Font && ((Font) o).name.equals(name); }
    @Override public int hashCode() { return name.hashCode(); }
}
