/*
 * Mutable property reference for Timelog.signature_photo_id, shared through INSTANCE; get and set
 * cast the receiver to Timelog.
 */
package app.timeclock

import com.alritor.crewtracksandroid.models.Timelog
import kotlin.jvm.internal.MutablePropertyReference1Impl

class SignaturePhotoIdProperty(owner: Class<*>, name: String, signature: String, flags: Int) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = (receiver as Timelog).signature_photo_id

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Timelog).signature_photo_id = value as Int?
    }

    companion object {
        @JvmField
        val INSTANCE = SignaturePhotoIdProperty(Timelog::class.java, "signature_photo_id", "getSignature_photo_id()Ljava/lang/Integer;", 0)
    }
}
