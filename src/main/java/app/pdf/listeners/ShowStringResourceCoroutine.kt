/*
 * Sends a fixed resource identifier through the activity's shared state.
 */
package app.pdf.listeners

import com.alritor.crewtracksandroid.activities.AlritorActivity

internal suspend fun ShowStringResourceCoroutine(activity: AlritorActivity) {
    activity.sharedState.send(2131952320)
}
