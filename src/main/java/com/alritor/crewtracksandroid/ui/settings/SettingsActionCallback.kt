package com.alritor.crewtracksandroid.ui.settings

import app.ui.compose3.CallbackLambda

/**
 * Zero-argument callback for settings actions, selected by index
 */
class SettingsActionCallback(
    private val actionIndex: Int, // 1 passes the callback to invokeOnClickAction, any other value invokes it
    private val callback: () -> Any?
) : Function0<Any?> {
    /**
     * Index 1 requires the callback to be a CallbackLambda, otherwise the cast throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        when (actionIndex) {
            1 -> {
                return invokeOnClickAction(callback as CallbackLambda)
            }
            else -> {
                // The callback's own result is discarded; Unit is returned.
                callback()
                return Unit
            }
        }
    }
}
