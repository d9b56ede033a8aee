/*
 * Holds a typed KProperty1 reference to User's system_account flag.
 */
package app.picker

import com.alritor.crewtracksandroid.models.User
import kotlin.reflect.KProperty1

internal object UserSystemAccountProperty {
    val SYSTEM_ACCOUNT: KProperty1<User, Boolean> = User::system_account
}
