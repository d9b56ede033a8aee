/*
 * Computes one shared default set of viewing parameters once, in the static initializer, from the
 * white point, background luminance and matrix in CamConstants, and stores them in public final
 * fields. The steps run in dependency order: matrix times white point, the clamped degree of
 * adaptation, per-channel discounts, luminance adaptation, background-ratio terms, and finally the
 * adapted white responses combined into an achromatic white value.
 */
package app.color;

import mathutil.FloatOps;

/**
 * A set of viewing conditions under which appearances are being observed.
 */
public final class ViewingConditions {

    public static final ViewingConditions DEFAULT;

    static {
        float[] white = CamConstants.whitePoint;
        // Scales the background luminance into the adapting luminance; every luminance-dependent
        // term below reads this one value.
        float adaptingLuminance = (float) (CamConstants.backgroundLuminance() * 63.66197723675813 / 100.0);
        float[][] matrix = CamConstants.xyzToCamRgb;
        // white point converted into the cone response space, one row at a time
        float whiteX = white[0];
        float[] row0 = matrix[0];
        // Each channel sum is one matrix row dotted with the white point, so a row of (1, 0, 0)
        // would return the white's first component unchanged.
        float red0 = row0[0] * whiteX;
        float whiteY = white[1];
        float red1 = row0[1] * whiteY + red0;
        float whiteZ = white[2];
        float redWhite = row0[2] * whiteZ + red1;
        float[] row1 = matrix[1];
        float green0 = row1[0] * whiteX;
        float green1 = row1[1] * whiteY + green0;
        float greenWhite = row1[2] * whiteZ + green1;
        float[] row2 = matrix[2];
        float blue0 = whiteX * row2[0];
        float blue1 = whiteY * row2[1] + blue0;
        float blueWhite = whiteZ * row2[2] + blue1;
        // The condition compares two constants, so surround is always 0.69.
        float surround = 1.0F >= 0.9 ? 0.69F : 0.655F;
        // degree of adaptation, clamped to [0, 1]
        float degree = FloatOps.scaleComplement((float) Math.exp((-adaptingLuminance - 42.0F) / 92.0F), 0.2777778F, 1.0F, 1.0F);
        double degreeValue = degree;
        // Out-of-range degrees are pinned, so a computed 1.2 becomes 1.0 and -0.1 becomes 0.0.
        // This keeps each discount below between 1 and 100 over that channel's white.
        if (degreeValue > 1.0) {
            degree = 1.0F;
        } else if (degreeValue < 0.0) {
            degree = 0.0F;
        }
        // Blends full normalisation with none by degree: with degree 1 and a channel white of 95
        // the factor is 100/95 ≈ 1.053, and with degree 0 it is exactly 1.
        float redDiscount = 100.0F / redWhite * degree + 1.0F - degree;
        float greenDiscount = 100.0F / greenWhite * degree + 1.0F - degree;
        float blueDiscount = 100.0F / blueWhite * degree + 1.0F - degree;
        float[] discounts = {redDiscount, greenDiscount, blueDiscount};
        // With zero adapting luminance, k is 1, its fourth power is 1 and the complement is 0, so
        // luminanceAdaptation comes out 0.
        float k = 1.0F / (5.0F * adaptingLuminance + 1.0F);
        float k4 = k * k * k * k;
        float k4Complement = 1.0F - k4;
        float luminanceAdaptation = 0.1F * k4Complement * k4Complement * (float) Math.cbrt(adaptingLuminance * 5.0) + k4 * adaptingLuminance;
        float ratio = CamConstants.backgroundLuminance() / white[1];
        double ratioValue = ratio;
        // A ratio of 0.25 gives an exponent of 0.5 + 1.48 = 1.98, and a ratio of 1 gives an
        // induction of 0.725.
        float exponent = (float) Math.sqrt(ratioValue) + 1.48F;
        float induction = 0.725F / (float) Math.pow(ratioValue, 0.2);
        float[] adapted = {(float) Math.pow(discounts[0] * luminanceAdaptation * redWhite / 100.0, 0.42),
                (float) Math.pow(discounts[1] * luminanceAdaptation * greenWhite / 100.0, 0.42),
                (float) Math.pow(discounts[2] * luminanceAdaptation * blueWhite / 100.0, 0.42)};
        float redAdapted = adapted[0];
        float greenAdapted = adapted[1];
        float blueAdapted = adapted[2];
        // Each adapted value x maps to 400x / (x + 27.13), which rises toward 400; for example, x
        // = 27.13 gives 200.
        float[] responses = {redAdapted * 400.0F / (redAdapted + 27.13F), greenAdapted * 400.0F / (greenAdapted + 27.13F),
                400.0F * blueAdapted / (blueAdapted + 27.13F)};
        float achromaticPartial = responses[0] * 2.0F + responses[1];
        float achromaticWhite = FloatOps.scaledSum(responses[2], 0.05F, achromaticPartial, induction);
        // Arguments are placed by position. ratio fills backgroundRatio, achromaticWhite fills
        // brightnessInduction, induction fills both backgroundInduction and impact, surround fills
        // chromaticInduction, the discounts array fills whitePoint, and exponent fills
        // baseExponential.
        DEFAULT = new ViewingConditions(ratio, achromaticWhite, induction, induction, surround, 1.0F, discounts,
                luminanceAdaptation, (float) Math.pow(luminanceAdaptation, 0.25), exponent);
    }

    public final float backgroundRatio;
    public final float brightnessInduction;
    public final float backgroundInduction;
    public final float chromaticInduction;
    public final float lightingFactor;
    public final float[] whitePoint;
    public final float adaptationFactor;
    public final float adaptationFactorRoot;
    public final float baseExponential;
    public final float impact;

    public ViewingConditions(
            float baseExponential,
            float backgroundRatio,
            float brightnessInduction,
            float backgroundInduction,
            float chromaticInduction,
            float lightingFactor,
            float[] whitePoint,
            float adaptationFactor,
            float adaptationFactorRoot,
            float output2) {
        // Fields are filled by argument position. The first four arguments go to backgroundRatio,
        // brightnessInduction, backgroundInduction and impact, and the last goes to
        // baseExponential, so callers must follow this order rather than the parameter names. The
        // array is kept by reference, not copied.
        this.backgroundRatio = baseExponential;
        this.brightnessInduction = backgroundRatio;
        this.backgroundInduction = brightnessInduction;
        this.impact = backgroundInduction;
        this.chromaticInduction = chromaticInduction;
        this.lightingFactor = lightingFactor;
        this.whitePoint = whitePoint;
        this.adaptationFactor = adaptationFactor;
        this.adaptationFactorRoot = adaptationFactorRoot;
        this.baseExponential = output2;


    }

}
