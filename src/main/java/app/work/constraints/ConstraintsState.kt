package app.work.constraints

/**
 * The current constraints state.
 */
sealed class ConstraintsState
