// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.shapes.BorderShape
// (a shape with a border style: solid, dashed, or a cloudy border effect of some intensity).
package com.pspdfkit.internal.annotations.shapes;

import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import com.pspdfkit.internal.utilities.TransformationUtils;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;

import java.util.List;

public abstract class BorderShape extends BaseShape {
    private BorderStyle borderStyle = BorderStyle.SOLID;
    private BorderEffect borderEffect = BorderEffect.NO_EFFECT;
    private float borderEffectIntensity = 0.0f;
    private List<Integer> dashArray;
    /** The cloudy border's intensity in unscaled view units. */
    protected float unscaledBorderEffectIntensity = 0.0f;

    protected BorderShape(int color, int fillColor, float strokeWidth, float alpha, BorderStylePreset borderStylePreset) {
        super(color, fillColor, strokeWidth, alpha);
        if (borderStylePreset != null) {
            borderStyle = borderStylePreset.getBorderStyle();
            borderEffect = borderStylePreset.getBorderEffect();
            borderEffectIntensity = borderStylePreset.getBorderEffectIntensity();
            dashArray = borderStylePreset.getDashArray();
        }
        unscaledBorderEffectIntensity = borderEffectIntensity;
    }

    @Override
    protected void onScaleOrMatrixChanged() {
        super.onScaleOrMatrixChanged();
        if (currentPageScale > 0.0f) {
            unscaledBorderEffectIntensity = TransformationUtils.getUnscaledViewSizeFromPdfPoints(borderEffectIntensity, pdfPointsToPageViewTransformation, currentPageScale);
        }
    }

    public BorderStyle getBorderStyle() {
        return borderStyle;
    }

    public void setBorderStyle(BorderStyle borderStyle) {
        this.borderStyle = borderStyle;
    }

    public BorderEffect getBorderEffect() {
        return borderEffect;
    }

    public void setBorderEffect(BorderEffect borderEffect) {
        this.borderEffect = borderEffect;
    }

    public float getBorderEffectIntensity() {
        return borderEffectIntensity;
    }

    public void setBorderEffectIntensity(float borderEffectIntensity) {
        this.borderEffectIntensity = borderEffectIntensity;
        onScaleOrMatrixChanged();
    }

    public List<Integer> getDashArray() {
        return dashArray;
    }

    public void setDashArray(List<Integer> dashArray) {
        this.dashArray = dashArray;
    }

    public boolean hasCloudyBorderEffect() {
        return borderEffect == BorderEffect.CLOUDY && borderEffectIntensity > 0.0f;
    }

    public boolean hasBorder() {
        return borderStyle != BorderStyle.NONE && getStrokeWidth() > 0.0f;
    }
}
