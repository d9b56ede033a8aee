/*
 * Turns integer values from a notification payload into a Bundle of extras and queues them with
 * NavigationPayloadProcessor as a BundleNavigationAction. Callers chain expect and optional, and
 * may call expectOneOf, markEdit or set route, before calling fire. fire reads extras at that
 * moment, so values added afterwards are not sent. A missing required key is passed with the
 * payload to NavigationPayloadProcessor.yeet.
 */
package app.deeplink

import android.os.Bundle
import com.alritor.crewtracksandroid.R

class DeepLinkBuilder(val payload: Map<String, String?>, val resourceId: Int, val groupId: Long?) {
    /**
     * Null when the key is absent or not an integer; for example "12a" gives null.
     */
    private val scheduleId: Int? = payload["schedule_id"]?.let { it.toIntOrNull() }

    init {
        // a schedule id is required unless the page or the notification text doesn't need one
        val page = payload["page"]
        // The check trips only when there is no scheduleId, the page is outside the five names (a
        // null page included), and resourceId is neither reminder string.
        if (
            scheduleId == null &&
            !listOf("scheduleList", "settings", "about", "telriLor", "deviceMap").contains(
                page
            ) && !listOf(R.string.blindspotTrackedReminder, R.string.deviceOfflineReminder).contains(resourceId)
        ) NavigationPayloadProcessor.yeet(payload, "schedule_id")
    }

    /**
     * When left null, fire builds the message from the payload instead.
     */
    var route: NotificationMessage? = null

    val extras: Bundle = Bundle()

    /**
     * expects an integer at the key [key]
     * if an alias is provided, that alias is names as [alias], otherwise [key] is used as the name
     */
    fun expect(key: String, alias: String? = null): DeepLinkBuilder {
        expectInt(key, alias)
        return this
    }

    fun optional(key: String, alias: String? = null): DeepLinkBuilder {
        // Absent or non-integer values are skipped without calling yeet, unlike expect.
        payload[key]?.let { it.toIntOrNull() }?.let { extras.putInt(alias ?: key, it) }
        return this
    }

    fun markEdit(): Unit {
        extras.putBoolean("edit", true)
    }

    private fun expectInt(key: String, alias: String? = null) {
        // This return leaves expectInt, so yeet is reached only when the value is missing or does
        // not parse.
        payload[key]?.let { it.toIntOrNull() }?.also {
            extras.putInt(alias ?: key, it)
            return
        }

        NavigationPayloadProcessor.yeet(payload, key)
    }

    fun expectOneOf(vararg keys: String) {
        if (keys.isEmpty()) {
            throw IllegalArgumentException("no arguments passed to expectOneOf")
        }

        // Only the first key holding an integer is stored, under its own name; with a="x" and
        // b="3", only b=3 is stored.
        keys.forEach {
            payload[it]?.let { it.toIntOrNull() }?.also { value ->
                extras.putInt(it, value)
                return
            }
        }

        // Only the first key is reported when none match.
        NavigationPayloadProcessor.yeet(payload, keys[0])
    }

    fun fire(scanOfCallingActivity: Boolean = false) {
        val nav = NavigationPayloadProcessor
        nav.queueAction(
            BundleNavigationAction(
                route ?: nav.buildMessage(payload),
                resourceId,
                groupId,
                extras,
                scheduleId,
                scanOfCallingActivity
            )
        )
    }
}
