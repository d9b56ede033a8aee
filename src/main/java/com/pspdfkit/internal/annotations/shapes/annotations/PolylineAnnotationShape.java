/*
 * Pairs a PolylineShape with BasePolylineAnnotationShape. It only supplies constructors, so all
 * conversion and annotation logic comes from the base class, while the shape's styling (color,
 * alpha, width, border preset, dash arrays) is fixed when the shape is built.
 */
package com.pspdfkit.internal.annotations.shapes.annotations;

import androidx.core.util.Pair;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.pspdfkit.internal.annotations.shapes.PolylineShape;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

public class PolylineAnnotationShape extends BasePolylineAnnotationShape<PolylineShape> {

    public PolylineAnnotationShape() {
        super(new PolylineShape());
    }

    public PolylineAnnotationShape(@ColorInt int color, @ColorInt int fillColor, float alpha, float borderWidth, @Nullable BorderStylePreset borderStylePreset, @Nullable final Pair dashArrays) {
        super(new PolylineShape(color, fillColor, alpha, borderWidth, borderStylePreset, dashArrays));
    }

    public PolylineAnnotationShape(PolylineShape shape) {
        super(shape);
    }
}
