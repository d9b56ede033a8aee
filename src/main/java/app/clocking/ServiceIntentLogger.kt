package app.clocking

import android.content.Intent
import com.google.firebase.crashlytics.KeyValueBuilder

/**
 * Adds the details of a service start request to an exception report.
 * [kind] selects the service: 0 = clock tracking, 1 = sync, anything else = file upload.
 */
class ServiceIntentLogger(
    val intent: Intent?,
    val flags: Int,
    val startId: Int,
    val kind: Int
) : (KeyValueBuilder) -> Unit {
    override fun invoke(p1: KeyValueBuilder) {
        when (kind) {
            0 -> {
                // A null intent is written as the text "null" instead of throwing.
                p1.key("intent", intent.toString())
                // The safe call plus toString gives "null" when the intent or its type is missing.
                p1.key("intent.type", intent?.type.toString())
                p1.key("intent.extras", intent?.extras.toString())
                p1.key("flags", flags.toString())
                p1.key("startId", startId.toString())
            }
            1 -> {
                // The sync service always receives an intent
                p1.key("intent", intent!!.toString())
                // After the !! above, intent is non-null here, so no safe calls are needed.
                p1.key("intent.type", intent.type.toString())
                p1.key("intent.extras", intent.extras.toString())
                p1.key("flags", flags.toString())
                p1.key("startId", startId.toString())
            }
            else -> {
                p1.key("intent", intent.toString())
                p1.key("intent.type", intent?.type.toString())
                p1.key("intent.extras", intent?.extras.toString())
                p1.key("flags", flags.toString())
                p1.key("startId", startId.toString())
            }
        }
    }
}
