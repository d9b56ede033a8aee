// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapes.PolygonShape
// (a closed outline through points, filled with the fill colour).
package com.pspdfkit.internal.annotations.shapes;

import com.pspdfkit.ui.inspector.views.BorderStylePreset;

public class PolygonShape extends BaseLineShape {
    public PolygonShape() {
        this(0, 0, 1.0f, 1.0f, BorderStylePreset.SOLID);
    }

    public PolygonShape(int color, int fillColor, float strokeWidth, float alpha, BorderStylePreset borderStylePreset) {
        super(color, fillColor, strokeWidth, alpha, borderStylePreset);
    }

    @Override
    protected boolean isClosed() {
        return true;
    }
}
