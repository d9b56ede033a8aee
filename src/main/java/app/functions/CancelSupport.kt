package app.functions

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Holder of the annotations of the Cancel property.
 */
class CancelSupport(marker: DefaultConstructorMarker?) {
    companion object {
        /**
         * Static empty method that exists only to carry the property's annotations.
         */
        @JvmStatic
        fun `getCancel$annotations`() {}
    }
}
