/*
 * Shows the materials page as a Compose list/detail layout backed by MaterialAmountsViewModel.
 * renderContent observes the model's LiveData and copies each value into remembered MutableState
 * holders. These holders are handed to the list and detail content objects that ListDetailView
 * renders. onStart reads the navigation arguments, selects a material in the model, refreshes it
 * and can open the allocation dialog. removeMaterial builds a confirmation message from the
 * current selection and attaches the removal action to the confirm button.
 */
package com.alritor.crewtracksandroid.ui.materials

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import app.controls.ButtonColor
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule
import app.dialog.MessageDialogFragment
import app.ui.compose2.ListDetailView
import app.materials.ui2.MaterialAmountsDialog
import app.materials.ui2.MaterialAmountsViewModel
import app.materials.ui2.MaterialDetailContent
import app.materials.ui2.MaterialsListDetailContent
import app.materials.ui2.MaterialsScheduleDataRow
import app.materials.ui2.MaterialsMenuAction
import app.materials.ui2.JobItemData
import app.ui.compose.AlritorPageFragment
import app.featureflags.AppState
import androidx.compose.ui.text.style.TextAlign

class MaterialsFragment : AlritorPageFragment() {

  override val model by viewModels<MaterialAmountsViewModel>()

  @Composable
  override fun renderContent() {
    // Initial values keep the layout drawable with an empty list before the LiveData emits.
    val rows by model.rowsState().observeAsState(initial = listOf())
    val jobItems by model.items.observeAsState(initial = listOf())
    val dynamicMaterials by model.dynamicMaterialsEnabled.observeAsState(initial = false)
    val dynamicJobs by model.dynamicJobsEnabled.observeAsState(initial = false)
    val scheduleLocked by model.scheduleLocked.observeAsState(initial = false)
    val multiselect by model.multiselectEnabled.observeAsState(initial = false)

    // These holders survive recomposition, so the content objects receive the same State instances
    // each time. Only their values are overwritten by the assignments below.
    val rowsState = remember { mutableStateOf<List<MaterialsScheduleDataRow>>(emptyList()) }
    val jobItemsState = remember { mutableStateOf<List<JobItemData>>(emptyList()) }
    val lockedState = remember { mutableStateOf(false) }
    val dynamicMaterialsState = remember { mutableStateOf(false) }
    val multiselectState = remember { mutableStateOf(false) }
    val dynamicJobsState = remember { mutableStateOf(false) }
    val nonePickedState = remember { mutableStateOf(true) }
    rowsState.value = rows
    jobItemsState.value = jobItems
    // Comparing with true turns a null emission into false.
    lockedState.value = scheduleLocked == true
    dynamicMaterialsState.value = dynamicMaterials == true
    multiselectState.value = multiselect == true
    dynamicJobsState.value = dynamicJobs == true
    // This comes from the model's current selection at composition time, not from an observed
    // stream.
    nonePickedState.value = model.selectedItems().isEmpty()

    val listContent = MaterialsListDetailContent(this, rowsState, lockedState, dynamicMaterialsState, multiselectState, nonePickedState)
    val detailContent = MaterialDetailContent(jobItemsState, dynamicJobsState, lockedState, this)
    // The lambdas invoke the content objects directly, passing the current composer so they draw
    // inside ListDetailView's slots.
    ListDetailView(
      model = model,
      activity = ctActivity,
      listContent = { listContent(this, currentComposer, 0) },
      detailContent = { row -> detailContent(this, row, currentComposer, 0) },
    )
  }

  /**
   * The page accepts a schedule only when it is non-null and has the materials feature enabled.
   */
  override fun isScheduleValid(schedule: Schedule?) = schedule?.materialsFeatureEnabled == true

  override fun onStart() {
    super.onStart()
    // getInt yields 0 for a missing key and null when there are no arguments, so both mean "no
    // material". The key is removed so a later onStart does not reselect it.
    var materialId = arguments?.getInt("material_id")
    arguments?.remove("material_id")
    if (materialId == null || materialId == 0) {
      // Without an argument, the activity's selected row supplies the id, if that row is a
      // materials row.
      materialId = (ctActivity.selectedItem() as? MaterialsScheduleDataRow)?.multiselectId
    }
    if (materialId != null && materialId != 0) {
      model.lastSelectedIndex = materialId
      model.refreshData()
      // Example: material_id 7 and phase_id 3 set lastSelectedIndex to 7, refresh the model, then
      // open the dialog for phase 3 and material 7.
      val phaseId = arguments?.getInt("phase_id")
      arguments?.remove("phase_id")
      if (phaseId != null && phaseId != 0) {
        openMaterialAllocationDialog(phaseId, materialId)
      }
    }
  }

  /**
   * Holds the time of the last accepted dialog open. Only openMaterialAllocationDialog reads or
   * writes it.
   */
  private var lastClickTime = 0L

  fun openMaterialAllocationDialog(phaseId: Int, materialId: Int?) {
    if (materialId == null) return
    val currentTimeMillis = System.currentTimeMillis()
    // ignores repeated taps within 500 ms
    if (currentTimeMillis > lastClickTime + 500) {
      lastClickTime = currentTimeMillis
      // The lock check reads AppState's selected schedule, not the model's scheduleLocked value.
      if (AppState.selectedSchedule?.isScheduleLocked == true) {
        ctActivity.showMessage(R.string.schedule_locked_message)
      } else {
        MaterialAmountsDialog(materialId, phaseId).show(ctActivity)
      }
    }
  }

  // Asks for confirmation, listing the selected materials with and without amounts separately
  fun removeMaterial() {
    // Rows with quantityUsed above 0.0 count as having amounts; zero or negative amounts do not.
    // Example: A at 2.5 and B at 0 list B first, then a blank line, then A.
    val (withAmounts, withoutAmounts) = model.selectedItems().partition { it.quantityUsed > 0.0 }
    var message = ""
    if (withoutAmounts.isNotEmpty()) {
      message += getString(2131952961)
      for (row in withoutAmounts) {
        message += "\n\u2022 " + row.material.name
      }
      // The blank-line separator appears only when both groups are non-empty.
      if (withAmounts.isNotEmpty()) {
        message += "\n\n"
      }
    }
    if (withAmounts.isNotEmpty()) {
      message += getString(2131952960)
      for (row in withAmounts) {
        message += "\n\u2022 " + row.material.name
      }
    }
    val dialog = MessageDialogFragment(getString(2131951689), message, TextAlign.Start)
    dialog.configurePrimaryButton {
      it.textRes = 2131951690
      it.color = ButtonColor.Red
      // Only the confirm button runs the removal action. The secondary button receives just a
      // label here.
      it.onClick = { MaterialsMenuAction(this, 0).invoke() }
    }
    dialog.configureSecondaryButton {
      textRes = 2131951768
    }
    dialog.showDialog()
  }
}
