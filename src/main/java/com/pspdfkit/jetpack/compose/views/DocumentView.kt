/*
 * Composables that host a document fragment inside Compose. The Uri overload turns the Uri into
 * remembered document state and delegates to the state overload. That overload places a
 * FragmentContainerView with a fixed id, then, in a launched effect, wires the manager's listeners
 * into the fragment, records the fragment as the state's connection and swaps it into the
 * container.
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
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.jetpack.compose.interactors.DocumentManager
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.interactors.getDefaultDocumentManager
import com.pspdfkit.jetpack.compose.interactors.rememberDocumentState
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi
import com.pspdfkit.jetpack.compose.utilities.NonFragmentActivityException

/**
 * Show the PDF content loaded from [documentUri] with the default [DocumentManager] connection. The PDF content is shown using an
 * [AndroidView] containing a
 * [androidx.fragment.app.FragmentContainerView].
 */
@Composable
@ExperimentalPSPDFKitApi
@Keep
public fun DocumentView(
  documentUri: Uri,
  modifier: Modifier = Modifier,
  manager: DocumentManager = getDefaultDocumentManager()
) {
  DocumentView(documentState = rememberDocumentState(documentUri = documentUri), modifier = modifier, manager = manager)
}

/**
 * Show the PDF content managed by [documentState] with the default [DocumentManager] connection. The PDF content is shown using an
 * [AndroidView] containing a
 * [androidx.fragment.app.FragmentContainerView].
 */
@Composable
@ExperimentalPSPDFKitApi
@Keep
public fun DocumentView(documentState: DocumentState, modifier: Modifier = Modifier, manager: DocumentManager = getDefaultDocumentManager()) {
  // Throws NonFragmentActivityException unless the context is a FragmentActivity, because the
  // transaction below needs its supportFragmentManager.
  val activity = LocalContext.current as? FragmentActivity ?: throw NonFragmentActivityException()
  AndroidView(
    { context ->
      FragmentContainerView(context).apply {
        // The transaction below finds the container by this id, so the two must match.
        id = R.id.pspdf__compose_fragment_container
      }
    },
    modifier
  )
  // Keyed on the fragment, so the effect runs after composition and runs again only when the state
  // supplies a different fragment.
  LaunchedEffect(documentState.fragment) {
    // A failed cast to ComposePdfFragment is swallowed, which leaves the listeners and the
    // connection unset while the fragment is still attached below.
    runCatching {
      val composeFragment = documentState.fragment as ComposePdfFragment
      composeFragment.documentListener = manager.documentListener
      composeFragment.annotationListener = manager.annotationListener
      composeFragment.uiListener = manager.uiListener
      documentState.documentConnection = composeFragment
    }
    // replace removes any fragment already in the container before adding this one, and commit
    // schedules the transaction rather than running it at once.
    activity.supportFragmentManager.beginTransaction()
      .replace(
        R.id.pspdf__compose_fragment_container,
        documentState.fragment,
        null
      )
      .commit()
  }
}
