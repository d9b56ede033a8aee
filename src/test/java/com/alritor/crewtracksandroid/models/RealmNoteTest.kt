package com.alritor.crewtracksandroid.models

import app.util2.findAllAndRegister
import com.alritor.crewtracksandroid.AppTestRunner
import io.realm.Realm
import io.realm.kotlin.where
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.Date

// The app's own start (AlritorApplication.onCreate) sets up Realm and the Synchronizer that records the change.
@RunWith(AppTestRunner::class)
class RealmNoteTest {
    @Test
    fun insertedNoteCountsAsWorkUntilDeletedFromRealm() {
        val realm = Realm.getDefaultInstance()
        val foreman = User().apply { id = 11 }

        realm.beginTransaction()
        Note("Crane delivered", Date(), schedule_id = 7, job_id = 3, user_id = 11).insert(realm)
        realm.commitTransaction()

        assertTrue(foreman.hasWorkDoneOnSchedule(7, realm))
        assertFalse(foreman.hasWorkDoneOnSchedule(8, realm))
        // findAllAndRegister reads inside a cancelled transaction: the stored note must survive it.
        assertEquals(1, realm.where<Note>().equalTo("user_id", 11).findAllAndRegister().size)

        val stored = realm.where<Note>().equalTo("schedule_id", 7).findFirst()!!
        assertTrue(stored.id < 0)
        realm.beginTransaction()
        stored.deleteFromRealm()
        realm.commitTransaction()

        assertFalse(stored.isValid)
        assertFalse(foreman.hasWorkDoneOnSchedule(7, realm))
        realm.close()
    }
}
