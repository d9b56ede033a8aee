/*
 * Turns a measured value into display text in the primary unit and precision of
 * MeasurementProperties, followed by a converted secondary value in parentheses when one is set.
 * Decimal precisions go through shared half-up DecimalFormat instances, which drop trailing zeros,
 * so 1.50 at TWO_DP shows as "1.5". Inch-fraction precisions go through formatFraction, which
 * splits feet and yards into yards, feet and inches and appends a truncated, reduced fraction.
 * Secondary values are first converted with Converters.convertUnit, as squared units in AREA mode.
 */
package com.pspdfkit.internal.utilities.measurements

import android.annotation.SuppressLint
import com.pspdfkit.annotations.measurements.MeasurementMode
import com.pspdfkit.annotations.measurements.MeasurementMode.AREA
import com.pspdfkit.annotations.measurements.MeasurementPrecision.EIGHTHS_INCH
import com.pspdfkit.annotations.measurements.MeasurementPrecision.FOUR_DP
import com.pspdfkit.annotations.measurements.MeasurementPrecision.HALVES_INCH
import com.pspdfkit.annotations.measurements.MeasurementPrecision.ONE_DP
import com.pspdfkit.annotations.measurements.MeasurementPrecision.QUARTERS_INCH
import com.pspdfkit.annotations.measurements.MeasurementPrecision.SIXTEENTHS_INCH
import com.pspdfkit.annotations.measurements.MeasurementPrecision.THREE_DP
import com.pspdfkit.annotations.measurements.MeasurementPrecision.TWO_DP
import com.pspdfkit.annotations.measurements.MeasurementPrecision.WHOLE
import com.pspdfkit.annotations.measurements.MeasurementPrecision.WHOLE_INCH
import com.pspdfkit.annotations.measurements.Scale.UnitTo
import com.pspdfkit.annotations.measurements.Scale.UnitTo.FT
import com.pspdfkit.annotations.measurements.Scale.UnitTo.IN
import com.pspdfkit.annotations.measurements.Scale.UnitTo.YD
import java.math.BigInteger
import java.math.RoundingMode
import java.text.DecimalFormat

internal class Formatter {
    companion object {
        // Using a single instance for rounding and other number formatting assumes single-threaded use.
        @SuppressLint("ConstantLocale")
        val whole = DecimalFormat("#").apply { roundingMode = RoundingMode.HALF_UP }
        @SuppressLint("ConstantLocale")
        val oneDp = DecimalFormat("#.#").apply { roundingMode = RoundingMode.HALF_UP }
        @SuppressLint("ConstantLocale")
        val twoDp = DecimalFormat("#.##").apply { roundingMode = RoundingMode.HALF_UP }
        @SuppressLint("ConstantLocale")
        val threeDp = DecimalFormat("#.###").apply { roundingMode = RoundingMode.HALF_UP }
        @SuppressLint("ConstantLocale")
        val fourDp = DecimalFormat("#.####").apply { roundingMode = RoundingMode.HALF_UP }

        /**
         * Formats a measurement for display text, followed by the secondary unit value in parentheses if one is set.
         */
        fun format(properties: MeasurementProperties, value: Float): String {
            // The primary part uses properties.precision and scale.unitTo; the secondary part uses
            // secondaryUnit's precision and unit.
            val primaryText = format(properties, value, false)

            return if (properties.secondaryUnit != null) {
                "$primaryText (${format(properties, getSecondaryValue(properties, value), true)})"
            } else {
                primaryText
            }
        }

        private fun getSecondaryValue(properties: MeasurementProperties, value: Float): Float {
            // The !! relies on the caller checking secondaryUnit first, as the public format does.
            // AREA mode squares the factors, so 1 FT² with an IN secondary becomes about 144.
            return Converters.convertUnit(
                from = properties.scale.unitTo,
                to = properties.secondaryUnit!!.unit,
                value = value,
                isArea = properties.mode == MeasurementMode.AREA,
            )
        }

        /**
         * This when is an expression with no else, so it must cover every MeasurementPrecision
         * value, and a new value needs a branch here. A secondary value falls back to TWO_DP when
         * secondaryUnit is null.
         */
        private fun format(properties: MeasurementProperties, value: Float, isSecondary: Boolean) =
            when (if (isSecondary) properties.secondaryUnit?.precision ?: TWO_DP else properties.precision) {
                WHOLE -> whole.format(value) + getUnit(properties, isSecondary)
                ONE_DP -> oneDp.format(value) + getUnit(properties, isSecondary)
                TWO_DP -> twoDp.format(value) + getUnit(properties, isSecondary)
                THREE_DP -> threeDp.format(value) + getUnit(properties, isSecondary)
                FOUR_DP -> fourDp.format(value) + getUnit(properties, isSecondary)
                // The denominator is the number of fractional steps per whole unit: 1 yields no
                // fraction, and 16 yields sixteenths.
                WHOLE_INCH -> getFraction(properties, value, 1, isSecondary)
                HALVES_INCH -> getFraction(properties, value, 2, isSecondary)
                QUARTERS_INCH -> getFraction(properties, value, 4, isSecondary)
                EIGHTHS_INCH -> getFraction(properties, value, 8, isSecondary)
                SIXTEENTHS_INCH -> getFraction(properties, value, 16, isSecondary)
            }

        /**
         * With no secondaryUnit, the secondary text falls back to the IN unit, the same fallback
         * that getFraction uses.
         */
        private fun getUnit(properties: MeasurementProperties, isSecondary: Boolean) =
            getUnitString(properties.mode, if (isSecondary) properties.secondaryUnit?.unit ?: IN else properties.scale.unitTo)

        /**
         * Formats a measurement for text as a fraction, whole part and then fractional part.
         */
        private fun getFraction(
            properties: MeasurementProperties,
            value: Float,
            denominator: Int,
            isSecondary: Boolean,
        ): String {
            val unit = if (isSecondary) properties.secondaryUnit?.unit ?: IN else properties.scale.unitTo
            return formatFraction(properties.mode, unit, value, denominator)
        }

        /**
         * Formats a measurement for text as a fraction, whole part and then fractional part.
         * Feet and yards are split into yards, feet and inches.
         */
        private fun formatFraction(mode: MeasurementMode, unit: UnitTo, value: Float, denominator: Int): String {
            // Area should be formatted straight up in 2dp.
            if (mode == AREA) {
                // In AREA mode the fraction denominator is ignored, and the value is shown at two
                // decimals with the unit text.
                return "${twoDp.format(value)}${getUnitString(mode, unit)}"
            }

            var feet = 0
            var yard = 0
            // The fractional part and the whole part come from % 1 and toInt. Example: 2.3 FT
            // gives a fraction of about .3 and integer 2.
            var fraction = value % 1
            var integer = value.toInt()

            if (unit == FT) {
                // For FT the whole part becomes feet and the fraction becomes inches. 2.3 FT gives
                // feet 2, integer 3 and fraction about .6, which renders as 2'-3½" at eighths.
                fraction *= 12
                feet = integer
                integer = fraction.toInt()
                fraction %= 1
            } else if (unit == YD) {
                // For YD the fraction becomes feet first and then inches. 1.5 YD gives yard 1,
                // feet 1 (from .5 × 3 = 1.5) and integer 6 inches.
                fraction *= 3
                feet = fraction.toInt()
                fraction %= 1
                fraction *= 12
                yard = integer
                integer = fraction.toInt()
                fraction %= 1
            }

            // A zero whole part is dropped, so 0.5 IN at halves renders as ½" rather than 0½".
            var measurementString = if (integer != 0) "$integer" else ""
            val fractionString = getFractionString(fraction, denominator)

            if (measurementString.isEmpty()) {
                measurementString = ""
            }
            if (fractionString.isNotEmpty()) {
                measurementString += fractionString
            }

            val feetString = if (yard != 0) "$yard\u2009yd\u2009" else ""
            // A hyphen is added only when inches follow, so the output is either 2'-3" or 2'.
            val inchString = if (feet != 0) {
                if (measurementString.isNotEmpty()) "$feet'-" else "$feet'"
            } else {
                ""
            }
            var result = ""
            // The inch mark is added only when there is an inch part, so 0 IN yields an empty
            // string.
            if (measurementString.isNotEmpty()) {
                result = measurementString + "\""
            }

            // Any other unit discards the inch-marked result: the whole part and the fraction are
            // joined to the unit text, so 2.5 CM at halves gives 2½ and the unit.
            when (unit) {
                FT -> result = inchString + result
                YD -> result = feetString + inchString + result
                IN -> {}
                else -> result = measurementString + getUnitString(mode, unit)
            }

            return result
        }

        /**
         * Returns the fractional part of [value] in steps of 1/[denominator], truncated and reduced,
         * or an empty string if it is zero or a whole.
         */
        private fun getFractionString(value: Float, denominator: Int): String {
            // The step count is truncated, not rounded: 0.99 at sixteenths gives 15, and 0.05 at
            // eighths gives 0.
            val fraction = (value % 1 * denominator).toInt()
            var fractionString = ""

            // Negative fractional parts fail this check and produce no fraction text.
            if (value % 1 > 0) {
                // Example: 12/16 has gcd 4 and reduces to 3/4. When fraction is 0, gcd equals the
                // denominator, and the final check below discards the result.
                val gcd = BigInteger
                    .valueOf(fraction.toLong())
                    .gcd(BigInteger.valueOf(denominator.toLong()))
                    .toInt()
                val reducedDenominator: Int
                val reducedFraction: Int

                if (gcd > 1) {
                    reducedDenominator = denominator / gcd
                    reducedFraction = fraction / gcd
                } else {
                    reducedDenominator = denominator
                    reducedFraction = fraction
                }

                fractionString = if (reducedFraction != reducedDenominator) {
                    formatFraction("$reducedFraction/$reducedDenominator")
                } else {
                    ""
                }
            }

            // Discards the reduced result when the truncated step count is zero, for example 0.05
            // at eighths.
            return if (fraction != 0) fractionString else ""
        }

        /**
         * Converts a fraction text representation e.g. "1/4" to a single Unicode character '¼' instead.
         * If there is no conversion available then return a (prefixed) version of the input.
         */
        private fun formatFraction(fraction: String): String {
            val result = fractionToFormatted[fraction] ?: fraction
            return if (result == fraction) "\u2009$fraction" else result
        }

        /**
         * Keys are reduced "n/d" strings from getFractionString; only these seven halves, quarters
         * and eighths map to single-character glyphs, and all other fractions fall back to plain
         * text.
         */
        val fractionToFormatted = mapOf<String, String>(
            "1/2" to "\u00BD",
            "1/4" to "\u00BC",
            "3/4" to "\u00BE",
            "1/8" to "\u215B",
            "3/8" to "\u215C",
            "5/8" to "\u215D",
            "7/8" to "\u215E",
        )
    }
}
