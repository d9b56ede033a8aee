package com.alritor.crewtracksandroid.sync

import android.graphics.Bitmap
import android.graphics.Color
import app.featureflags.UserSession
import app.photo.PhotoCache
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AlritorApplication
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.models.EquipmentSchedule
import com.alritor.crewtracksandroid.models.FileRecord
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Note
import com.alritor.crewtracksandroid.network.ApiRequest
import com.alritor.crewtracksandroid.services.received
import com.alritor.crewtracksandroid.services.runStartedServices
import com.alritor.crewtracksandroid.services.stopBackgroundThreads
import com.alritor.crewtracksandroid.sync.changes.InsertChange
import com.alritor.crewtracksandroid.sync.changes.UpdateChange
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.Date
import kotlin.concurrent.thread

/** Local changes go to the server through the sync engine, photos through the uploader. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SyncJobsTest {
    private val app = LoggedInApp()

    @Before
    fun start() {
        app.start()
    }

    @After
    fun stop() {
        stopBackgroundThreads()
        app.stop()
    }

    @Test
    fun aNoteWrittenOnTheDeviceReachesTheServer() {
        val activity = app.openMainScreen()
        runStartedServices() // the sync and upload services the main screen started
        val realm = activity.realm()
        val job = realm.where(Job::class.java).findFirst()!!
        Note("Crane delivered", Date(), 100, job.id, UserSession.userId).insert(realm)
        app.waitFor("the note on the server") {
            app.received("tables") { t: Map<String, List<JsonObject>> -> t["Note"]!!.any { it["note"].asString == "Crane delivered" } }
        }
    }

    // Equipment taken off today's schedule: the server's answer carries the delete back and the row goes, with no full
    // reset (a reset reloads every row, so the job read before would be a dropped row).
    @Test
    fun equipmentTakenOffTheScheduleIsDeletedWithoutAReset() {
        val activity = app.openMainScreen()
        runStartedServices()
        val realm = activity.realm()
        val job = realm.where(Job::class.java).findFirst()!!
        realm.executeTransaction { realm.where(EquipmentSchedule::class.java).equalTo("id", 130).findFirst()!!.delete(realm) }
        app.waitFor("the delete on the server") {
            app.received("tables") { t: Map<String, List<JsonObject>> -> t["EquipmentSchedule"]!!.none { it["id"].asInt == 130 } }
        }
        app.waitFor("the sync round over") { Synchronizer.pendingChanges.isEmpty() && !Synchronizer.state.syncing }
        assertNull(realm.where(EquipmentSchedule::class.java).equalTo("id", 130).findFirst())
        assertTrue("the job row kept (no full reset)", job.isValid)
    }

    // The server refuses it (no such note there) with 400, naming the change: the sync drops it and goes on.
    @Test
    fun aChangeTheServerRefusesIsDropped() {
        app.openMainScreen()
        runStartedServices()
        val refused = UpdateChange("Note", 999999, "note", "Crane delivered", "Crane due")
        Synchronizer.addLocalChange(refused)
        app.waitFor("the refused change dropped") { Synchronizer.pendingChanges.none { it.guid == refused.guid } }
    }

    // A full reset replays the queue; a change that no longer fits (a customer the download already has) is dropped,
    // and the change queued before it stays queued.
    @Test
    fun aResetKeepsTheChangesQueuedBeforeOneThatFails() {
        app.logIn()
        val kept = UpdateChange("Customer", 30, "name", "\"Acme Co\"", "\"Acme Property\"")
        Synchronizer.addLocalChange(kept)
        Synchronizer.addLocalChange(InsertChange("Customer", "{\"id\": 30, \"name\": \"Acme Two\"}", 30))
        Synchronizer.resetDatabase(Realm.getDefaultInstance(), Realm.getInstance(AlritorApplication.cacheRealm))
        assertTrue(Synchronizer.pendingChanges.any { it.guid == kept.guid })
    }

    // The lead's supervisor schedule 101 (submitted) is approved on another device: the lead's next sync reports it locked.
    @Test
    fun aScheduleApprovedElsewhereIsReportedLocked() {
        app.logIn()
        val locked = ArrayList<Int>()
        Synchronizer.onScheduleLocked = { id, _, _ -> locked.add(id) }
        // the other device goes through the server's API, as the app does
        fun post(path: String, body: String, token: String? = null) = (URL("${ApiRequest.SERVER_TARGET}/api/0.5/$path").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            token?.let { setRequestProperty("Authorization", "Token $it") }
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
        }
        val web = post("users/login", """{"organization_code": "DEMO", "username": "lead", "password": "lead-pass", "device_udid": "web"}""")
        post("data/sync", """{"last_known_state": ${Synchronizer.lastKnownState}, "changes": [{"model_name": "Schedule", "change_type": "u", """ +
            """"model_id": 101, "attribute_name": "supervisor_approved", "value": "true", "guid": "web-1"}]}""", web["token"].asString)
        Synchronizer.tryToSyncChanges(Realm.getDefaultInstance(), Realm.getInstance(AlritorApplication.cacheRealm), true)
        assertEquals(listOf(101), locked)
    }

    @Test
    fun aPhotoTakenOnTheDeviceIsUploaded() {
        val activity = app.openMainScreen()
        runStartedServices()
        val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val record = FileRecord.createFromBitmap(photo, FileRecord.Type.JobsitePhoto, 100, activity.realm())
        app.waitFor("the photo on the server") { app.received("photos") { p: Map<Int, ByteArray> -> p.isNotEmpty() } }
        app.waitFor("the record marked uploaded") { activity.realm().where(FileRecord::class.java).equalTo("fs_key", record.fs_key).findFirst()!!.localUploaded }
    }

    // The clean-up each sync round runs closes the Realm it opens, so the thread's own one closes when it is done.
    @Test
    fun photoCleanUpClosesItsRealm() {
        File(PhotoCache.getPhotoPath("jobs")).mkdirs()
        var closed = false
        thread {
            val realm = Realm.getDefaultInstance()
            PhotoCache.cleanUpPhotos()
            realm.close()
            closed = realm.isClosed
        }.join()
        assertTrue(closed)
    }
}
