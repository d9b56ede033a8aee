package com.pspdfkit.internal.analytics

/**
 * Sends the SDK's usage events to the analytics clients an app registered; none is registered in
 * this app, so events go nowhere.
 */
class AnalyticsDispatcher {
    private val clients = mutableListOf<Any>()

    fun removeAllAnalyticsClients() {
        clients.clear()
    }
}
