/*
 * Property reference for User.active, whose name "active" is used as a Realm field name in
 * queries; get and set cast the receiver to User.
 */
package app.telrilor

import com.alritor.crewtracksandroid.models.User
import kotlin.jvm.internal.MutablePropertyReference1Impl

object UserActiveProperty : MutablePropertyReference1Impl(
    User::class.java,
    "active",
    "getActive()Z",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as User).active
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as User).active = value as Boolean
    }
}
