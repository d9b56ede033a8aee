/*
 * Holds no state; its constructor accepts and ignores a nullable marker.
 */
package app.geofence

import kotlin.jvm.internal.DefaultConstructorMarker

class DefaultsMarker(marker: DefaultConstructorMarker?)
