/*
 * Exposes the job_specific flag of CustomReport as a mutable property reference: get reads it from
 * the receiver and set writes it, and both cast the receiver to CustomReport, so any other
 * receiver fails with ClassCastException.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.CustomReport
import kotlin.jvm.internal.MutablePropertyReference1Impl

object CustomReportJobSpecificProperty : MutablePropertyReference1Impl(
    CustomReport::class.java, "job_specific", "getJob_specific()Z", 0
) {
    public override operator fun get(receiver: Any?): Any? = (receiver as CustomReport).job_specific
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as CustomReport).job_specific = value as Boolean
    }
}
