/*
 * Property reference for Note.user_id; set converts any Number with toInt, so a Double such as 4.8
 * stores 4.
 */
package app.jobs.ui

import com.alritor.crewtracksandroid.models.Note
import kotlin.jvm.internal.MutablePropertyReference1Impl

object NoteUserIdProperty : MutablePropertyReference1Impl(Note::class.java, "user_id", "getUser_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Note).user_id;
    override fun set(receiver: Any?, v: Any?) { (receiver as Note).user_id = (v as Number).toInt(); }
}
