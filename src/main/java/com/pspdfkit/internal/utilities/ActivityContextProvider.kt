/*
 * Holds the current Activity through a weak reference, so the Activity can still be garbage
 * collected, after which the getter returns null.
 */
package com.pspdfkit.internal.utilities

import android.app.Activity

import java.lang.ref.WeakReference

object ActivityContextProvider {
    private var activityContextReference: WeakReference<Activity>? = null

    var activityContext: Activity?
        get() = activityContextReference?.get()
        set(activity) {
            activityContextReference = WeakReference(activity)
        }
}
