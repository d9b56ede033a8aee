/*
 * Accepts a nullable marker argument and discards it, keeping no state.
 */
package app.timeclock

class ConstructorMarker(marker: kotlin.jvm.internal.DefaultConstructorMarker?)
