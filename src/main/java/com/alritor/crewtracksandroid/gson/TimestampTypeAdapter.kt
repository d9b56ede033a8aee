package com.alritor.crewtracksandroid.gson

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.sql.Timestamp

class TimestampTypeAdapter : TypeAdapter<Timestamp>() {
  override fun write(out: JsonWriter, value: Timestamp?) {
    if (value == null) {
      out.nullValue()
    } else {
      // Converted to seconds
      out.value(value.time / 1000)
    }
  }
  
  override fun read(input: JsonReader): Timestamp? {
    if (input.peek() == JsonToken.NULL) {
      input.nextNull()
      return null
    } else {
      // The value is converted from seconds to milliseconds
      // to match the seconds that write emits.
      return Timestamp(input.nextLong() * 1000)
    }
  }
}
