package app.jobs.ui

import com.alritor.crewtracksandroid.models.PelviRio
import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Property reference for PelviRio.schedule_id; set accepts any Number and truncates it to Int.
 */
object PelviRioScheduleIdProperty : MutablePropertyReference1Impl(PelviRio::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as PelviRio).schedule_id;
    override fun set(receiver: Any?, v: Any?) { (receiver as PelviRio).schedule_id = (v as Number).toInt(); }
}
