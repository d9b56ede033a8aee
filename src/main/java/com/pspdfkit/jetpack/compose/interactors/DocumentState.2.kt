package com.pspdfkit.jetpack.compose.interactors

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi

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
