/*
 * Handles three-argument callbacks selected by kind. Kind 0 moves every live model and tracker
 * registered under a class name and old id onto a new id, then notifies the listener for Schedule
 * ids. The other kinds read an EditText and store the parsed number on a phase, equipment or
 * material snapshot, turning hour entries into seconds.
 */
package app.sync

import android.text.Editable
import android.text.TextUtils
import android.util.Log
import android.widget.EditText
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Equipment
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Material
import com.alritor.crewtracksandroid.models.unsynced.PelviRioSnapShot_Phase
import kotlin.math.roundToLong
import app.util2.toLocaleDouble

class MultiActionHandler(val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val className = p1 as String
                val oldId = p2 as Int
                val newId = p3 as Int

                // Locking the registry makes the lookup, remap and removal of the old key one step
                // for any other code that synchronizes on it. The key joins class name and id with
                // no separator, so Schedule and 12 give Schedule12.
                synchronized(ModelInstanceRegistry) {
                    val key = className + oldId

                    // Remap all AlritorModel instances
                    ModelInstanceRegistry.modelRefs[key]?.forEach { weakRef ->
                        weakRef.get()?.remapId(newId)
                    }
                    // Removing the old key keeps a later remap of the same old id from reaching
                    // these instances; references whose objects were collected are passed over by
                    // the null-safe get.
                    ModelInstanceRegistry.modelRefs.remove(key)

                    // Remap all ModelInstanceTracker instances
                    ModelInstanceRegistry.trackerRefs[key]?.forEach { weakRef ->
                        weakRef.get()?.modelId = newId
                    }
                    ModelInstanceRegistry.trackerRefs.remove(key)
                }
                // --- EMIT EVENT FOR REMAPPING THE SCHEDULE ID ---
                if (className == "Schedule") {
                    // The listener runs outside the lock and only when one is set, receiving the
                    // old id first and the new id second.
                    Synchronizer.onSyncEvent?.let {
                        Log.d("Synchronizer", "Emitting Schedule ID Remap event.")
                        it(oldId, newId)
                    }
                }
                // --- END EVENT EMISSION ---
            }
            1 -> {
                val p1 = p1 as EditText?
                val p2 = p2 as PelviRioSnapShot_Phase?
                val p3 = p3 as Editable?
                val textString = p1!!.text.toString()
                // Empty text and a lone decimal point are skipped so a half-typed entry leaves the
                // stored value unchanged.
                if (!TextUtils.isEmpty(textString) && textString != ".")
                    p2!!.amount_completed = textString.toLocaleDouble()
            }
            2 -> {
                val p1 = p1 as EditText?
                val p2 = p2 as PelviRioSnapShot_Phase?
                val p3 = p3 as Editable?
                val textString = p1!!.text.toString()
                if (!TextUtils.isEmpty(textString) && textString != ".")
                    // The entry is in hours, so 1.5 becomes 5400 seconds; text that does not parse
                    // stores null.
                    p2!!.labor_seconds = textString.toLocaleDouble()?.let { (it * 3600).roundToLong() }
            }
            3 -> {
                val p1 = p1 as EditText?
                val p2 = p2 as PelviRioSnapShot_Equipment?
                val p3 = p3 as Editable?
                val textString = p1!!.text.toString()
                if (!TextUtils.isEmpty(textString) && textString != ".")
                    // Same hours-to-seconds rule, for example 0.25 gives 900, but text that does
                    // not parse stores 0 rather than null.
                    p2!!.seconds = textString.toLocaleDouble()?.let { (it * 3600).roundToLong() } ?: 0L
            }
            else -> {
                val p1 = p1 as EditText?
                val p2 = p2 as PelviRioSnapShot_Material?
                val p3 = p3 as Editable?
                val textString = p1!!.text.toString()
                if (!TextUtils.isEmpty(textString) && textString != ".")
                    p2!!.quantity = textString.toLocaleDouble()
            }
        }
        return Unit
    }
}
