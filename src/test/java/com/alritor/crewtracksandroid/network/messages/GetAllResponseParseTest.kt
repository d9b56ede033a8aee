/*
 * Parses a data/all JSON body into GetAllResponse with the Gson built by GsonFactory, then checks
 * each table's fields, date parsing into UTC, a time-clock calculation and a last_known_state too
 * large for a long.
 */
package com.alritor.crewtracksandroid.network.messages

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import serialization.GsonFactory
import java.math.BigInteger
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** A data/all response read with the app's Gson setup gives models with the server's fields and UTC dates. */
class GetAllResponseParseTest {
    /**
     * Builds a UTC instant from a month counted from one; Calendar months count from zero, so
     * month 3 becomes index 2, and clear() zeroes seconds and milliseconds so that equality is
     * exact.
     */
    private fun utc(year: Int, month: Int, day: Int, hour: Int = 0, minute: Int = 0): Date =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(year, month - 1, day, hour, minute) }.time

    @Test
    fun getAllResponseGivesScheduleTimelogAndCrew() {
        // The schedule's date is date-only while the note's timestamp has a time of day, so both
        // date forms go through the Gson setup; Job is absent from the body.
        val json = """
            {"Schedule": [{"id": 12, "date": "2026-03-02", "organization_id": 1, "assigned_foreman": 5,
                           "assigned_supervisor": 7, "assigned_crew": 3, "feature_timeclock": true,
                           "require_lunch": true, "minimum_lunch": 1800, "foreman_submitted": false}],
             "Timelog": [{"id": 40, "user_id": 5, "schedule_id": 12, "clock_in": 1772442000,
                          "clock_out": 1772470800, "lunch": 1800, "injury": null}],
             "Crew": [{"id": 3, "crew_name": "North crew", "assigned_supervisor": 7, "minimum_lunch": 1800,
                       "feature_timeclock": true}],
             "User": [{"id": 5, "display_name": "Ana Ruiz", "username": "ana", "user_type_id": 2}],
             "Note": [{"id": 2, "timestamp": "2026-03-02 14:30:00", "note": "Pour done",
                       "schedule_id": 12, "job_id": 1, "user_id": 5}],
             "last_known_state": 123456789012345678901234}
        """
        val response = GsonFactory.buildGson().fromJson(json, GetAllResponse::class.java)

        val schedule = response.Schedule!!.single()
        assertEquals(12, schedule.id)
        assertEquals(utc(2026, 3, 2), schedule.date)
        assertEquals(5, schedule.assigned_foreman)
        assertEquals(7, schedule.assigned_supervisor)
        assertEquals(3, schedule.assigned_crew)
        assertEquals(true, schedule.feature_timeclock)
        assertEquals(1800, schedule.minimum_lunch)

        // clock_out minus clock_in is 1772470800 − 1772442000 = 28800 seconds; taking off the
        // 1800-second lunch leaves 27000.
        val timelog = response.Timelog!!.single()
        assertEquals(40, timelog.id)
        assertEquals(12, timelog.schedule_id)
        assertEquals(1772442000, timelog.clock_in)
        assertNull(timelog.injury)
        // 8 hours clocked less the 30 minute lunch.
        assertEquals(27000, timelog.getFinalNumSeconds(schedule))

        val crew = response.Crew!!.single()
        assertEquals("North crew", crew.crew_name)
        assertEquals(7, crew.assigned_supervisor)
        assertEquals(1800, crew.minimum_lunch)
        assertEquals(true, crew.feature_timeclock)
        assertEquals("Ana Ruiz", response.User!!.single().display_name)

        assertEquals(utc(2026, 3, 2, 14, 30), response.Note!!.single().timestamp)
        // The value has 24 digits, beyond a Long's 19, so it stays exact only as a BigInteger.
        assertEquals(BigInteger("123456789012345678901234"), response.last_known_state)
        // A table missing from the body leaves its field null, not an empty list.
        assertNull(response.Job)
    }
}
