package app.equipment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.equipment.compose.PhaseItemSync
import app.featureflags.AppState
import com.alritor.crewtracksandroid.models.EquipmentPhase
import com.alritor.crewtracksandroid.models.Schedule
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EquipmentHoursTest {
    // Job 37: the hours dialog's save upserts one EquipmentPhase per equipment, job item and schedule.
    @Test
    fun savingHoursTwiceKeepsOneEquipmentPhaseWithTheLastSeconds() {
        Realm.init(ApplicationProvider.getApplicationContext<Application>())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("equipment-hours-test").build())
        AppState.selectedSchedule = Schedule().apply { id = 7 }
        val realm = Realm.getDefaultInstance()

        val sync = PhaseItemSync(21, 5, 0)
        sync.setQuantity(5400)
        sync.saveToRealm()
        sync.setQuantity(3600)
        sync.saveToRealm()

        val rows = realm.where<EquipmentPhase>().equalTo("schedule_id", 7).findAll()
        assertEquals(1, rows.size)
        assertEquals(21, rows[0]!!.equipment_id)
        assertEquals(5, rows[0]!!.phase_id)
        assertEquals(3600, rows[0]!!.seconds)
        realm.close()
    }
}
