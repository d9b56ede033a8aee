/*
 * Converts Date values to and from JSON strings in UTC for Gson. A non-null value is always
 * written with the date-and-time pattern. Reading accepts that pattern or a date-only string, and
 * any other string is reported and becomes null.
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

class DateTypeAdapter : TypeAdapter<Date>() {
  companion object {
    private val dateFormats = arrayOf(
        "yyyy-MM-dd HH:mm:ss",
        "yyyy-MM-dd"
    )
  }
  
  override fun write(out: JsonWriter, value: Date?) {
    if (value == null) {
      out.nullValue()
    } else {
      // Each call makes a new SimpleDateFormat fixed to the US locale and UTC, so the output does
      // not depend on device settings and no formatter instance is shared between calls.
      val dateFormat = SimpleDateFormat(dateFormats[0], Locale.US)
      dateFormat.timeZone = TimeZone.getTimeZone("UTC")
      out.value(dateFormat.format(value))
    }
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
        dateFormat.parse(string)
      } catch (e: ParseException) {
        // Fallback format
        formatString = dateFormats[1]
        // A string with no time part reaches this pattern, for example, and is parsed as midnight
        // UTC.
        dateFormat = SimpleDateFormat(formatString, Locale.US)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
          dateFormat.parse(string)
        } catch (e: ParseException) {
          // Report the unparseable date and return null
          reportException("DateTypeAdapter", e)
          null
        }
      }
    }
  }
}
