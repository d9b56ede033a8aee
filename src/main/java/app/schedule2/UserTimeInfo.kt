/*
 * Holds two optional second counts, both null unless given.
 */
package app.schedule2

data class UserTimeInfo(
    val timelogSeconds: Int? = null,
    val phasesUserTotalSeconds: Int? = null,
)
