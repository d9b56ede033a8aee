// Stand-in for the PSPDFKit SDK's com.pspdfkit.contentediting.ContentEditingFillColorConfiguration
// (the text colours that content editing offers: the palette, the default colour, and whether a
// custom colour may be picked).
package com.pspdfkit.contentediting;

import java.util.ArrayList;
import java.util.List;

public class ContentEditingFillColorConfiguration {
    private final List<Integer> availableFillColors;
    private final int defaultFillColor;
    private final boolean customColorPickerEnabled;

    public ContentEditingFillColorConfiguration(List<Integer> availableFillColors, int defaultFillColor, boolean customColorPickerEnabled) {
        this.availableFillColors = new ArrayList<>(availableFillColors);
        this.defaultFillColor = defaultFillColor;
        this.customColorPickerEnabled = customColorPickerEnabled;
    }

    public List<Integer> getAvailableFillColors() { return availableFillColors; }

    public int getDefaultFillColor() { return defaultFillColor; }

    public boolean customColorPickerEnabled() { return customColorPickerEnabled; }
}
