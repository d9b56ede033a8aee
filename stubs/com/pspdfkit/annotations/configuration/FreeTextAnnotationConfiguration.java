// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.configuration.FreeTextAnnotationConfiguration
// (defaults of the free text tool).
package com.pspdfkit.annotations.configuration;

import android.content.Context;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

public final class FreeTextAnnotationConfiguration implements AnnotationConfiguration, AnnotationTextResizingConfiguration {
    public final int defaultTextSize;
    public final int defaultColor;
    public final int defaultFillColor;
    public final BorderStylePreset defaultBorderStylePreset;

    private FreeTextAnnotationConfiguration(Builder b) {
        defaultTextSize = b.textSize;
        defaultColor = b.color;
        defaultFillColor = b.fillColor;
        defaultBorderStylePreset = b.borderStylePreset;
    }

    /**
     * The context is not used in this stub and the defaults below are fixed values; the SDK's
     * builder takes its defaults from resources through the context.
     */
    public static Builder builder(Context context) { return new Builder(); }

    /** Free text boxes grow with their text in both directions. */
    @Override public boolean isHorizontalResizingEnabled() { return true; }
    @Override public boolean isVerticalResizingEnabled() { return true; }

    public static final class Builder {
        private int textSize = 18;
        private int color = 0xFF000000;
        private int fillColor = 0;
        private BorderStylePreset borderStylePreset = BorderStylePreset.NONE;

        public Builder setDefaultTextSize(int textSize) { this.textSize = textSize; return this; }
        public Builder setDefaultColor(int color) { this.color = color; return this; }
        public Builder setDefaultFillColor(int fillColor) { this.fillColor = fillColor; return this; }
        public Builder setDefaultBorderStylePreset(BorderStylePreset preset) { this.borderStylePreset = preset; return this; }
        public FreeTextAnnotationConfiguration build() { return new FreeTextAnnotationConfiguration(this); }
    }
}
