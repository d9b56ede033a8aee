package velocity

/**
 * A single sample of one axis: the [dataPoint] recorded at [time] in milliseconds.
 * Samples are reused by updating both values in place.
 */
data class DataPointAtTime(
    var time: Long,
    var dataPoint: Float
)
