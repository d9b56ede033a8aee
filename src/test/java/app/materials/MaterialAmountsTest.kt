package app.materials

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.equipment.compose.PhaseItemSync
import app.featureflags.AppState
import com.alritor.crewtracksandroid.models.MaterialsPhase
import com.alritor.crewtracksandroid.models.Schedule
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.kotlin.where
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaterialAmountsTest {
    // Job 40: the amounts dialog's save upserts one MaterialsPhase, its quantity stored as text.
    @Test
    fun savingAmountsUpsertsMaterialsPhase() {
        Realm.init(ApplicationProvider.getApplicationContext<Application>())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("material-amounts-test").build())
        AppState.selectedSchedule = Schedule().apply { id = 9 }
        val realm = Realm.getDefaultInstance()

        val sync = PhaseItemSync(31, 4, 1)
        sync.quantity.value = 2.5
        sync.saveToRealm()
        val first = realm.where<MaterialsPhase>().equalTo("schedule_id", 9).findFirst()!!
        assertEquals("2.5", first.quantity)
        assertTrue(first.id < 0)

        sync.quantity.value = 4.0
        sync.saveToRealm()
        val rows = realm.where<MaterialsPhase>().equalTo("material_id", 31).findAll()
        assertEquals(1, rows.size)
        assertEquals(4.0, rows[0]!!.quantityAsDouble!!, 0.0)
        realm.close()
    }
}
