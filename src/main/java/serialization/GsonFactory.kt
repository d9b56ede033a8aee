package serialization

import com.alritor.crewtracksandroid.gson.DateTypeAdapter
import com.alritor.crewtracksandroid.gson.TimestampTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.sql.Timestamp
import java.util.Date

/**
 * Builds the Gson that reads and writes the app's models and sync changes: dates in the server's
 * "yyyy-MM-dd HH:mm:ss" form.
 */
object GsonFactory {
    fun buildGson(): Gson = GsonBuilder()
        .registerTypeAdapter(Timestamp::class.java, TimestampTypeAdapter())
        .registerTypeAdapter(Date::class.java, DateTypeAdapter())
        .setDateFormat("yyyy-MM-dd HH:mm:ss")
        .create()
}
