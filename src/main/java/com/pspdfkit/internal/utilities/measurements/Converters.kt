/*
 * Converts a length or area between Scale.UnitTo units by going through meters: the value is
 * multiplied by the source unit's factor to meters, then by the target unit's factor from meters,
 * and both factors are applied twice for areas.
 */
package com.pspdfkit.internal.utilities.measurements

import com.pspdfkit.annotations.measurements.Scale.UnitTo

object Converters {
    /**
     * Returns value unchanged when both units match, even for areas; a unit missing from either
     * map throws IllegalArgumentException.
     */
    fun convertUnit(from: UnitTo, to: UnitTo, value: Float, isArea: Boolean): Float {
        if (from == to) {
            return value
        }

        val fromFactor = toMeters[from] ?: throw IllegalArgumentException("Unrecognised unit $from")
        val toFactor = fromMeters[to] ?: throw IllegalArgumentException("Unrecognised unit $to")

        // Example: 2 FT to IN gives 2 × 0.3048 × 39.3701 ≈ 24; as an area, 1 FT² gives 0.3048² ×
        // 39.3701² ≈ 144 IN².
        var result = value * fromFactor

        // Areas are scaled by the square of each factor.
        if (isArea) {
            result *= fromFactor
        }

        result *= toFactor

        if (isArea) {
            result *= toFactor
        }

        return result
    }

    private const val MM_TO_M = .001f
    private const val CM_TO_M = .01f
    private const val KM_TO_M = 1_000f
    private const val IN_TO_M = 0.025400002f
    private const val FT_TO_M = 0.3048f
    private const val YD_TO_M = 0.9144027f
    private const val MI_TO_M = 1609.344f
    private const val IN_TO_MM = 25.4f
    private const val M_TO_MM = 1_000f
    private const val M_TO_CM = 100f
    private const val M_TO_KM = .001f
    private const val M_TO_IN = 39.3701f
    private const val M_TO_FT = 3.28084f
    private const val M_TO_YD = 1.09361f
    private const val M_TO_MI = 0.0006213712f

    /**
     * A new unit needs an entry both here and in fromMeters, otherwise convertUnit throws for it.
     */
    private val toMeters = mapOf(
        UnitTo.IN to IN_TO_M,
        UnitTo.FT to FT_TO_M,
        UnitTo.YD to YD_TO_M,
        UnitTo.MI to MI_TO_M,
        UnitTo.MM to MM_TO_M,
        UnitTo.CM to CM_TO_M,
        UnitTo.M to 1f,
        UnitTo.KM to KM_TO_M,
    )

    private val fromMeters = mapOf(
        UnitTo.IN to M_TO_IN,
        UnitTo.FT to M_TO_FT,
        UnitTo.YD to M_TO_YD,
        UnitTo.MI to M_TO_MI,
        UnitTo.MM to M_TO_MM,
        UnitTo.CM to M_TO_CM,
        UnitTo.M to 1f,
        UnitTo.KM to M_TO_KM,
    )
}
