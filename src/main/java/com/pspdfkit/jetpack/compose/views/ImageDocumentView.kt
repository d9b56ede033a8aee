/*
 * Composables that show an image as a document through a hosted fragment. The Uri overload builds
 * a default activity configuration from the current context, turns it into an image-document
 * configuration and delegates with remembered image state. The state overload mirrors the PDF
 * view, but it wires only the manager's document and annotation listeners before the fragment goes
 * into the fixed-id container.
 */
package com.pspdfkit.jetpack.compose.views

import android.net.Uri
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import com.pspdfkit.R
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import com.pspdfkit.document.ImageDocumentLoader
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.jetpack.compose.interactors.DocumentManager
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.interactors.getDefaultDocumentManager
import com.pspdfkit.jetpack.compose.interactors.rememberImageDocumentState
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi
import com.pspdfkit.jetpack.compose.utilities.NonFragmentActivityException

/**
 * Show the image content loaded from [imageUri] with the default [DocumentManager] connection. The image content is shown using an
 * [AndroidView] containing a
 * [androidx.fragment.app.FragmentContainerView].
 */
@Composable
@ExperimentalPSPDFKitApi
@Keep
public fun ImageDocumentView(
  imageUri: Uri,
  modifier: Modifier = Modifier,
  manager: DocumentManager = getDefaultDocumentManager()
) {
  val context = LocalContext.current
  // A new configuration is built on each recomposition of this overload and serves only as the
  // base for the image configuration.
  val pdfConfiguration = PdfActivityConfiguration.Builder(context).build()
  // Derives image-specific activity settings from the plain configuration using the library's
  // default.
  val imageConfiguration = ImageDocumentLoader.getDefaultImageDocumentActivityConfiguration(pdfConfiguration)
  ImageDocumentView(documentState = rememberImageDocumentState(imageUri, imageConfiguration), modifier = modifier, manager = manager)
}

/**
 * Show the PDF content managed by [documentState] with the default [DocumentManager] connection. The PDF content is shown using an
 * [AndroidView] containing a
 * [androidx.fragment.app.FragmentContainerView].
 */
@Composable
@ExperimentalPSPDFKitApi
@Keep
public fun ImageDocumentView(documentState: DocumentState, modifier: Modifier = Modifier, manager: DocumentManager = getDefaultDocumentManager()) {
  // Fails early when the context is not a FragmentActivity, since the fragment transaction needs
  // its supportFragmentManager.
  val activity = LocalContext.current as? FragmentActivity ?: throw NonFragmentActivityException()
  AndroidView(
    { context ->
      FragmentContainerView(context).apply {
        // Must match the id used in the replace call below, or the transaction has no container to
        // target.
        id = R.id.pspdf__compose_fragment_container
      }
    },
    modifier
  )
  // The effect runs again only when documentState offers a different fragment; recompositions with
  // the same fragment skip it.
  LaunchedEffect(documentState.fragment) {
    // If the fragment is not a ComposePdfFragment, the cast fails here silently, and the fragment
    // is still attached without listeners or a connection.
    runCatching {
      val composeFragment = documentState.fragment as ComposePdfFragment
      composeFragment.documentListener = manager.documentListener
      composeFragment.annotationListener = manager.annotationListener
      // No UI listener is assigned here, so manager.uiListener is not wired by this view.
      documentState.documentConnection = composeFragment
    }
    // Replaces any fragment already in the container, and commit runs the transaction
    // asynchronously.
    activity.supportFragmentManager.beginTransaction()
      .replace(
        R.id.pspdf__compose_fragment_container,
        documentState.fragment,
        null
      )
      .commit()
  }
}
