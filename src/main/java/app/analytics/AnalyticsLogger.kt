package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder

object AnalyticsLogger {
    var analytics: FirebaseAnalytics? = null

    /**
     * Sends the given event through the firebase analytics
     * @param eventType the name of the event
     * @param params builds the parameters sent with the event
     */
    fun event(eventType: String, params: (ParametersBuilder.() -> Unit) = {}) {
        // While analytics is null nothing is sent, and the params block is never run.
        analytics?.logEvent(eventType, ParametersBuilder().apply(params).bundle)
    }
}
