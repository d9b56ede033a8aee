package app.materials

import app.dialog.DialogButtonClick
import app.dialog.MessageDialogFragment
import app.materials.ui2.AmountsDialogAction
import app.materials.ui2.CreateMaterialDialog
import app.materials.ui2.CreateMaterialInput
import app.materials.ui2.CreateMaterialTypeDialog
import app.materials.ui2.CreateMaterialTypeInput
import app.materials.ui2.MaterialAmountsDialog
import app.materials.ui2.MaterialsMenuAction
import app.picker.DialogAction
import app.picker.MaterialsDialog
import app.sync.Synchronizer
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
import com.alritor.crewtracksandroid.ui.schedules.DEMO_SCHEDULE
import com.alritor.crewtracksandroid.services.runStartedServices
import com.alritor.crewtracksandroid.services.stopBackgroundThreads
import com.alritor.crewtracksandroid.ui.schedules.openSchedulePage
import com.alritor.crewtracksandroid.ui.schedules.serverRows
import com.alritor.crewtracksandroid.ui.schedules.waitForServerRow
import io.realm.kotlin.where
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.LooperMode

/** Jobs 39-42: the crew lead adds materials to the schedule, records amounts, creates new ones, removes them. */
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
        runStartedServices()
        page = app.openSchedulePage(main, R.string.page_materials)
        app.waitFor("material rows") { page.model.rowsState().value.orEmpty().isNotEmpty() }
    }

    @After
    fun stop() {
        Synchronizer.unlock() // also when the create test failed while holding the sync
        stopBackgroundThreads()
        app.stop()
    }

    private inline fun <reified D> topDialog(): D {
        app.waitFor("dialog") { main.viewModel().dialogs.value?.lastOrNull() is D }
        return main.viewModel().dialogs.value!!.last() as D
    }

    @Test
    fun materialIsAddedThroughThePicker() {
        MaterialsMenuAction(page, 1).invoke()
        val picker = topDialog<MaterialsDialog>()
        val realm = page.model.realm
        app.waitFor("material types") { picker.stateHolder.results(picker.stateHolder.tab.value.tab).value.isNotEmpty() }
        picker.selectModel(realm.where<MaterialType>().equalTo("id", 80).findFirst()!!)
        picker.selectModel(realm.where<Material>().equalTo("id", 82).findFirst()!!)
        DialogAction(picker, 2).invoke()

        realm.refresh()
        assertEquals(1, realm.where<MaterialsSchedule>().equalTo("material_id", 82).equalTo("schedule_id", DEMO_SCHEDULE).count())
        app.waitForServerRow("MaterialsSchedule") { it["material_id"].asInt == 82 }
    }

    @Test
    fun amountIsRecordedPerJobItem() {
        page.openMaterialAllocationDialog(61, 81)
        val dialog = topDialog<MaterialAmountsDialog>()
        app.waitFor("amount loaded") { dialog.phaseItemSync.selectedItem.value != null }
        dialog.phaseItemSync.quantity.value = 12.5
        AmountsDialogAction(dialog, 3).invoke()

        val realm = page.model.realm
        realm.refresh()
        assertEquals("12.5", realm.where<MaterialsPhase>().equalTo("material_id", 81).equalTo("phase_id", 61).findFirst()!!.quantity)
        app.waitForServerRow("MaterialsPhase") { it["quantity"].asString == "12.5" && it["schedule_id"].asInt == DEMO_SCHEDULE }
    }

    // Nothing in the recovered code opens these two dialogs: they are shown on the main screen as the picker would.
    @Test
    fun newMaterialTypeAndMaterialAreCreated() {
        // The sync holds off while both are created (as while a modal dialog is open), so the server's ids don't
        // replace their temporary ones between a save and the reads below; both are then sent together.
        Synchronizer.lock()
        app.waitFor("no sync running") { !Synchronizer.state.syncing }
        val typeDialog = CreateMaterialTypeDialog()
        typeDialog.show(main)
        typeDialog.saveMaterialType(CreateMaterialTypeInput(" CON ", "Concrete"))
        val realm = page.model.realm
        realm.refresh()
        val type = realm.where<MaterialType>().equalTo("code", "CON").findFirst()!!
        assertEquals(1, type.organization_id)

        CreateMaterialDialog(type) {}.also { it.show(main) }.saveMaterial(CreateMaterialInput("Ready mix", "RMX", "yd3"))
        realm.refresh()
        assertEquals(type.id, realm.where<Material>().equalTo("code", "RMX").findFirst()!!.material_type_id)
        Synchronizer.unlock()
        app.waitForServerRow("Material") { it["code"].asString == "RMX" }
        assertEquals(1, serverRows("MaterialType").count { it["code"].asString == "CON" })
    }

    @Test
    fun materialIsRemovedAfterConfirmation() {
        page.model.toggleSelection(81)
        MaterialsMenuAction(page, 2).invoke()
        app.waitFor("confirmation") { main.supportFragmentManager.findFragmentByTag("MessageDialogFragment") != null }
        val question = main.supportFragmentManager.findFragmentByTag("MessageDialogFragment") as MessageDialogFragment
        DialogButtonClick(question.primaryButton!!, question, 5).invoke() // the primary button's tap (it closes the dialog)

        assertEquals(0, page.model.realm.where<MaterialsSchedule>().equalTo("material_id", 81).count())
        app.waitFor("removed on the server") { serverRows("MaterialsSchedule").none { it["material_id"].asInt == 81 } }
    }
}
