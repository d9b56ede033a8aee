/*
 * Property reference for User.system_account, whose name "system_account" is used as a Realm field
 * name in queries; get and set cast the receiver to User.
 */
package app.telrilor

import com.alritor.crewtracksandroid.models.User
import kotlin.jvm.internal.MutablePropertyReference1Impl

object UserSystemAccountProperty : MutablePropertyReference1Impl(
    User::class.java,
    "system_account",
    "getSystem_account()Z",
    0,
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as User).system_account
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as User).system_account = value as Boolean
    }
}
