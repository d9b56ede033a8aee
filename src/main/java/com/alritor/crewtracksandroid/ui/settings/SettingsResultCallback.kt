/*
 * Dispatches one result value by type. Type 0 wraps it as a navigation callback, type 1 refreshes
 * the notification permission, and any other type forwards it as a Boolean flag.
 */
package com.alritor.crewtracksandroid.ui.settings

import app.ui.compose3.CallbackLambda

class SettingsResultCallback(
    private val fragment: Any,
    private val type: Int
) : Function1<Any, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(callback: Any): Any? {
        return when (type) {
            0 -> {
                (fragment as SettingsFragment).runNavigation(SettingsActionCallback(2, (callback as () -> Any?)))
                Unit
            }
            1 -> {
                // A result that is not a Map throws here; its entries are never read.
                callback as Map<*, *>
                (fragment as SettingsFragment).updateNotificationPermission()
                Unit
            }
            else -> {
                invokeOnClickWithFlag(fragment as CallbackLambda, callback as Boolean)
            }
        }
    }
}
