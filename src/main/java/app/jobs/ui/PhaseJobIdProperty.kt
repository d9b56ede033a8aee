/*
 * Property reference for Phase.job_id; set truncates any Number to Int, and a receiver that is not
 * a Phase throws ClassCastException.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Phase
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PhaseJobIdProperty : MutablePropertyReference1Impl(Phase::class.java, "job_id", "getJob_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Phase).job_id;
    override fun set(receiver: Any?, v: Any?) { (receiver as Phase).job_id = (v as Number).toInt(); }
}
