/*
 * Holds a typed KProperty1 reference to User's active flag.
 */
package app.picker

import com.alritor.crewtracksandroid.models.User
import kotlin.reflect.KProperty1

internal object UserActiveProperty {
    val ACTIVE: KProperty1<User, Boolean> = User::active
}
