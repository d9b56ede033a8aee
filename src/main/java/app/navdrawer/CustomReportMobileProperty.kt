/*
 * Exposes CustomReport.mobile as a mutable property reference, with INSTANCE as the shared
 * reference built with the JVM getter descriptor getMobile()Z.
 */
package app.navdrawer

import com.alritor.crewtracksandroid.models.CustomReport
import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Property reference for CustomReport.mobile */
class CustomReportMobileProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as CustomReport).mobile

    /**
     * The receiver must be a CustomReport and the value a non-null Boolean, or the casts throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CustomReport).mobile = value as Boolean
    }

    companion object {
        @JvmField
        val INSTANCE = CustomReportMobileProperty(CustomReport::class.java, "mobile", "getMobile()Z", 0)
    }
}
