package app.notes

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.featureflags.UserSession
import app.notes.ui.EditNoteDialog
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Note
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoteSaveTest {
    // Job 43: saving the note dialog inserts a Note of the job and schedule and drops the draft.
    @Test
    fun savingANewNoteInsertsItAndClearsTheDraft() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("note-save-test").build())
        val prefs = app.getSharedPreferences("note-draft", Context.MODE_PRIVATE)
        prefs.edit().putString("noteText", "draft").putInt("jobId", 3).apply()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val job = Job().apply { id = 3; name = "Main St" }

        val dialog = EditNoteDialog(activity, null, job, 7, "draft", prefs)
        dialog.saveNote("   ")
        val realm = Realm.getDefaultInstance()
        assertEquals(0, realm.where<Note>().count())

        dialog.saveNote("Crane delivered")
        val note = realm.where<Note>().equalTo("schedule_id", 7).findFirst()!!
        assertEquals("Crane delivered", note.note)
        assertEquals(3, note.job_id)
        assertEquals(UserSession.userId, note.user_id)
        assertNull(prefs.getString("noteText", null))
        realm.close()
    }
}
