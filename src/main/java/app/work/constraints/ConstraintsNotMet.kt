package app.work.constraints

/**
 * The state when the constraints are not met, with the [reason] for it.
 */
data class ConstraintsNotMet(val reason: Int) : ConstraintsState()
