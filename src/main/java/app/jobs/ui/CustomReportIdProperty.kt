/*
 * Gives read and write access to custom_report_id of a CustomReportsJobType through a property
 * reference. Any other receiver type throws ClassCastException. Set narrows any Number with toInt,
 * so 7L stores 7.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.CustomReportsJobType
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CustomReportIdProperty : MutablePropertyReference1Impl(
    CustomReportsJobType::class.java,
    "custom_report_id",
    "getCustom_report_id()I",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as CustomReportsJobType).custom_report_id

    override fun set(
        receiver: Any?,
        value: Any?,
    ) {
        (receiver as CustomReportsJobType).custom_report_id = (value as Number).toInt()
    }
}
