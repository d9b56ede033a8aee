package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsLogger {
    var analytics: FirebaseAnalytics? = null

    /**
     * Sends the given event through the firebase analytics
     * @param eventType the name of the event
     * @param params builds the parameters sent with the event
     */
    fun event(eventType: String, params: (B7.a_2.() -> Unit) = {}) {
        // While analytics is null nothing is sent, and the params block is never run.
        analytics?.a(B7.a_2().apply(params).a, eventType)
    }
}
