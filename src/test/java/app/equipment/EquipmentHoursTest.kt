/*
 * Three Robolectric tests on the example schedule's equipment page, run with a paused looper.
 * Setup seeds the server's model table, opens the main screen, runs the started services, opens
 * the equipment page and waits for its rows; teardown stops background threads before the app
 * itself. Each test drives the dialogs by invoking their action objects directly with an action
 * number. It then checks the result in the page's Realm and waits until waitForServerRow or
 * serverRows shows the same change on the server side.
 */
package app.equipment

import app.equipment.compose.DialogCallbackHandler
import app.equipment.compose.EquipmentFragmentAction
import app.equipment.compose.EquipmentTimeDialog
import app.equipment.compose.ValueChangeHandler
import app.picker.DialogAction
import app.picker.EquipmentMultiselectDialog
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Equipment
import com.alritor.crewtracksandroid.models.EquipmentPhase
import com.alritor.crewtracksandroid.models.EquipmentSchedule
import com.alritor.crewtracksandroid.models.EquipmentType
import com.alritor.crewtracksandroid.ui.equipment.EquipmentFragment
import com.alritor.crewtracksandroid.ui.documents.startWith
import com.alritor.crewtracksandroid.models.Schedule
import com.alritor.crewtracksandroid.ui.schedules.DEMO_SCHEDULE
import com.alritor.crewtracksandroid.ui.schedules.Screen
import com.alritor.crewtracksandroid.services.runStartedServices
import com.alritor.crewtracksandroid.services.stopBackgroundThreads
import com.alritor.crewtracksandroid.ui.schedules.openSchedulePage
import com.alritor.crewtracksandroid.ui.schedules.removeAllRows
import com.alritor.crewtracksandroid.ui.schedules.serverRows
import com.alritor.crewtracksandroid.ui.schedules.waitForServerRow
import io.realm.kotlin.where
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/** The crew lead adds equipment to the schedule, logs its hours per job item, removes it. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class EquipmentHoursTest {
    private val app = LoggedInApp()
    private lateinit var main: AlritorActivity
    private lateinit var page: EquipmentFragment

    @Before
    fun start() {
        app.startWith("""{"ModelMap": [{"id": 3, "name": "Equipment"}]}""") // the server's model table (removal looks it up)
        main = app.openMainScreen()
        // Services are run before the page opens, so they are in place when the tests' changes are
        // pushed.
        runStartedServices()
        page = app.openSchedulePage(main, R.string.page_equipment)
        // orEmpty treats a not-yet-set rows value as empty, so the wait keeps polling instead of
        // throwing.
        app.waitFor("equipment rows") { page.model.rowsState().value.orEmpty().isNotEmpty() }
    }

    @After
    fun stop() {
        // Background threads are stopped before app.stop, so none of them keeps working on a
        // stopped app.
        stopBackgroundThreads()
        app.stop()
    }

    /**
     * The function is inline with a reified D so that the is-check in the waitFor predicate can
     * test the real dialog type. It returns the last dialog on the activity view model's list once
     * that dialog has that type.
     */
    private inline fun <reified D> topDialog(): D {
        app.waitFor("dialog") { main.viewModel().dialogs.value?.lastOrNull() is D }
        return main.viewModel().dialogs.value!!.last() as D
    }

    /** The office lets the crew lead change the schedule's list (the example data's schedule doesn't). */
    private fun dynamicSchedule(): Screen {
        // Both dynamic flags are set on DEMO_SCHEDULE in one transaction; the Remove footer the
        // removal test waits for appears only while the lead may change the list.
        page.model.realm.executeTransaction { it.where<Schedule>().equalTo("id", DEMO_SCHEDULE).findFirst()!!.apply { app_dynamic_equipment = true; app_dynamic_jobs = true } }
        return Screen(main)
    }

    @Test
    fun equipmentIsAddedThroughThePicker() {
        // Action 1 of the page opens the equipment picker, which topDialog then waits for.
        EquipmentFragmentAction(page, 1).invoke()
        val picker = topDialog<EquipmentMultiselectDialog>()
        val realm = page.model.realm
        // The picker's current tab must have loaded results before models can be selected from it.
        app.waitFor("equipment types") { picker.stateHolder.results(picker.stateHolder.tab.value.tab).value.isNotEmpty() }
        // Type 70 and piece 72 are both selected, yet exactly one EquipmentSchedule row for 72 is
        // expected afterwards.
        picker.selectModel(realm.where<EquipmentType>().equalTo("id", 70).findFirst()!!)
        picker.selectModel(realm.where<Equipment>().equalTo("id", 72).findFirst()!!)
        // Action 2 on the picker confirms the selection.
        DialogAction(picker, 2).invoke()

        // refresh brings this Realm instance up to date with writes committed on other threads
        // before it is queried.
        realm.refresh()
        assertEquals(1, realm.where<EquipmentSchedule>().equalTo("equipment_id", 72).equalTo("schedule_id", DEMO_SCHEDULE).count())
        app.waitForServerRow("EquipmentSchedule") { it["equipment_id"].asInt == 72 }
    }

    @Test
    fun hoursAreLoggedPerJobItem() {
        page.openEquipmentForPhase(71, 60)
        val dialog = topDialog<EquipmentTimeDialog>()
        app.waitFor("hours loaded") { dialog.phaseItemSync.selectedItem.value != null }
        // Action 2 sets the dialog's value to 5400 seconds, which is 1.5 hours (5400 / 3600).
        ValueChangeHandler(dialog, 2).invoke(5400)
        // Action 3 of the dialog saves the hours.
        DialogCallbackHandler(dialog, 3).invoke()

        val realm = page.model.realm
        // refresh runs inside the predicate, so each poll sees the latest commit; the wait ends
        // when phase 60 has exactly one row.
        app.waitFor("saved hours") { realm.refresh(); realm.where<EquipmentPhase>().equalTo("phase_id", 60).count() == 1L }
        assertEquals(5400, realm.where<EquipmentPhase>().equalTo("equipment_id", 71).findFirst()!!.seconds)
        // The server row must carry both the logged seconds and the schedule id.
        app.waitForServerRow("EquipmentPhase") { it["seconds"].asInt == 5400 && it["schedule_id"].asInt == DEMO_SCHEDULE }
    }

    @Test
    fun equipmentIsRemovedAfterConfirmation() {
        val screen = dynamicSchedule()
        app.waitFor("Remove") { screen.shows("Remove") } // the list's footer, while the lead may change the list
        // removeAllRows is given a check that rows are selected before it confirms the removal.
        app.removeAllRows(screen) { page.model.selectedItems().isNotEmpty() }

        // After the removal, no local EquipmentSchedule row may remain for equipment 71; the
        // server side is then polled until it has none either.
        assertEquals(0, page.model.realm.where<EquipmentSchedule>().equalTo("equipment_id", 71).count())
        app.waitFor("removed on the server") { serverRows("EquipmentSchedule").none { it["equipment_id"].asInt == 71 } }
    }
}
