package app.vitals

/**
 * Basic vital stats information containing min, max, average, and number of samples.
 *
 * @property minValue The minimum value recorded.
 * @property maxValue The maximum value recorded.
 * @property meanValue The average (mean) value of all samples.
 * @property sampleCount The number of samples included in the calculations.
 */
public data class VitalInfo(
    val sampleCount: Int,
    val minValue: Double,
    val maxValue: Double,
    val meanValue: Double
) {
    public companion object {
        /**
         * Min and max start inverted, so any real sample lies below min and above max. Mean stays
         * 0.0 while there are no samples.
         */
        internal val EMPTY = VitalInfo(
            sampleCount = 0,
            minValue = Double.MAX_VALUE,
            maxValue = -Double.MAX_VALUE,
            meanValue = 0.0
        )
    }
}
