package app.production

import app.dialog.MessageDialogFragment
import app.production.support.ScheduleViewModel
import app.sync.Synchronizer
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.IndividualProduction
import com.alritor.crewtracksandroid.ui.production.ProductionFragment
import com.alritor.crewtracksandroid.services.received
import com.alritor.crewtracksandroid.services.runStartedServices
import com.alritor.crewtracksandroid.services.stopBackgroundThreads
import com.alritor.crewtracksandroid.ui.schedules.DEMO_SCHEDULE
import com.alritor.crewtracksandroid.ui.schedules.openSchedulePage
import com.alritor.crewtracksandroid.ui.schedules.waitForServerRow
import io.realm.kotlin.where
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/** The crew lead records production of a job item on the schedule's production page. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ProductionSaveTest {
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

    private fun openDemolitionRow(): Pair<ProductionFragment, ScheduleViewModel> {
        val main = app.openMainScreen()
        runStartedServices() // the sync the main screen started
        val page = app.openSchedulePage<ProductionFragment>(main, R.string.page_production)
        val model = page.listDetailState()
        app.waitFor("job item rows") { model.rowsState().value.orEmpty().size == 2 }
        model.selectRow(model.rowsState().value!!.first { it.multiselectId == 60 })
        return page to model
    }

    @Test
    fun crewProductionIsSavedAndSynced() {
        val (page, model) = openDemolitionRow()
        page.onCrewProductionChanged(120.5)
        page.onCrewProductionChanged(150.0)

        val rows = model.realm.where<IndividualProduction>().equalTo("schedule_id", DEMO_SCHEDULE).findAll()
        assertEquals(1, rows.size)
        assertEquals(10, rows[0]!!.user_id)
        assertEquals(150.0, rows[0]!!.production_units, 0.0)
        val synced = app.waitForServerRow("IndividualProduction") { it["production_units"].asDouble == 150.0 }
        assertEquals(60, synced["phase_id"].asInt)
    }

    // An entry made while the sync sends the row's insert (the server numbers the row meanwhile) follows it to the server.
    @Test
    fun entryMadeWhileTheInsertIsSentReachesTheServer() {
        val (page, _) = openDemolitionRow()
        app.received("log") { _: Any -> // the server stand-in answers no request while its state is held
            page.onCrewProductionChanged(120.5)
            app.waitFor("the insert sent") { Synchronizer.localChanges.peekFirst()?.sentToServer == true }
            page.onCrewProductionChanged(150.0)
        }
        val synced = app.waitForServerRow("IndividualProduction") { it["production_units"].asDouble == 150.0 }
        assertEquals(60, synced["phase_id"].asInt)
    }

    // The budget check refuses a total below zero: the entry is stored as 0 and the lead is told.
    @Test
    fun negativeProductionIsCappedAtZero() {
        val (page, model) = openDemolitionRow()
        page.onCrewProductionChanged(-5.0)

        val row = model.realm.where<IndividualProduction>().equalTo("phase_id", 60).findFirst()!!
        assertEquals(0.0, row.production_units, 0.0)
        app.waitFor("budget message") {
            page.parentFragmentManager.findFragmentByTag("MessageDialogFragment") is MessageDialogFragment
        }
    }
}
