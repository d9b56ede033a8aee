/*
 * Checks the demo schedule's materials page: adding a material through the picker, recording an
 * amount per job item, creating a material type and a material in the picker, and removing a
 * material. Setup starts the app with a server model table that maps Material to id 3, lets the
 * started services run and opens the page once its rows have loaded. Teardown stops the background
 * threads before stopping the app. Each test changes data through dialog actions or screen taps
 * and typing. It then checks both the page's local Realm and the server rows, through
 * waitForServerRow or serverRows.
 */
package app.materials

import app.materials.ui2.AmountsDialogAction
import app.materials.ui2.MaterialAmountsDialog
import app.materials.ui2.MaterialsMenuAction
import app.picker.DialogAction
import app.picker.MaterialsDialog
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.LoggedInApp
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.activities.AlritorActivity
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialType
import com.alritor.crewtracksandroid.models.MaterialsPhase
import com.alritor.crewtracksandroid.models.MaterialsSchedule
import com.alritor.crewtracksandroid.ui.materials.MaterialsFragment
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

/** The crew lead adds materials to the schedule, records amounts, creates new ones, removes them. */
@RunWith(AppTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MaterialAmountsTest {
    private val app = LoggedInApp()
    private lateinit var main: AlritorActivity
    private lateinit var page: MaterialsFragment

    @Before
    fun start() {
        app.startWith("""{"ModelMap": [{"id": 3, "name": "Material"}]}""") // the server's model table (removal looks it up)
        main = app.openMainScreen()
        // Lets the services the app started run during the test; stop() ends their threads before
        // the app stops.
        runStartedServices()
        page = app.openSchedulePage(main, R.string.page_materials)
        // Tests act on the page's rows, so setup waits until the page model has at least one.
        app.waitFor("material rows") { page.model.rowsState().value.orEmpty().isNotEmpty() }
    }

    @After
    fun stop() {
        stopBackgroundThreads()
        app.stop()
    }

    /**
     * Waits until the newest dialog on the view model is a D, then returns it. Because D is
     * reified, the is and as checks use the real type at runtime. A dialog of the wrong type times
     * out in waitFor rather than failing the cast.
     */
    private inline fun <reified D> topDialog(): D {
        app.waitFor("dialog") { main.viewModel().dialogs.value?.lastOrNull() is D }
        return main.viewModel().dialogs.value!!.last() as D
    }

    /** The office lets the crew lead change the schedule's list (the example data's schedule doesn't). */
    private fun dynamicSchedule(): Screen {
        // Set in the page's own Realm, so the page sees the change without a refresh.
        page.model.realm.executeTransaction { it.where<Schedule>().equalTo("id", DEMO_SCHEDULE).findFirst()!!.apply { app_dynamic_materials = true; app_dynamic_jobs = true } }
        // Screen wraps the main activity for taps and typing addressed by visible text.
        return Screen(main)
    }

    @Test
    fun materialIsAddedThroughThePicker() {
        // Menu action 1 is expected to open the materials picker, which topDialog checks next.
        MaterialsMenuAction(page, 1).invoke()
        val picker = topDialog<MaterialsDialog>()
        val realm = page.model.realm
        // Waits until the picker's current tab has results before anything is selected.
        app.waitFor("material types") { picker.stateHolder.results(picker.stateHolder.tab.value.tab).value.isNotEmpty() }
        // Material type 80 is picked first, then material 82 within it, and picker action 2 adds
        // the selection.
        picker.selectModel(realm.where<MaterialType>().equalTo("id", 80).findFirst()!!)
        picker.selectModel(realm.where<Material>().equalTo("id", 82).findFirst()!!)
        DialogAction(picker, 2).invoke()

        // refresh brings the page's Realm up to date with the writes made from the picker.
        realm.refresh()
        assertEquals(1, realm.where<MaterialsSchedule>().equalTo("material_id", 82).equalTo("schedule_id", DEMO_SCHEDULE).count())
        // The new schedule link must also reach the server rows.
        app.waitForServerRow("MaterialsSchedule") { it["material_id"].asInt == 82 }
    }

    @Test
    fun amountIsRecordedPerJobItem() {
        page.openMaterialAllocationDialog(61, 81)
        val dialog = topDialog<MaterialAmountsDialog>()
        // Waits for the dialog to load its selected item before the quantity is set.
        app.waitFor("amount loaded") { dialog.phaseItemSync.selectedItem.value != null }
        dialog.phaseItemSync.quantity.value = 12.5
        // The 12.5 is stored as the text "12.5", both locally and on the server, as the assertions
        // below check.
        AmountsDialogAction(dialog, 3).invoke()

        val realm = page.model.realm
        realm.refresh()
        assertEquals("12.5", realm.where<MaterialsPhase>().equalTo("material_id", 81).equalTo("phase_id", 61).findFirst()!!.quantity)
        // The server row must also carry the demo schedule's id.
        app.waitForServerRow("MaterialsPhase") { it["quantity"].asString == "12.5" && it["schedule_id"].asInt == DEMO_SCHEDULE }
    }

    // The picker makes them: a material type among the types, a material of the opened type, which it picks.
    @Test
    fun newMaterialTypeAndMaterialAreCreatedInThePicker() {
        val screen = dynamicSchedule()
        // A local helper that waits until the screen shows the given text, using that text as the
        // wait's label.
        fun shows(text: String) = app.waitFor(text) { screen.shows(text) }
        shows("Add Filter")
        screen.tap("Add Filter") // the page's add button
        shows("Create Material Type")
        screen.tap("Create Material Type")
        shows("Unit of Measure")
        screen.tap("Create") // with no name yet: the message's window, closed over the picker, keeps the picker's hold
        shows("The name is too short.")
        screen.tap("OK")
        screen.type("Name", "Concrete")
        screen.type("Unit of Measure", " CON ") // the type's code
        shows("Create") // (once the dialog has taken the typing in)
        screen.tap("Create")
        shows("Concrete")
        screen.tap("Concrete")
        shows("Create Material")
        screen.tap("Create Material")
        shows("Code")
        screen.type("Name", "Ready mix")
        screen.type("Code", "RMX")
        screen.type("Unit", "yd3")
        shows("Create")
        screen.tap("Add Filter") // the material dialog's save button, over the page's
        // The newly created material must be selected in the picker before Select is tapped.
        app.waitFor("picked") { (topDialog<MaterialsDialog>()).stateHolder.selectedIds.isNotEmpty() }
        screen.tap("Select")

        val material = app.waitForServerRow("Material") { it["code"].asString == "RMX" }
        // The code was typed as " CON " and is found as "CON", so surrounding spaces are trimmed
        // before saving.
        val type = serverRows("MaterialType").single { it["code"].asString == "CON" }
        // The type belongs to organization 1, and the material points at the type's server id.
        assertEquals(1, type["organization_id"].asInt)
        assertEquals(type["id"].asInt, material["material_type_id"].asInt)
        // Selecting the new material also links it to the schedule on the server.
        app.waitForServerRow("MaterialsSchedule") { it["material_id"].asInt == material["id"].asInt }
    }

    @Test
    fun materialIsRemovedAfterConfirmation() {
        val screen = dynamicSchedule()
        app.waitFor("Add Filter") { screen.shows("Add Filter") } // the list's add button, while the lead may change the list
        // removeAllRows works through the screen and is given a check on the page's selected
        // items.
        app.removeAllRows(screen) { page.model.selectedItems().isNotEmpty() }

        // Material 81 is gone from the local Realm first, then from the server rows.
        assertEquals(0, page.model.realm.where<MaterialsSchedule>().equalTo("material_id", 81).count())
        app.waitFor("removed on the server") { serverRows("MaterialsSchedule").none { it["material_id"].asInt == 81 } }
    }
}
