/*
 * Holds no state; its constructor takes a nullable marker and discards it.
 */
package app.production.support

import kotlin.jvm.internal.DefaultConstructorMarker

class ConstructorMarker(marker: DefaultConstructorMarker?)
