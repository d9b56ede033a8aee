/*
 * Property reference for Note.schedule_id; a receiver other than a Note, or a value that is not a
 * Number, throws ClassCastException.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Note
import kotlin.jvm.internal.MutablePropertyReference1Impl

object NoteScheduleIdProperty : MutablePropertyReference1Impl(Note::class.java, "schedule_id", "getSchedule_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).schedule_id;
    override fun set(receiver: Any?, v: Any?) { (receiver as Note).schedule_id = (v as Number).toInt(); }
}
