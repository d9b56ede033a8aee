/*
 * Shows a material's amount for one phase of a job as a dialog. When the dialog is shown, it reads
 * the phase, its job, the material and the stored quantity for the selected schedule from Realm
 * and pushes them into a PhaseItemSync. The Compose layout collects that state and draws a
 * material card once an item is present. The Realm instance that produced the shown objects stays
 * open until the dialog is dismissed.
 */
package app.materials.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.models.Job
import com.alritor.crewtracksandroid.models.Material
import com.alritor.crewtracksandroid.models.MaterialsPhase
import com.alritor.crewtracksandroid.models.Phase
import app.featureflags.AppState
import app.equipment.compose.PhaseItemSync
import ui.dialog.DialogExtensions
import app.realm.equalTo
import app.util2.findFirstOrNull
import io.realm.kotlin.load
import io.realm.Realm
import io.realm.kotlin.where

class MaterialAmountsDialog(
    itemId: Int,
    phaseId: Int
) : DialogExtensions() {
    private val dialogName = "MaterialAmountsDialog"
    override fun getTag(): String = dialogName
    /**
     * Returns the same padding whatever the width.
     */
    override fun getPaddingFor(widthPx: Int): Int {
        return 420
    }

    /**
     * Holds the state the layout observes: selectedItem stays null, so nothing is drawn, until
     * onShown finds the models.
     */
    val phaseItemSync = PhaseItemSync(itemId, phaseId, 1)

    /**
     * Instance whose managed objects back selectedItem; it is kept open because Realm objects
     * become invalid once their instance closes.
     */
    private var openRealm: Realm? = null

    @Composable
    override fun layoutContent(width: Float, height: Float) {
        val dialogData = phaseItemSync.selectedItem.collectAsState().value
        val quantity = phaseItemSync.quantity.collectAsState()
        if (dialogData != null) {
            // The feature flag picks between the two card layouts; both get the same data and
            // quantity.
            if (FeatureFlag.newDialogLayout.value) {
                MaterialCards.materialCard(
                    dialogData as MaterialAmountsDialogData,
                    quantity.value.toDouble(),
                    this
                )
            } else {
                MaterialCards.materialCardWithWeight(
                    dialogData as MaterialAmountsDialogData,
                    quantity.value.toDouble(),
                    this
                )
            }
        }
    }


    override fun onShown() {
        // Without a selected schedule the dialog returns before opening Realm and stays empty.
        val selectedSchedule = AppState.selectedSchedule ?: return

        val realm = Realm.getDefaultInstance()
        val phase = realm.where(Phase::class.java)
            .equalTo(Phase::id.name, phaseItemSync.phaseRef.modelId)
            .findFirstOrNull()
            ?.also { it.load() }
        if (phase != null) {
            // A missing job or material closes the instance and returns, leaving the dialog blank.
            val job = realm.where(Job::class.java)
                .equalTo(Job::id.name, phase.job_id)
                .findFirstOrNull()
                ?.also { it.load() } ?: run { realm.close(); return }

            val material = realm.where(Material::class.java)
                .equalTo(Material::id.name, phaseItemSync.itemRef.modelId)
                .findFirstOrNull()
                ?.also { it.load() } ?: run { realm.close(); return }

            // The MaterialsPhase row matching material, schedule and phase gives the amount; with
            // no such row it is 0.0.
            val quantity = realm.where<MaterialsPhase>()
                .equalTo(MaterialsPhase::material_id, phaseItemSync.itemRef.modelId)
                .equalTo(MaterialsPhase::schedule_id, selectedSchedule.id)
                .equalTo(MaterialsPhase::phase_id, phaseItemSync.phaseRef.modelId)
                .findFirstOrNull()?.quantityAsDouble ?: 0.0

            // The amount is set before the item, so it is in place when the item makes the card
            // appear.
            phaseItemSync.quantity.value = quantity
            phaseItemSync.selectedItem.value = MaterialAmountsDialogData(material, job, phase)
            // Closing an earlier instance first means a repeated onShown holds at most one open
            // Realm.
            openRealm?.close()
            openRealm = realm
        } else {
            realm.close()
        }
    }

    override fun onDismissed() {
        // The instance kept open for the shown models is released with the dialog.
        openRealm?.close()
        openRealm = null
    }
}
