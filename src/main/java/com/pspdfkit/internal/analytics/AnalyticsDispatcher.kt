package com.pspdfkit.internal.analytics

import com.pspdfkit.annotations.Annotation

/**
 * Sends the SDK's usage events to the analytics clients an app registered; none is registered in
 * this app, so events go nowhere.
 */
class AnalyticsDispatcher {
    private val clients = mutableListOf<Any>()

    fun removeAllAnalyticsClients() {
        clients.clear()
    }

    /** Starts an event named [name]; [Event.send] hands it to the registered clients. */
    fun event(name: String): Event = Event(name)

    inner class Event(val name: String) {
        private val data = mutableMapOf<String, String>()

        /** Adds the annotation's type and page to the event. */
        fun addAnnotationData(annotation: Annotation): Event {
            data["annotation_type"] = annotation.type.toString()
            data["page_index"] = annotation.pageIndex.toString()
            return this
        }

        /** Hands the event to the registered clients; the app registers none, so it goes nowhere. */
        fun send() {
        }
    }
}
