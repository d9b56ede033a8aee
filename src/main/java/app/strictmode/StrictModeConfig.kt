package app.strictmode

/**
 * Holds a set of flags and the violations that are allowed; [DEFAULT] has neither.
 */
class StrictModeConfig(
    private val flags: Set<Any>,
    allowedViolations: Map<Any, Any>,
) {
    private val violations: MutableMap<Any, Any> = LinkedHashMap(allowedViolations)

    companion object {
        // @JvmField exposes DEFAULT to Java as a static field.
        @JvmField
        val DEFAULT: StrictModeConfig = StrictModeConfig(emptySet(), emptyMap())
    }
}
