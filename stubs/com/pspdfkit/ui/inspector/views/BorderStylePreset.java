// Stand-in for the PSPDFKit SDK's com.pspdfkit.ui.inspector.views.BorderStylePreset (a border style:
// none, solid, dashed or cloudy, with its effect and dash pattern).
package com.pspdfkit.ui.inspector.views;

import com.pspdfkit.annotations.BorderEffect;
import com.pspdfkit.annotations.BorderStyle;
import java.util.Arrays;
import java.util.List;

public final class BorderStylePreset {
    public static final BorderStylePreset NONE = new BorderStylePreset(BorderStyle.NONE, BorderEffect.NO_EFFECT, 0f, null);
    public static final BorderStylePreset SOLID = new BorderStylePreset(BorderStyle.SOLID, BorderEffect.NO_EFFECT, 0f, null);
    public static final BorderStylePreset DASHED_1_1 = new BorderStylePreset(BorderStyle.DASHED, BorderEffect.NO_EFFECT, 0f, Arrays.asList(1, 1));
    public static final BorderStylePreset DASHED_3_3 = new BorderStylePreset(BorderStyle.DASHED, BorderEffect.NO_EFFECT, 0f, Arrays.asList(3, 3));

    private final BorderStyle style;
    private final BorderEffect effect;
    private final float effectIntensity;
    private final List<Integer> dashArray;

    /** A preset of the style alone: no border effect, no dashes. */
    public BorderStylePreset(BorderStyle style) {
        this(style, BorderEffect.NO_EFFECT, 0f, null);
    }

    public BorderStylePreset(BorderStyle style, BorderEffect effect, float effectIntensity, List<Integer> dashArray) {
        this.style = style;
        this.effect = effect;
        this.effectIntensity = effectIntensity;
        this.dashArray = dashArray;
    }

    public BorderStyle getBorderStyle() { return style; }
    /** Whether the preset draws a border at all. */
    public boolean hasBorder() { return style != BorderStyle.NONE; }
    public BorderEffect getBorderEffect() { return effect; }
    public float getBorderEffectIntensity() { return effectIntensity; }
    public List<Integer> getDashArray() { return dashArray; }
}
