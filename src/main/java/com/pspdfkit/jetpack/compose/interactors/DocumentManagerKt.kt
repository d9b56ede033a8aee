@file:JvmName("DocumentManagerKt")

package com.pspdfkit.jetpack.compose.interactors

import androidx.compose.runtime.Composable
import com.pspdfkit.internal.jetpack.compose.DocumentManagerImpl

/** Get the default document manager, using the default listeners for any listener not given. */
@Composable
public fun getDefaultDocumentManager(
    documentListener: DocumentListener = DefaultListeners.documentListeners(),
    annotationListener: AnnotationListener = DefaultListeners.annotationListeners(),
    uiListener: UiListener = DefaultListeners.uiListeners(),
): DocumentManager = DocumentManagerImpl(documentListener, annotationListener, uiListener)
