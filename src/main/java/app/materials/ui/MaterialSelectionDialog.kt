// Compose internals (updateChangedFlags, ComposeUiNode, ComposerImpl) are called here as compiled.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.materials.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.collectAsState as collectFlowAsState
import compose.compose
import ui.dialog.DialogExtensions
import app.picker.MaterialsDialog
import app.picker.launchAfter
import app.selection.SelectableItem
import io.realm.Realm
import io.realm.RealmChangeListener
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A picker dialog that shows materials grouped by type. The grouped data lives in a state flow
 * that is reloaded from Realm on attach and again on each Realm change. Closing without a pick and
 * making a pick are routed to the two constructor callbacks.
 */
class MaterialSelectionDialog(
    private val activity: AppCompatActivity,
    val onCloseWithoutSelection: Function0<Unit>,
    val onSelection: Function1<MaterialSelectionData, Unit>,
    private val allowMultiple: Boolean = false
) : DialogExtensions() {
    /** The close-without-selection handler, as the shared close action (app.clocking.ItemSelectLambda) calls it. */
    val callback get() = onCloseWithoutSelection

    private val tag = "MaterialSelectionDialog"
    /**
     * Starts as null and is reset to null on each Realm change; drawContent collects it, so the
     * picker redraws whenever the value is replaced.
     */
    val materialsByType = MutableStateFlow<Map<SelectableItem, List<SelectableItem>>?>(null)
    /**
     * Starts as false; drawContent collects it and passes its value to the picker as the enabled
     * flag.
     */
    val addEnabled = MutableStateFlow(false)
    /**
     * Opened when the dialog is constructed and closed in onDetach; the change listener is
     * registered on this instance.
     */
    private val realm = Realm.getDefaultInstance()
    /**
     * Any Realm write clears the grouped map and reloads it, so the picker shows its empty state
     * until data is set again.
     */
    /** The most recently started load; each new load waits for it to end before running. */
    private var loadJob: kotlinx.coroutines.Job? = null

    private val realmListener = RealmChangeListener<Realm> {
        materialsByType.value = null
        // The new job replaces loadJob, so the next load chains onto this one.
        loadJob = scope.launchAfter(loadJob) {
            LoadMaterialsCoroutine(this@MaterialSelectionDialog).loadMaterials(this)
        }
    }

    /**
     * Shows a MaterialsDialog over the current lifecycle owner; when there is no owner, the dialog
     * is built but never shown.
     */
    internal fun addItem() {
        val addDialog: DialogExtensions = MaterialsDialog(activity)
        val currentHost = lifecycleOwner
        if (currentHost != null) {
            addDialog.show(currentHost)
        }
    }

    override fun getTag(): String {
        return tag
    }

    /**
     * The padding for each index is delegated to SelectionPickers.shrink.
     */
    override fun getPaddingFor(index: Int): Int {
        return SelectionPickers.shrink(index)
    }

    /**
     * The listener is registered before the first load starts, so a write during that load queues
     * another load behind it.
     */
    override fun onAttach() {
        realm.addChangeListener(realmListener)
        loadJob = scope.launchAfter(loadJob) {
            val loaded = LoadMaterialsCoroutine(this@MaterialSelectionDialog)
            loaded.loadMaterials(this)
        }
    }

    override fun onDetach() {
        // The listener is removed before close; the same realm field is used again if onAttach
        // runs later, and it remains closed.
        realm.removeChangeListener(realmListener)
        realm.close()
    }

    /**
     * Bridges the composable entry point to drawContent, passing the current composer and zero
     * changed flags.
     */
    @androidx.compose.runtime.Composable
    override fun layoutContent(maxWidth: Float, maxHeight: Float) = drawContent(maxWidth, maxHeight, androidx.compose.runtime.currentComposer, 0)

    /**
     * A restart group wraps the whole body, so Compose can re-run drawContent alone when either
     * collected flow emits a new value.
     */
    fun drawContent(width: Float, height: Float, composer: Composer, changed: Int) {
        composer.startRestartGroup(407487621)
        val materials = materialsByType.collectAsState(composer)
        val enabled = addEnabled.collectAsState(composer)
        // The close and select callbacks are wrapped in fresh lambdas on each run, and the add
        // action reaches addItem through AddItemReference.
        EquipmentPickerSection.showEquipmentPicker(
            materials.value,
            allowMultiple,
            { onCloseWithoutSelection() },
            { selection: MaterialSelectionData -> onSelection(selection) },
            enabled.value,
            AddItemReference(this),
            composer,
            8
        )
        // On a restart, drawContent runs again with the same width and height and with bit 1
        // forced on in the changed flags.
        composer.endRestartGroup()?.updateScope { nextComposer, _ ->
            drawContent(width, height, nextComposer, updateChangedFlags(changed or 1))
        }
    }
}

/** collectAsState as the compiled drawContent calls it, with its composer. */
private fun <T> kotlinx.coroutines.flow.StateFlow<T>.collectAsState(composer: Composer): androidx.compose.runtime.State<T> {
    // Runs the Compose collectAsState inside the given composer and returns the State that it
    // creates; the non-null assertion depends on compose running its block before it returns.
    var state: androidx.compose.runtime.State<T>? = null
    composer.compose { state = collectFlowAsState() }
    return state!!
}
