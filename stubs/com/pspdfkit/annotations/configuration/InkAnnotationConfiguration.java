// Stand-in for the PSPDFKit SDK's com.pspdfkit.annotations.configuration.InkAnnotationConfiguration
// (default colour and thickness of the ink tool).
package com.pspdfkit.annotations.configuration;

import android.content.Context;

public final class InkAnnotationConfiguration implements AnnotationConfiguration {
    public final int defaultColor;
    public final float defaultThickness;

    private InkAnnotationConfiguration(int defaultColor, float defaultThickness) {
        this.defaultColor = defaultColor;
        this.defaultThickness = defaultThickness;
    }

    /**
     * The context is ignored here and the defaults are fixed; the SDK's builder reads them through
     * it.
     */
    public static Builder builder(Context context) { return new Builder(); }

    public static final class Builder {
        private int color = 0xFF2293FB;
        private float thickness = 5f;

        public Builder setDefaultColor(int color) { this.color = color; return this; }
        public Builder setDefaultThickness(float thickness) { this.thickness = thickness; return this; }
        public InkAnnotationConfiguration build() { return new InkAnnotationConfiguration(color, thickness); }
    }
}
