/*
 * Property reference to User.geofence_enabled, passed to whereEquals as the field to query; get
 * and set cast their arguments and throw on other types.
 */
package app.geofence

import com.alritor.crewtracksandroid.models.User
import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GeofenceEnabledProperty :
    MutablePropertyReference1Impl(User::class.java, "geofence_enabled", "getGeofence_enabled()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as User).geofence_enabled
    override fun set(receiver: Any?, value: Any?) {
        (receiver as User).geofence_enabled = value as Boolean
    }
}
