package com.pspdfkit.jetpack.compose.interactors

import android.content.Context

import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.internal.jetpack.compose.DocumentConnectionImpl
import com.pspdfkit.internal.ui.composables.isFeatureEnabled
import com.pspdfkit.internal.ui.menu.PdfActivityMenuConfiguration
import com.pspdfkit.ui.PdfUiFragment
import com.pspdfkit.utils.PdfLog

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The document state controls the chrome of the document and can change state variables for the different components of the document. */
public abstract class DocumentState(
    private val context: Context,
    private val configuration: PdfActivityConfiguration,
) {
    /** Reference to the [PdfUiFragment] showing the document. */
    internal abstract val fragment: PdfUiFragment

    /** Reference to the [DocumentConnection]. */
    public var documentConnection: DocumentConnection = DocumentConnectionImpl()

    /** State of the titlebar title. */
    public abstract val title: String?

    private val configurationStateFlow =
        MutableStateFlow(PdfActivityMenuConfiguration(context, configuration))

    /**
     * Read-only view, so only this class can push new menu configurations to collectors.
     */
    internal val configurationState: StateFlow<PdfActivityMenuConfiguration>
        get() = configurationStateFlow.asStateFlow()

    /** Selects the given menu option on the fragment if that feature is enabled, otherwise logs a warning. */
    public fun toggleView(option: Int) {
        // Checked first so disabled or unavailable options never reach the fragment; they only log
        // a warning.
        if (isFeatureEnabled(configuration, option, context)) {
            fragment.implementation.onOptionsItemSelectedById(option)
        } else {
            PdfLog.w("DocumentState.toggleView", "Feature is either disabled or not available.")
        }
    }

    /** Trigger an update for the configuration which includes the document currently loaded in the fragment. */
    internal suspend fun updateConfiguration() {
        // A new object is built instead of changing the current one, because StateFlow drops a
        // value equal to the one it already holds.
        val configuration = PdfActivityMenuConfiguration(context, this.configuration)
        // Takes the fragment's document at call time; a later load needs another call.
        configuration.document = fragment.document
        configurationStateFlow.emit(configuration)
    }
}
