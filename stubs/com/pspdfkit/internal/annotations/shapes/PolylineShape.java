// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapes.PolylineShape
// (an open line through points, with a line end at each end).
package com.pspdfkit.internal.annotations.shapes;

import androidx.core.util.Pair;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

public class PolylineShape extends BaseLineShape {
    private Pair<LineEndType, LineEndType> lineEnds = new Pair<>(LineEndType.NONE, LineEndType.NONE);

    public PolylineShape() {
        this(0, 0, 1.0f, 1.0f, BorderStylePreset.SOLID, null);
    }

    public PolylineShape(int color, int fillColor, float strokeWidth, float alpha, BorderStylePreset borderStylePreset, Pair lineEnds) {
        super(color, fillColor, strokeWidth, alpha, borderStylePreset);
        if (lineEnds != null) {
            setLineEnds(lineEnds);
        }
    }

    public Pair<LineEndType, LineEndType> getLineEnds() {
        return lineEnds;
    }

    @SuppressWarnings("unchecked")
    public void setLineEnds(Pair lineEnds) {
        this.lineEnds = (Pair<LineEndType, LineEndType>) lineEnds;
    }
}
