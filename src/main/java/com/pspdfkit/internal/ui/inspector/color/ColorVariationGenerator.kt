package com.pspdfkit.internal.ui.inspector.color

import androidx.core.graphics.ColorUtils

/**
 * Generates color variations using the HSL color space.
 *
 * Lightness variations:
 * - Start at `MIN_LIGHTNESS`, rise to the chosen color's lightness over the first half of the row and then up to `MAX_LIGHTNESS`.
 *
 * Hue variations:
 * - Cover `HUE_RANGE` degrees centered on the chosen color's hue, i.e. `[chosenColor.hue - 80, chosenColor.hue + 80)`.
 *
 * Exceptions:
 * - If the color is grayscale (that is, `chosenColor.saturation == 0`), instead, will generate a range of gray tones from black to white.
 * - If `chosenColor.lightness` is not strictly between `MIN_LIGHTNESS` and `MAX_LIGHTNESS`, `MID_LIGHTNESS` is used in its place.
 */
internal class ColorVariationGenerator {
    companion object {
        private const val MIN_LIGHTNESS = 0.1f
        private const val MID_LIGHTNESS = 0.5f
        private const val MAX_LIGHTNESS = 0.9f
        private const val MAX_LIGHTNESS_GRAY = 1f
        private const val HUE_RANGE = 160f
    }

    fun generateVariations(sourceColor: Int, itemsPerRowToGenerate: Int): List<Int> {
        val hsl = FloatArray(3)
        // hsl holds hue in degrees, then saturation and lightness.
        ColorUtils.colorToHSL(sourceColor, hsl)

        // Handle grayscale colors
        if (hsl[1] == 0f) {
            // This returns only one row, not the two rows returned for colored input.
            return generateGrayscalePattern(itemsPerRowToGenerate)
        }

        val colors = mutableListOf<Int>()

        // Lightness at or beyond either bound is replaced by MID_LIGHTNESS.
        val midLightness = if (hsl[2] > MIN_LIGHTNESS && hsl[2] < MAX_LIGHTNESS) hsl[2] else MID_LIGHTNESS
        var lightness = MIN_LIGHTNESS
        val halfItems = itemsPerRowToGenerate / 2
        // For 8 items at lightness 0.5, halfItems is 4 and the steps are 0.1 and 0.4/3. The row is
        // 0.1, 0.2, 0.3, 0.4, 0.5, then about 0.63, 0.77 and 0.9, ending at MAX_LIGHTNESS.
        val lightnessStep = (midLightness - MIN_LIGHTNESS) / halfItems
        val positiveStep = (MAX_LIGHTNESS - midLightness) / (itemsPerRowToGenerate - halfItems - 1)

        // Generate lightness variations
        for (i in 0 until itemsPerRowToGenerate) {
            val newHsl = hsl.copyOf()
            newHsl[2] = lightness
            colors.add(ColorUtils.HSLToColor(newHsl))
            if (i < itemsPerRowToGenerate / 2) {
                lightness += lightnessStep
            } else {
                lightness += positiveStep
            }
        }

        // For 8 items the step is 20 degrees, giving hues from hue-80 to hue+60.
        val hueStep = HUE_RANGE / (itemsPerRowToGenerate)
        var hue = hsl[0] - HUE_RANGE / 2f

        // Generate hue variations
        for (i in 0 until itemsPerRowToGenerate) {
            val newHsl = hsl.copyOf()
            // Adding 360 first keeps negative hues positive, because % keeps the dividend's sign.
            // For example, hue 30 starts at -50 and becomes 310.
            newHsl[0] = (hue + 360f) % 360f
            colors.add(ColorUtils.HSLToColor(newHsl))
            hue += hueStep
        }

        // This returns two rows: lightness variations first, then hue variations.
        return colors
    }

    private fun generateGrayscalePattern(itemsPerRowToGenerate: Int): List<Int> {
        val colors = mutableListOf<Int>()

        // For 5 items the lightness goes 0, 0.25, 0.5, 0.75, 1 (approximately, since the float
        // sums accumulate).
        val increment = 1f / (itemsPerRowToGenerate - 1)
        var lightness = 0f

        for (i in 0 until itemsPerRowToGenerate) {
            colors.add(ColorUtils.HSLToColor(floatArrayOf(0f, 0f, lightness)))
            lightness += increment
        }

        return colors
    }
}
