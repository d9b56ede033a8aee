/*
 * Inserts a note by the signed-in user on the demo schedule and checks that
 * Schedule.getScheduleIdsWithWorkDone lists that schedule only while the note exists, reading from
 * the default Realm once the main screen is up.
 */
package com.alritor.crewtracksandroid.models

import app.featureflags.UserSession
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.ui.schedules.DEMO_SCHEDULE
import io.realm.Realm
import io.realm.kotlin.where
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import java.util.Date

@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RealmNoteTest {
    // A note of the signed-in user counts as work done on its schedule (the schedules an individual
    // employee may still open) until the note is deleted.
    @Test
    fun noteCountsAsWorkDoneUntilDeleted() {
        val app = LoggedInApp()
        app.start()
        // The finally block stops the app even when an assertion fails, so the next test starts
        // from a fresh app.
        try {
            app.openMainScreen()
            val realm = Realm.getDefaultInstance()
            assertFalse(DEMO_SCHEDULE in Schedule.getScheduleIdsWithWorkDone(realm))
            // Realm allows writes only inside a transaction, so the insert and the delete are each
            // wrapped in one.
            realm.beginTransaction()
            Note("Crane delivered", Date(), DEMO_SCHEDULE, 50, UserSession.user!!.id).insert(realm)
            realm.commitTransaction()
            assertTrue(DEMO_SCHEDULE in Schedule.getScheduleIdsWithWorkDone(realm))

            realm.beginTransaction()
            realm.where<Note>().findFirst()!!.delete(realm)
            realm.commitTransaction()
            assertFalse(DEMO_SCHEDULE in Schedule.getScheduleIdsWithWorkDone(realm))
            realm.close()
        } finally {
            app.stop()
        }
    }
}
