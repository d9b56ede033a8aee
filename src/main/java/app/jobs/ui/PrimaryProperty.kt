/*
 * Reads and writes the Boolean is_primary of a CustomReport as a property reference; the Z in the
 * getter signature marks a Boolean. Set casts the value to Boolean, so null or a non-Boolean
 * throws.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.CustomReport
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object PrimaryProperty : MutablePropertyReference1Impl(
    CustomReport::class.java,
    "is_primary",
    "is_primary()Z",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as CustomReport).is_primary

    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as CustomReport).is_primary = value as Boolean
    }
}
