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
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi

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
    public abstract fun getTitle(): String?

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

/**
 * A state of a document.
 *
 * Remembers the document state for the given URI and configuration, saved and restored through
 * its saver.
 */
@ExperimentalPSPDFKitApi
@Composable
public fun rememberDocumentState(
    documentUri: Uri,
    configuration: PdfActivityConfiguration =
        PdfActivityConfiguration.Builder(LocalContext.current).build(),
): DocumentState {
    // The context is read here rather than inside the saver so that the saver and the initial
    // state share the same composition context.
    val context = LocalContext.current
    // Passing the URI and configuration as keys discards the saved state and builds a new one
    // whenever either changes.
    return rememberSaveable(
        documentUri,
        configuration,
        saver = getDocumentStateSaverWithUri(context)
    ) { DocumentStateWithUri(context, documentUri, configuration) }
}

/**
 * Remembers an image document state for the given URI and configuration, saved and restored
 * through the image saver rather than the PDF one.
 */
@ExperimentalPSPDFKitApi
@Composable
public fun rememberImageDocumentState(
    documentUri: Uri,
    configuration: PdfActivityConfiguration =
        PdfActivityConfiguration.Builder(LocalContext.current).build(),
): DocumentState {
    val context = LocalContext.current
    return rememberSaveable(
        documentUri,
        configuration,
        saver = getImageDocumentStateSaverWithUri(context)
    ) { ImageDocumentStateWithUri(context, documentUri, configuration) }
}

/**
 * A state of a document.
 *
 * Remembers the document state for the given data provider and configuration, saved and restored
 * through its saver.
 */
@ExperimentalPSPDFKitApi
@Composable
public fun rememberDocumentState(
    dataProvider: DataProvider,
    configuration: PdfActivityConfiguration =
        PdfActivityConfiguration.Builder(LocalContext.current).build(),
): DocumentState {
    // The data provider and configuration act as keys, so a new provider instance resets the
    // remembered state.
    val context = LocalContext.current
    return rememberSaveable(
        dataProvider,
        configuration,
        saver = getDocumentStateSaverWithDataProvider(context)
    ) { DocumentStateWithDataProvider(context, dataProvider, configuration) }
}

/**
 * Remembers an image document state for the given data provider and configuration, using the image
 * saver so restoration rebuilds the image variant.
 */
@ExperimentalPSPDFKitApi
@Composable
public fun rememberImageDocumentState(
    dataProvider: DataProvider,
    configuration: PdfActivityConfiguration =
        PdfActivityConfiguration.Builder(LocalContext.current).build(),
): DocumentState {
    val context = LocalContext.current
    return rememberSaveable(
        dataProvider,
        configuration,
        saver = getImageDocumentStateSaverWithDataProvider(context)
    ) { ImageDocumentStateWithDataProvider(context, dataProvider, configuration) }
}
