/*
 * Chooses between two float values by the luminance of a color read through the composer and by a
 * theme flag; the three pick methods fix value pairs and delegate to selectFloat. Each method
 * brackets its work between composerImpl.W with its own fixed key and composerImpl.t(false), so
 * these calls stay paired.
 */
package app.ui.compose4;

public abstract class FloatSelector {
    public static final float pickMidFloat(o0.p_2 composer, int i) {
        o0.w_2 composerImpl = (o0.w_2) composer;
        composerImpl.W(1999054879);
        // For example, a first-value match yields 0.74, otherwise 0.6; pickLowFloat returns 0.38
        // in both cases.
        float result = selectFloat(0.74f, 0.6f, composerImpl);
        composerImpl.t(false);
        return result;
    }

    public static final float pickLowFloat(o0.p_2 composer) {
        o0.w_2 composerImpl = (o0.w_2) composer;
        composerImpl.W(621183615);
        float result = selectFloat(0.38f, 0.38f, composerImpl);
        composerImpl.t(false);
        return result;
    }

    public static final float pickHighFloat(o0.p_2 composer) {
        o0.w_2 composerImpl = (o0.w_2) composer;
        composerImpl.W(629162431);
        float result = selectFloat(1.0f, 0.87f, composerImpl);
        composerImpl.t(false);
        return result;
    }

    public static final float selectFloat(float highContrastValue, float lowContrastValue, o0.p_2 composer) {
        o0.w_2 composerImpl = (o0.w_2) composer;
        composerImpl.W(-1528360391);
        // Looks up l0.h1_2.a through the composer, unboxes it as a packed long color and computes
        // its luminance with H0.D_2.g.
        long color = ((H0.A_2) composerImpl.m(l0.h1_2.a)).unbox_impl();
        float luminance = H0.D_2.g(color);
        // The theme flag decides whether a bright or a dark current color picks the first value.
        boolean useHighContrast;
        // When k() on l0.N0_2.a is true, luminance 0.8 selects the first value; when false,
        // luminance 0.3 does. Exactly 0.5 selects the second value either way.
        if (((l0.L0_2) composerImpl.m(l0.N0_2.a)).k()) {
            useHighContrast = luminance > 0.5;
        } else {
            useHighContrast = luminance < 0.5;
        }
        float result;
        if (useHighContrast) {
            result = highContrastValue;
        } else {
            result = lowContrastValue;
        }
        composerImpl.t(false);
        return result;
    }
}
