package com.pspdfkit.internal.views.outline.annotations

import com.pspdfkit.internal.utilities.safelyDispose
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.annotations.WidgetAnnotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.undo.annotations.OnEditRecordedListener
import com.pspdfkit.internal.utilities.PresentationUtils
import com.pspdfkit.internal.utilities.asInternal
import com.pspdfkit.utils.PdfLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.EnumSet
import kotlin.math.min

internal class AnnotationListProvider(
    listedAnnotationTypes: EnumSet<AnnotationType>,
    private val listener: AnnotationProviderListener,
    val onEditRecordedListener: OnEditRecordedListener?,
) {

    companion object {
        /**
         * The maximum amount of pages to iterate and get list items for.
         */
        private const val MAX_PAGES_TO_CHECK = 2000
    }

    /**
     * A listener used for receiving callbacks when annotations are edited in any way.
     */
    interface AnnotationProviderListener {
        /**
         * Calls whenever the annotations and elements provided by this [AnnotationListProvider] is updated.
         *
         * @param annotations A list of all edited annotations and elements.
         * @param isLoadingAnnotations true if the annotations and elements are still being loaded, false otherwise.
         * When called for a last time, always set to false.
         */
        fun onAnnotationsUpdated(annotations: List<ListItem>, isLoadingAnnotations: Boolean)
    }

    /**
     * The currently listed annotations.
     */
    private val annotations = mutableListOf<ListItem>()

    /**
     * The [Disposable] to dispose when we want to cancel the loading of the annotations
     * and elements in this [AnnotationListProvider].
     */
    private var annotationFetchDisposable: Disposable? = null

    /**
     * The provided annotation types to determine which annotations and elements should be loaded
     * and edited.
     */
    var listedAnnotationTypes = listedAnnotationTypes

    /**
     * The document which contains the annotations and elements that will be edited.
     */
    var document: InternalPdfDocument? = null

    /**
     * Should provide the configuration for the current context. Annotations
     * that are editable in this configuration will be editable there and vice versa.
     */
    var configuration: PdfConfiguration? = null

    /**
     * A flag that allows or disallows reordering of annotations and elements in this [AnnotationListProvider].
     */
    var annotationListReorderingEnabled = true

    /**
     * Resets the form field of the form element held by the given list item.
     */
    internal fun clearFormElement(formElement: ListItem.FormListItem) {
        formElement.let {
            formElement.formElement.formField.reset()
        }
    }

    /**
     * Removes an annotation from the document.
     */
    private fun deleteAnnotation(annotation: ListItem.AnnotationListItem) {
        document?.annotationProvider?.removeAnnotationFromPage(annotation.annotation)
    }

    /**
     * Helper method that, given a [PdfDocument] and a page index, returns an [Single] with a list of
     * [ListItem] to display.
     */
    private fun getAnnotationListItemsForPage(document: PdfDocument, pageIndex: Int): Single<List<ListItem>> {
        return document.annotationProvider.getAnnotationsAsync(pageIndex)
            .flatMap { annotations ->
                annotations.reverse()
                Observable.fromIterable(annotations)
            }
            .filter { annotation: Annotation ->
                listedAnnotationTypes.contains(annotation.type) &&
                    PresentationUtils.isAnnotationRendered(annotation)
            }
            .map { annotation: Annotation ->
                if (annotation is WidgetAnnotation) {
                    // A widget with no form element is listed as a plain annotation.
                    val formElement = annotation.formElement
                    if (formElement != null) {
                        return@map ListItem.FormListItem(annotation, formElement, annotationListReorderingEnabled)
                    } else {
                        return@map ListItem.AnnotationListItem(annotation, annotationListReorderingEnabled)
                    }
                }
                return@map ListItem.AnnotationListItem(annotation, annotationListReorderingEnabled)
            }.toList()
    }

    /**
     * Internal method to remove a [ListItem] from the document or form it holds.
     */
    private fun internalRemove(item: ListItem) {
        // Items that cannot be edited in the current configuration, or when no configuration is
        // set, are left untouched and stay in the list.
        if (configuration != null && item.canBeEdited(configuration!!)) {
            when (item) {
                is ListItem.AnnotationListItem -> deleteAnnotation(item)
                is ListItem.FormListItem -> clearFormElement(item)
                else -> return
            }
            // Reached only for annotation and form items; any other item type returns early and
            // stays listed.
            annotations.remove(item)
        }
    }

    /**
     * Swaps the two annotations.
     */
    private fun swapZIndex(annotationItem: ListItem, destinationAnnotationItem: ListItem, moveDirection: Int) {
        val document = document ?: return

        var pos1: Int = annotations.indexOf(annotationItem)
        var pos2: Int = annotations.indexOf(destinationAnnotationItem)

        val annotation1 = annotationItem.annotation
        // The neighbour of the destination in the move direction supplies the target z-index; at
        // either end of the list the destination's own z-index is used instead.
        val neighbour = annotations.getOrNull(pos2 + moveDirection)
        val annotation2 = if (neighbour != null) neighbour.annotation else destinationAnnotationItem.annotation
        val zIndexOffset = if (neighbour != null) moveDirection else 0

        if (annotation1 != null && annotation2 != null) {
            // The document z-index changes asynchronously while the local list is reordered at
            // once, so the list can briefly show an order the document does not yet have.
            document.annotationProvider.getZIndexAsync(annotation2).flatMapCompletable { zIndex ->
                document.annotationProvider.moveAnnotationAsync(annotation1, zIndex + zIndexOffset)
            }.subscribe()
        }

        // Bubbles the moved item one step at a time towards the destination, keeping every other
        // item's relative order. Example: moving from 1 to 3 swaps (1,2) then (2,3).
        if (pos1 < pos2) {
            while (pos1 < pos2) {
                Collections.swap(annotations, pos1, ++pos1)
            }
        } else {
            // Moving upwards stops at pos2 + 1, so the item ends just below the destination rather
            // than at its index. Example: moving from 4 with pos2 = 1 swaps (4,3) then (3,2) and
            // stops at index 2.
            var i = pos1
            val b = pos2 + 1
            while (i >= b) {
                Collections.swap(annotations, i, --i)
            }
        }
        listener.onAnnotationsUpdated(annotations, false)
    }

    /**
     * Call whenever an annotation is swapped to update its z-index in the document.
     *
     * @param annotation The annotation that was picked up by the user for movement.
     * @param destinationAnnotation The annotation currently associated with the viewHolder underneath
     * the [annotation].
     * @param moveDirection The direction the annotation was moved: -1 means upwards, meaning to a viewHolder
     * with lower elevation, 1 meaning downwards,
     * to a viewHolder with higher elevation.
     */
    fun onAnnotationSwap(
        annotation: ListItem,
        destinationAnnotation: ListItem,
        moveDirection: Int,
    ) {
        // Without a configuration the swap is silently ignored rather than rejected.
        if (configuration != null) {
            if (annotation.canBeReordered(configuration!!)) {
                if (annotation is ListItem.AnnotationListItem || annotation is ListItem.FormListItem) {
                    swapZIndex(annotation, destinationAnnotation, moveDirection)
                } else {
                    throw IllegalStateException("Only list items that are annotations can be swapped.")
                }
            } else {
                throw IllegalStateException("Annotations can't be reordered.")
            }
        }
    }

    /**
     * Method refreshAnnotations refreshes the list of annotations by emitting (leading to calling
     * of [AnnotationProviderListener.onAnnotationsUpdated]) signals with progressive, partially
     * loaded annotations. It is emitted again after all the annotations are loaded.
     */
    fun refreshAnnotations() {
        if (document == null) return
        val inputDocument = document!!

        // Dispose the previous request before starting a new one.
        annotationFetchDisposable = annotationFetchDisposable.safelyDispose()
        // Cleared before the new load starts so items from the disposed request are not mixed with
        // the new ones.
        annotations.clear()

        // Report that loading has started.
        listener.onAnnotationsUpdated(emptyList(), true)

        // The log text hard-codes 2000 and must be kept in step with MAX_PAGES_TO_CHECK.
        if (inputDocument.pageCount > MAX_PAGES_TO_CHECK) {
            PdfLog.w("PSPDF.AnnotListProvider", "Only loading annotations from first 2000 pages into annotation list.")
        }

        // Pages are loaded one Single per page and merged, so list chunks may arrive out of page
        // order; only the first MAX_PAGES_TO_CHECK pages are read.
        annotationFetchDisposable =
            Flowable.range(0, min(inputDocument.pageCount, MAX_PAGES_TO_CHECK))
                .flatMapSingle { pageIndex: Int ->
                    getAnnotationListItemsForPage(inputDocument, pageIndex)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    listener.onAnnotationsUpdated(annotations, false)
                    annotationFetchDisposable = null
                }
                .filter { list: List<ListItem> -> list.isNotEmpty() }
                .subscribe({ listItems: List<ListItem> ->
                    annotations.addAll(listItems)
                    listener.onAnnotationsUpdated(annotations, true)
                }, { throwable: Throwable ->
                    PdfLog.e("PSPDF.AnnotListProvider", throwable, "Failed to load annotations into annotation list.")
                })
    }

    /**
     * Removes all annotations from the document that can currently be edited.
     */
    fun removeAllItems() {
        val localConfiguration = configuration ?: return
        val listItemsToRemove: List<ListItem> = annotations.filter {
            it.canBeEdited(localConfiguration)
        }

        val formListItemsToRemove = listItemsToRemove.filterIsInstance<ListItem.FormListItem>()
        val annotationListItemsToRemove = listItemsToRemove.filterIsInstance<ListItem.AnnotationListItem>()

        // Form resets and annotation removals run later on the main thread, while the local list
        // is trimmed and the listener notified right away below.
        CoroutineScope(Dispatchers.Main).launch {
            for (formElement in formListItemsToRemove) {
                clearFormElement(formElement)
            }
            val annotationProvider = document?.annotationProvider?.asInternal()
            // Groups all annotation removals into one compound edit, so a single undo step
            // restores them all; form resets stay outside it.
            annotationProvider?.createCompoundEditForAction(onEditRecordedListener) {
                for (annotationListItem in annotationListItemsToRemove) {
                    annotationProvider.removeAnnotationFromPage(annotationListItem.annotation)
                }
            }
        }

        annotations.removeAll(listItemsToRemove)
        // Still reports loading while a fetch is running, since its later chunks will be appended
        // to the trimmed list.
        listener.onAnnotationsUpdated(annotations, annotationFetchDisposable != null)
    }

    /**
     * Removes the [ListItem] on the document or in any form it may hold.
     * @param item The [ListItem] that should be removed.
     */
    fun removeItem(item: ListItem) {
        internalRemove(item)

        listener.onAnnotationsUpdated(annotations, annotationFetchDisposable != null)
    }

    /**
     * Stops the annotation updating by disposing of the [Disposable] being iterated by
     * [AnnotationListProvider.refreshAnnotations]
     */
    fun stopAnnotationUpdate() {
        // The doFinally from the disposed fetch also reports false, so the listener may be
        // notified twice.
        annotationFetchDisposable = annotationFetchDisposable.safelyDispose()
        listener.onAnnotationsUpdated(annotations, false)
    }
}
