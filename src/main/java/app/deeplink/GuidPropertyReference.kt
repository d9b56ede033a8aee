/*
 * Gives a mutable property reference to DrawerNotificationId.guid that reads and writes it through
 * casts.
 */
package app.deeplink

import com.alritor.crewtracksandroid.models.unsynced.DrawerNotificationId
import kotlin.jvm.internal.MutablePropertyReference1Impl

object GuidPropertyReference : MutablePropertyReference1Impl(DrawerNotificationId::class.java, "guid",
        "getGuid()Ljava/lang/String;", 0) {

    /**
     * The receiver must be a DrawerNotificationId; for set, the value must be a non-null String.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as DrawerNotificationId).guid
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as DrawerNotificationId).guid = value as String
    }
}
