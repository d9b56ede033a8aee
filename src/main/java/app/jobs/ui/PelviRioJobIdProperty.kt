package app.jobs.ui

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for PelviRio.job_id; set accepts any Number and truncates it to Int.
 */
object PelviRioJobIdProperty : MutablePropertyReference1Impl(PelviRio::class.java, "job_id", "getJob_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PelviRio).job_id;
    override fun set(receiver: Any?, v: Any?) { (receiver as PelviRio).job_id = (v as Number).toInt(); }
}
