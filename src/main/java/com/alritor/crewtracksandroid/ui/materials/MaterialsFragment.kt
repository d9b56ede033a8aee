package com.alritor.crewtracksandroid.ui.materials

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.viewModels
import app.controls.ButtonColor
import com.alritor.crewtracksandroid.R
import com.alritor.crewtracksandroid.models.Schedule
import controls.showMessage
import app.dialog.MessageDialogFragment
import app.ui.compose2.ListDetailView
import app.materials.ui2.MaterialAmountsDialog
import app.materials.ui2.MaterialAmountsViewModel
import app.materials.ui2.MaterialDetailContent
import app.materials.ui2.MaterialsListDetailContent
import app.materials.ui2.MaterialsScheduleDataRow
import app.ui.compose.AlritorPageFragment
import app.featureflags.AppState
import androidx.compose.ui.text.style.TextAlign
import time.Clock

class MaterialsFragment : AlritorPageFragment() {

  override val model by viewModels<MaterialAmountsViewModel>()

  @Composable
  override fun renderContent() {
    // Initial values keep the layout drawable with an empty list and no loading state before the
    // LiveData emits.
    val items by model.materials.observeAsState(initial = listOf())
    val mainItems by model.mainMaterials.observeAsState(initial = listOf())
    val isLoading by model.isLoading.observeAsState(initial = false)
    val isMultiselectActive by model.isMultiselectActive.observeAsState(initial = false)
    val materialIsLocked by model.isMaterialLocked.observeAsState(initial = false)
    val scheduleIsLocked by model.isScheduleLocked.observeAsState(initial = false)
    val isRefreshing by model.isRefreshing.observeAsState(initial = false)

    ListDetailView.Layout(
      viewModel = model,
      contextProvider = ctActivity,
      listContent = {
        MaterialsListDetailContent(
          fragment = this@MaterialsFragment,
          items = items,
          isLoading = isLoading,
          isMultiselectActive = isMultiselectActive,
          scheduleIsLocked = scheduleIsLocked,
          isRefreshing = isRefreshing,
          onRemoveMaterial = { removeMaterial() }
        )
      },
      detailContent = {
        MaterialDetailContent(
          mainItems = mainItems,
          scheduleIsLocked = scheduleIsLocked,
          materialIsLocked = materialIsLocked,
          fragment = this@MaterialsFragment
        )
      },
    )
  }

  /**
   * A null schedule or one without the materials feature is invalid.
   */
  override fun isScheduleValid(schedule: Schedule?) = schedule?.materialsFeatureEnabled == true

  override fun onStart() {
    super.onStart()
    // getInt gives 0 when the key is absent, so 0 is treated like no argument and the current
    // selection is used instead.
    var materialId = arguments?.getInt("material_id")
    if (materialId == null || materialId == 0) {
      materialId = (ctActivity.currentSelection() as? MaterialsScheduleDataRow)?.multiselectId
    }
    // Nothing loads without a nonzero material id, and the allocation dialog opens only when a
    // nonzero phase_id argument is also present.
    if (materialId != null && materialId != 0) {
      model.materialId = materialId
      model.load()
      val phaseId = arguments?.getInt("phase_id")
      if (phaseId != null && phaseId != 0) {
        openMaterialAllocationDialog(phaseId, materialId)
      }
    }
  }

  private var lastClickTime = 0L

  fun openMaterialAllocationDialog(phaseId: Int, materialId: Int?) {
    if (materialId == null) return
    val currentTimeMillis = Clock.now()
    // ignores repeated taps within 500 ms
    if (currentTimeMillis > lastClickTime + 500) {
      lastClickTime = currentTimeMillis
      // A locked schedule shows a message instead of the dialog, but the tap still counts toward
      // the 500 ms window.
      if (AppState.selectedSchedule?.isScheduleLocked == true) {
        ctActivity.showMessage(R.string.schedule_locked_message)
      } else {
        MaterialAmountsDialog(materialId, phaseId).show(ctActivity)
      }
    }
  }

  // Asks for confirmation, listing the selected materials with and without amounts separately
  private fun removeMaterial() {
    // Rows with an amount above zero go first in the pair; rows with zero or a negative amount
    // fall into withoutAmounts.
    val (withAmounts, withoutAmounts) = model.selectedItems().partition { it.amount > 0.0 }
    var message = ""
    if (withoutAmounts.isNotEmpty()) {
      message += getString(2131952961)
      for (row in withoutAmounts) {
        message += "\n\u2022 " + row.material.name
      }
      // The blank line separates the two lists only when both are present, so a single list has no
      // trailing gap.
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
    // Removal runs only from the positive button; the neutral button just closes the dialog.
    dialog.configurePrimaryButton {
      it.textRes = 2131951690
      it.color = ButtonColor.Red
      it.onClick = { model.removeSelectedMaterials() }
    }
    dialog.configureSecondaryButton {
      textRes = 2131951768
    }
    dialog.showDialog()
  }
}
