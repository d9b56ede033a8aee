/*
 * Property reference to DocumentsSchedule.auto_download, which holds a nullable Boolean. The get
 * returns it unchanged, and the set casts the receiver.
 */
package app.documents

import com.alritor.crewtracksandroid.models.DocumentsSchedule
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DocumentsScheduleAutoDownloadProperty : MutablePropertyReference1Impl(DocumentsSchedule::class.java, "auto_download", "getAuto_download()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as DocumentsSchedule).auto_download
    }

    /**
     * A null value is stored as null. Any value that is not a Boolean throws at the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as DocumentsSchedule).auto_download = value as Boolean?
    }
}
