/*
 * Property reference for Note.job_id; set casts the value to Number and truncates it, so 2.5
 * stores 2.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Note
import kotlin.jvm.internal.MutablePropertyReference1Impl

object NoteJobIdProperty : MutablePropertyReference1Impl(Note::class.java, "job_id", "getJob_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).job_id;
    override fun set(receiver: Any?, v: Any?) { (receiver as Note).job_id = (v as Number).toInt(); }
}
