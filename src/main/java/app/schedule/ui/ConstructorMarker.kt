/*
 * Declares a class whose only constructor takes a nullable DefaultConstructorMarker and keeps no
 * field.
 */
package app.schedule.ui

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarker(
    marker: DefaultConstructorMarker?
)
