/*
 * Turns a push notification's string payload into in-app navigation. handleIntent flattens intent
 * extras into a map; processPayload backfills notification_id from the notifications Realm by
 * guid, then dispatches on the type field and, for any other type, on the page field in
 * handlePage. Most branches build a DeepLinkBuilder from a deeplink string resource plus required
 * or optional keys and fire it; the rest wrap a NotificationMessage in a QueuedAction for
 * queueAction. Missing or malformed fields throw IllegalArgumentException through yeet, which
 * processPayload catches and reports instead of letting it escape.
 */
package app.deeplink

import android.content.Intent

import app.util2.ensureLoaded
import app.util2.findFirstOrNull
import app.util2.whereEquals

import app.analytics.ErrorReporter

import app.text.FormattedText

import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.unsynced.DrawerNotificationId

import io.realm.Realm
import io.realm.kotlin.where

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import androidx.appcompat.widget.FormattedResourceText

object NavigationPayloadProcessor {
    /**
     * When set, queueAction delivers each action to this handler at once; while null, actions are
     * parked in pendingAction instead.
     */
    var pendingHandler: NavigationActionHandler? = null
    /**
     * Holds only the most recent action queued with no handler set; queuing another before a
     * handler appears overwrites it.
     */
    var pendingAction: QueuedAction? = null

    /**
     * Returns null without running the query when schedule_id is missing or not an integer, e.g.
     * "12a". Callers close the Realm right after and use the result only as a found/not-found
     * test.
     */
    private fun findSchedule(payload: Map<String, String?>, realm: Realm): Schedule? {
        val scheduleId = payload["schedule_id"]?.toIntOrNull()
        val query = realm.where(Schedule::class.java)
        return if (scheduleId != null) {
            query.equalTo("id", scheduleId).findFirstOrNull()?.also { it.ensureLoaded() }
        } else {
            null
        }
    }

    internal fun handleIntent(intent: Intent) {
        // Each extra is turned into text with toString, so a null extra becomes the string "null",
        // not a null value. With no extras the whole payload is null and nothing is processed.
        val payload = intent.extras?.keySet()?.associate { it to intent.extras?.get(it).toString() }
        if (payload != null) {
            // The receive time is taken from the extras themselves; a missing or non-numeric value
            // gives null.
            processPayload(payload, payload["message_received_timepoint"]?.toLongOrNull())
        }
    }

    /**
     * Missing or non-numeric ids give null rather than an error, so messages can carry no id.
     */
    private fun parseNotificationId(payload: Map<String, String?>): Int? = payload["notification_id"]?.toIntOrNull()

    fun queueAction(action: QueuedAction) {
        pendingHandler?.let {
            it.handleAction(action)
        } ?: run {
            pendingAction = action
        }
    }

    /**
     * The message includes the offending value, e.g. an absent title gives "Invalid value `null`
     * for `title`".
     */
    private fun throwInvalidValue(payload: Map<String, String?>, key: String, cause: Exception?): Nothing {
        throw IllegalArgumentException("Invalid value `${payload[key]}` for `$key`", cause)
    }

    /**
     * Returns Nothing, so it can sit on the right of ?: to reject a missing value in expression
     * position.
     */
    fun yeet(payload: Map<String, String?>, key: String, cause: Exception? = null): Nothing {
        throwInvalidValue(payload, key, cause)
    }

    /**
     * guid, title and body are required and used as raw text; notification_id is optional.
     */
    fun buildMessage(payload: Map<String, String?>): NotificationMessage {
        return NotificationMessage(
            parseNotificationId(payload),
            requireField("guid", payload),
            payload["title"]?.let { FormattedText(it) } ?: yeet(payload, "title"),
            payload["body"]?.let { FormattedText(it) } ?: yeet(payload, "body")
        )
    }

    /**
     * Picks message1 only when schedule_id is present and non-blank but no local Schedule matches
     * it (including a non-integer id); otherwise message2. A found Schedule leads to the job item
     * detail deep link, anything else to a plain message action.
     */
    fun handleJobItemStatusChange(payload: Map<String, String?>, receivedTimepoint: Long?) {
        val realm = Realm.getDefaultInstance()
        val schedule: Schedule? = findSchedule(payload, realm)
        // Only the null test of schedule happens after this close, so no managed Realm fields are
        // read from a closed instance.
        realm.close()
        val timestamp = parseTimestamp(payload)
        // 12-hour clock with AM/PM, e.g. 2:05 PM, later joined with the raw timezone field.
        val timeString = SimpleDateFormat("h:mm aa", Locale.US).format(timestamp)
        val timezone = requireField("timezone", payload)
        val id = parseNotificationId(payload)
        val guid = requireField("guid", payload)
        val message = NotificationMessage(id,
            guid,
            FormattedResourceText(R.string.notification_job_item_status_change_title),
            FormattedResourceText(if (payload["schedule_id"].isNullOrBlank() || schedule != null) R.string.notification_job_item_status_change_message2 else R.string.notification_job_item_status_change_message1,
                requireField("status_name", payload),
                requireField("sender_name", payload),
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(timestamp),
                "$timeString $timezone",
                requireField("job_code", payload),
                requireField("job_name", payload),
                requireField("job_item_code", payload),
                requireField("job_item_name", payload)
            ).apply {
                c = true
            }
        )
        if (schedule != null) {
            DeepLinkBuilder(payload, R.string.deeplink_job_item_detail_page, receivedTimepoint).let {
                it.route = message
                it.expectOneOf("job_item_id", "phase_id")
                it.fire()
            }
        } else {
            // Without a matching local schedule only the message is queued, with no deep link.
            queueAction(MessageNavigationAction(message))
        }
    }

    /**
     * Same flow as the job item variant minus the job item fields; a found Schedule opens the job
     * detail deep link keyed by job_id.
     */
    private fun handleJobStatusChange(payload: Map<String, String?>, receivedTimepoint: Long?) {
        val realm = Realm.getDefaultInstance()
        val schedule: Schedule? = findSchedule(payload, realm)
        realm.close()
        val timestamp = parseTimestamp(payload)
        val timeString = SimpleDateFormat("h:mm aa", Locale.US).format(timestamp)
        val timezone = requireField("timezone", payload)
        val id = parseNotificationId(payload)
        val guid = requireField("guid", payload)
        val message = NotificationMessage(id,
            guid,
            FormattedResourceText(R.string.notification_job_status_change_title),
            FormattedResourceText(if (payload["schedule_id"].isNullOrBlank() || schedule != null) R.string.notification_job_status_change_message2 else R.string.notification_job_status_change_message1,
                requireField("status_name", payload),
                requireField("sender_name", payload),
                SimpleDateFormat("yyyy-MM-dd", Locale.US).format(timestamp),
                "$timeString $timezone",
                requireField("job_code", payload),
                requireField("job_name", payload)
            ).apply {
                c = true
            }
        )
        if (schedule != null) {
            DeepLinkBuilder(payload, R.string.deeplink_job_detail_page, receivedTimepoint).let {
                it.route = message
                it.expect("job_id").fire()
            }
        } else {
            queueAction(MessageNavigationAction(message))
        }
    }

    /**
     * No Realm lookup: a user-to-user message is always queued as a UserMessageAction whose title
     * names the sender and whose body is the raw body field, with date and time preformatted.
     */
    fun handleUserMessage(payload: Map<String, String?>) {
        val timestamp = parseTimestamp(payload)
        val timeString = SimpleDateFormat("h:mm aa", Locale.US).format(timestamp)
        val timezone = requireField("timezone", payload)
        val id = parseNotificationId(payload)
        val guid = requireField("guid", payload)
        queueAction(UserMessageAction(
            NotificationMessage(id,
                guid,
                FormattedResourceText(R.string.user_message_notification, requireField("sender_name", payload)),
                FormattedText(requireField("body", payload))
            ),
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(timestamp),
            "$timeString $timezone"
        ))
    }

    fun processPayload(payload: Map<String, String?>, receivedTimepoint: Long?) {
        // The id is written into the payload itself, so parseNotificationId in every later branch
        // sees it; an id already in the payload skips this lookup.
        if (payload["notification_id"] == null) {
            /* Update the payload with the notification_id field */
            val realm = Realm.getInstance(AlritorApplication.notificationsRealm)
            // With no record for this guid the payload stays without notification_id and messages
            // get a null id.
            val notificationData = realm.where<DrawerNotificationId>().whereEquals(DrawerNotificationId::guid, payload["guid"]).findFirst()
            if (notificationData != null) {
                val notificationID = notificationData.id
                (payload as MutableMap<String, String?>)["notification_id"] = notificationID.toString()
            }
            realm.close()
        }
        // Only IllegalArgumentException is caught; timestamp parse failures are rethrown as that
        // type so they end up reported here too.
        try {
            // Known types return right after handling; any other or absent type falls through to
            // page-based routing.
            when (payload["type"]) {
                "injury" -> {
                    // Injury notifications skip page routing and go straight to the shift detail
                    // link, which must carry timelog_id.
                    DeepLinkBuilder(payload, R.string.deeplink_shift_detail_page, receivedTimepoint)
                        .expect("timelog_id")
                        .fire()
                    return
                }
                "jobStatusChange" -> {
                    handleJobStatusChange(payload, receivedTimepoint)
                    return
                }
                "userToUser" -> {
                    handleUserMessage(payload)
                    return
                }
                "jobItemStatusChange" -> {
                    handleJobItemStatusChange(payload, receivedTimepoint)
                    return
                }
                "scheduleSubmitted", "scheduleRejected", "scheduleApproved" -> {
                    // Unlike the page fallback, these types fail when schedule_id is missing or
                    // not an integer.
                    val scheduleId = payload["schedule_id"]?.toIntOrNull() ?: yeet(payload, "schedule_id")
                    queueAction(ScheduleNavigationAction(buildMessage(payload), scheduleId, receivedTimepoint))
                    return
                }
                else -> handlePage(payload, receivedTimepoint)
            }
        } catch (e: IllegalArgumentException) {
            ErrorReporter.reportException("NavigationPayloadProcessor", e)
        }
    }

    /**
     * Each page value maps to a deeplink resource and the keys the link must carry; an unknown or
     * absent page falls back to a message or schedule action.
     */
    private fun handlePage(payload: Map<String, String?>, receivedTimepoint: Long?) {
        when (payload["page"]) {
            "about" -> DeepLinkBuilder(payload, R.string.deeplink_about_page, receivedTimepoint).fire()
            "telriLor" -> DeepLinkBuilder(payload, R.string.deeplink_crew_page, receivedTimepoint).fire()
            "customerDetails" -> DeepLinkBuilder(payload, R.string.deeplink_customer_page, receivedTimepoint).expect("job_id").expect("customer_id").fire()
            "jobDetails" -> DeepLinkBuilder(payload, R.string.deeplink_job_page, receivedTimepoint).expect("job_id").fire()
            "jobItemDetails" -> DeepLinkBuilder(payload, R.string.deeplink_job_item_detail_page, receivedTimepoint).expect("phase_id").fire()
            "jobList" -> DeepLinkBuilder(payload, R.string.deeplink_job_page, receivedTimepoint).fire()
            "pelviRioJobList" -> DeepLinkBuilder(payload, R.string.deeplink_signoff_job_page, receivedTimepoint).fire()
            "pelviRioSignoffList" -> DeepLinkBuilder(payload, R.string.deeplink_signoff_signoff_page, receivedTimepoint).expect("job_id").fire()
            "pelviRioEdit" -> {
                DeepLinkBuilder(payload, R.string.deeplink_signoff_job_page, receivedTimepoint).let {
                    it.expectOneOf("job_signoff_id", "job_id")
                    it.markEdit()
                    it.fire()
                }
            }
            "shiftDetails" -> DeepLinkBuilder(payload, R.string.deeplink_shift_detail_page, receivedTimepoint).expect("timelog_id").fire()
            "shiftList" -> DeepLinkBuilder(payload, R.string.deeplink_shift_page, receivedTimepoint).fire()
            "timeclock" -> DeepLinkBuilder(payload, R.string.deeplink_timeclock_page, receivedTimepoint).fire()
            "scheduleList" -> DeepLinkBuilder(payload, R.string.deeplink_schedule_page, receivedTimepoint).optional("schedule_id").fire(true)
            "schedule" -> {
                // Same handling as the schedule notification types: a numeric schedule_id is
                // required.
                val scheduleId = payload["schedule_id"]?.toIntOrNull() ?: yeet(payload, "schedule_id")
                queueAction(ScheduleNavigationAction(buildMessage(payload), scheduleId, receivedTimepoint))
            }
            "timeEntryList" -> DeepLinkBuilder(payload, R.string.deeplink_timeentry_page, receivedTimepoint).fire()
            "timeEntryDetails" -> DeepLinkBuilder(payload, R.string.deeplink_timeentry_page, receivedTimepoint).expect("user_id").fire()
            "timeEntryEdit" -> {
                DeepLinkBuilder(payload, R.string.deeplink_timeentry_page, receivedTimepoint).let {
                    // An explicit time_entry_id is used alone; otherwise both user_id and phase_id
                    // are expected.
                    if (payload["time_entry_id"] != null) {
                        it.expect("time_entry_id")
                    } else {
                        it.expect("user_id")
                        it.expect("phase_id")
                    }
                    it.markEdit()
                    it.fire()
                }
            }
            "equipmentDetails" -> DeepLinkBuilder(payload, R.string.deeplink_equipment_page, receivedTimepoint).expect("equipment_id").fire()
            "equipmentAssign" -> DeepLinkBuilder(payload, R.string.deeplink_equipment_page, receivedTimepoint).expect("equipment_id").expect("phase_id").fire()
            "equipmentList" -> DeepLinkBuilder(payload, R.string.deeplink_equipment_page, receivedTimepoint).fire()
            "productionList" -> DeepLinkBuilder(payload, R.string.deeplink_production_page, receivedTimepoint).fire()
            "productionDetails" -> DeepLinkBuilder(payload, R.string.deeplink_production_page, receivedTimepoint).expect("phase_id").fire()
            "materialList" -> DeepLinkBuilder(payload, R.string.deeplink_material_page, receivedTimepoint).fire()
            "materialDetails" -> DeepLinkBuilder(payload, R.string.deeplink_material_page, receivedTimepoint).expect("material_id").fire()
            "materialAssign" -> {
                DeepLinkBuilder(payload, R.string.deeplink_material_page, receivedTimepoint).expect("material_id").expect("phase_id").let {
                    it.markEdit()
                    it.fire()
                }
            }
            "documentDetails" -> {
                DeepLinkBuilder(payload, R.string.deeplink_document_detail_page, receivedTimepoint).let {
                    it.expectOneOf("submission_id", "document_id")
                    it.fire()
                }
            }
            "noteEdit" -> {
                DeepLinkBuilder(payload, R.string.deeplink_note_page, receivedTimepoint).let {
                    it.expectOneOf("note_id", "job_id")
                    it.markEdit()
                    it.fire()
                }
            }
            "noteList" -> {
                DeepLinkBuilder(payload, R.string.deeplink_note_page, receivedTimepoint).fire()
            }
            "documentList" -> {
                DeepLinkBuilder(payload, R.string.deeplink_document_page, receivedTimepoint)
                    .optional("model_map_id")
                    .optional("folder_id")
                    .optional("document_id")
                    .optional("submission_id")
                    .fire()
            }
            "documentEdit" -> {
               DeepLinkBuilder(payload, R.string.deeplink_document_page, receivedTimepoint).let {
                    it.expectOneOf("submission_id", "document_id")
                   it.markEdit()
                    it.fire()
                }
            }
            "deviceMap" -> {

            }
            else -> {
                // For example, schedule_id "42" queues a ScheduleNavigationAction for 42, while a
                // missing or "abc" id queues a plain message; both still need guid, title and
                // body.
                when (val scheduleId = payload["schedule_id"]?.toIntOrNull()) {
                    null -> queueAction(MessageNavigationAction(buildMessage(payload)))
                    else -> {
                        queueAction(ScheduleNavigationAction(buildMessage(payload), scheduleId, receivedTimepoint))
                    }
                }
            }
        }
    }

    /**
     * Expects 24-hour "yyyy-MM-dd HH:mm:ss"; a missing value or one that fails to parse both end
     * as IllegalArgumentException, the latter keeping the ParseException as cause.
     */
    private fun parseTimestamp(payload: Map<String, String?>): Date {
        val timestampString = payload["timestamp"] ?: yeet(payload, "timestamp")
        return try {
            // Parsing and the later formatting both use the device's default time zone, so the
            // shown hour and minute normally repeat the payload's, and the timezone field only
            // labels them.
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timestampString) ?: yeet(payload, "timestamp")
        } catch (e: ParseException) {
            throwInvalidValue(payload, "timestamp", e)
        }
    }

    /**
     * Only an absent or null value fails; an empty string is accepted.
     */
    private fun requireField(key: String, payload: Map<String, String?>): String {
        return payload[key] ?: yeet(payload, key)
    }
}
