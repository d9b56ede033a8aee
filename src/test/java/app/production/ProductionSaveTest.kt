package app.production

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.featureflags.AppState
import app.production.support.JobItemProductionData
import app.production.support.ProductionSettings
import app.production.support.ScheduleViewModel
import app.production.support.ValidationStatus
import com.alritor.crewtracksandroid.models.IndividualProduction
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.models.User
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
class ProductionSaveTest {
    private fun model(): ScheduleViewModel {
        Realm.init(ApplicationProvider.getApplicationContext<Application>())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("production-test").build())
        AppState.selectedSchedule = Schedule().apply { id = 12 }
        val model = ScheduleViewModel()
        model.selectedItemState().value =
            JobItemProductionData(multiselectId = 40, budget = "100", totalComplete = "90")
        return model
    }

    // Job 35: an employee's units upsert IndividualProduction; a cleared entry removes the row.
    @Test
    fun employeeUnitsUpsertIndividualProduction() {
        val model = model()
        val employee = User().apply { id = 3 }

        model.saveEmployeeProduction(employee, 12.5)
        model.saveEmployeeProduction(employee, 15.0)
        val realm = Realm.getDefaultInstance()
        val rows = realm.where<IndividualProduction>().equalTo("schedule_id", 12).findAll()
        assertEquals(1, rows.size)
        assertEquals(40, rows[0]!!.phase_id)
        assertEquals(15.0, rows[0]!!.production_units, 0.0)

        model.saveEmployeeProduction(employee, null)
        assertEquals(0, realm.where<IndividualProduction>().equalTo("schedule_id", 12).count())
        realm.close()
    }

    // The budget check caps an entry at what is left of a limited budget and refuses negative totals.
    @Test
    fun budgetCheckCapsAtTheRemainingBudget() {
        val model = model()
        model.scheduleState.value = ProductionSettings(
            dynamicJobs = false, limitToBudget = true, scheduleLocked = false, trackByIndividual = true,
            allUserProductionRequired = false, showBudgets = true, inEmployeeMode = false
        )

        val over = model.validateBudget(20.0) { 5.0 }
        assertEquals(ValidationStatus.OverBudget, over.status)
        assertEquals(15.0, over.validNumber!!, 0.0)

        assertEquals(ValidationStatus.UnderZero, model.validateBudget(-100.0) { 0.0 }.status)
        assertEquals(ValidationStatus.Valid, model.validateBudget(8.0) { 5.0 }.status)
    }
}
