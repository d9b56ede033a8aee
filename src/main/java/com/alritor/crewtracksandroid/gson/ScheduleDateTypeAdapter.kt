/*
 * Converts Date values for Gson and writes only the day. Writing uses the date-only pattern in
 * UTC. Reading tries the date-and-time pattern first, then the date-only one, and any other string
 * is reported and returns null.
 */
package com.alritor.crewtracksandroid.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.analytics.ErrorReporter.reportException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ScheduleDateTypeAdapter : TypeAdapter<Date>() {
    companion object {
        private val dateFormats = arrayOf(
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd"
        )
    }

    override fun write(out: JsonWriter, value: Date?) {
        // The time of day is dropped, so a written value is read back as midnight UTC through the
        // fallback pattern; a null value passed to JsonWriter.value(String) is written as JSON
        // null.
        val anotherDateFormat = SimpleDateFormat(dateFormats[1], Locale.US)
        anotherDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        out.value(value?.let { anotherDateFormat.format(it) })
    }

    override fun read(input: JsonReader): Date? {
        if (input.peek() == JsonToken.NULL) {
            input.nextNull()
            return null
        } else {
            val string = input.nextString()
            var formatString = dateFormats[0]
            var dateFormat = SimpleDateFormat(formatString, Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                // Both read patterns use UTC, as write does, so the day that was written is the
                // day that is read back.
                dateFormat.parse(string)
            } catch (e: ParseException) {
                // Fallback format
                formatString = dateFormats[1]
                dateFormat = SimpleDateFormat(formatString, Locale.US)
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    dateFormat.parse(string)
                } catch (e: ParseException) {
                    // Report the unparseable date and return null
                    reportException("ScheduleDateTypeAdapter", e)
                    null
                }
            }
        }
    }
}
