package com.pspdfkit.internal.ui

import android.app.Activity
import java.util.WeakHashMap

/** Per-activity helpers that SDK screens share. */
class ActivityServices {
    private val services = WeakHashMap<Activity, MutableMap<Class<*>, Any>>()

    /** The activity's service of that class, or null when none was registered for it. */
    @Synchronized
    fun <T> getService(activity: Activity, serviceClass: Class<T>): T? =
        services[activity]?.get(serviceClass)?.let { serviceClass.cast(it) }

    @Synchronized
    fun <T : Any> putService(activity: Activity, serviceClass: Class<T>, service: T) {
        services.getOrPut(activity) { HashMap() }[serviceClass] = service
    }
}
