package app.sync

import serialization.InstantTypeAdapter
import com.alritor.crewtracksandroid.gson.ScheduleDateTypeAdapter
import com.alritor.crewtracksandroid.gson.TimestampTypeAdapter
import com.alritor.crewtracksandroid.models.util.AlritorModel
import com.alritor.crewtracksandroid.network.messages.SyncResponse
import com.alritor.crewtracksandroid.sync.changes.InsertChange
import com.google.gson.GsonBuilder
import java.sql.Timestamp
import java.util.Date
import kotlin.reflect.jvm.jvmErasure

/**
 * Converts a schedule response to InsertChanges.
 */
object ScheduleInsertChanges {
    /**
     * Returns an empty list when data is null; otherwise one change per element of every non-null
     * list property, in the order given by propertiesInOrder.
     */
    fun buildInsertChanges(data: SyncResponse.NewScheduleData?): ArrayList<InsertChange> {
        val changes = ArrayList<InsertChange>()

        // Use kotlin reflection to build a list of changes from all lists within the given data.
        if (data != null) {
            val gsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(Timestamp::class.java, TimestampTypeAdapter())
            gsonBuilder.registerTypeAdapter(Date::class.java, ScheduleDateTypeAdapter())
            gsonBuilder.registerTypeAdapterFactory(InstantTypeAdapter())
            gsonBuilder.setDateFormat("yyyy-MM-dd")
            val gson = gsonBuilder.create()
            // A new Gson is built per call, so the adapters registered above apply only to changes
            // built here.
            for (field in data.propertiesInOrder) {
                // Find the class of objects in this list of the field.
                val elementClass = field.returnType.arguments[0].type?.jvmErasure
                // Properties whose first type argument has no resolvable class are skipped rather
                // than failing the whole build.
                val className = elementClass?.simpleName ?: continue

                // Check if the list is actually not null
                val list = field.get()
                // A null list property fails this check and contributes no changes.
                if (list is List<*>) {
                    // Build an InsertChange for every object in the list.
                    for (obj in list) {
                        val objJson = gson.toJson(obj)
                        // Every element is assumed to be a AlritorModel; any other element
                        // throws ClassCastException and aborts the whole build.
                        val serverId = (obj as AlritorModel<*>).id
                        changes.add(InsertChange(className, objJson, serverId))
                    }
                }
            }
        }

        return changes
    }
}
