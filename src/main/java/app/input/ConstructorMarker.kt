/*
 * Empty class whose only constructor takes a nullable DefaultConstructorMarker.
 */
package app.input

import kotlin.jvm.internal.DefaultConstructorMarker

class SafeArea(marker: DefaultConstructorMarker?)
