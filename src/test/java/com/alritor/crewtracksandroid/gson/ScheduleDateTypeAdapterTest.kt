/*
 * Writes a UTC-midnight day with ScheduleDateTypeAdapter while the JVM's default zone is behind
 * UTC, then reads it back with both adapters.
 */
package com.alritor.crewtracksandroid.gson

import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.StringReader
import java.io.StringWriter
import java.util.Calendar
import java.util.TimeZone

/** A schedule's day goes to the server and back unchanged, whatever the device's time zone. */
class ScheduleDateTypeAdapterTest {
    private val deviceZone = TimeZone.getDefault()

    /**
     * The default zone is JVM-wide, so the one captured at construction is restored after each
     * test.
     */
    @After
    fun restoreZone() = TimeZone.setDefault(deviceZone)

    @Test
    fun scheduleDaySurvivesWriteAndReadInAWesternTimeZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"))
        // That midnight is still the previous evening in the Chicago zone, so writing the day in
        // the device's zone would give the day before.
        val day = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(2026, Calendar.MARCH, 2) }.time

        val written = StringWriter().also { ScheduleDateTypeAdapter().write(JsonWriter(it), day) }.toString()
        assertEquals("\"2026-03-02\"", written)
        assertEquals(day, DateTypeAdapter().read(JsonReader(StringReader(written))))
        assertEquals(day, ScheduleDateTypeAdapter().read(JsonReader(StringReader(written))))
    }
}
