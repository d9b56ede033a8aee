/*
 * Mutable Kotlin property reference for Note.note. get and set cast the receiver to Note, and set
 * casts the value to String, so other types throw ClassCastException.
 */
package app.notes.ui

import com.alritor.crewtracksandroid.models.Note
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class NoteProperty(owner: Class<*>?, name: String?, signature: String?, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Note).note
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Note).note = value as String
    }

    companion object {
        @JvmField
        val noteProperty = NoteProperty(Note::class.java, "note", "getNote()Ljava/lang/String;", 0)
    }
}
