/*
 * Holds the UI state of an annotations list in one observable state flow. Each public method
 * publishes a new copy of the current state with some fields changed, and callers only see the
 * read-only view. updateAnnotations regroups incoming items under page headers before storing
 * them, and the companion factory builds the view model for the lifecycle provider.
 */
package com.pspdfkit.internal.annotations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.views.outline.annotations.ListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class AnnotationsListViewModel : ViewModel() {

    /**
     * Only this class writes the flow, always through update, which reruns the copy if another
     * change lands at the same moment.
     */
    private val _state = MutableStateFlow(AnnotationsListState())
    val state = _state.asStateFlow()

    fun applyTheme(themeConfiguration: OutlineViewThemeConfiguration) {
        _state.update {
            it.copy(themeConfiguration = themeConfiguration)
        }
    }

    fun setAnnotationEditingEnabled(annotationEditingEnabled: Boolean) {
        _state.update {
            it.copy(annotationEditingEnabled = annotationEditingEnabled)
        }
    }

    fun setAnnotationListReorderingEnabled(annotationListReorderingEnabled: Boolean) {
        _state.update {
            it.copy(annotationListReorderingEnabled = annotationListReorderingEnabled)
        }
    }

    /**
     * Editing is allowed only when the document and configuration are both present and the feature
     * check passes; either one null gives false. The configuration is stored even when null.
     */
    fun setDocumentConfigurations(document: InternalPdfDocument?, configuration: PdfConfiguration?) {
        val isEnabled = if (configuration == null ||
            document == null ||
            !Modules.getFeatures().canEditAnnotationsAndIsEnabled(configuration)
        ) {
            false
        } else {
            true
        }
        _state.update {
            it.copy(configuration = configuration, annotationEditingAllowed = isEnabled)
        }
    }

    fun updateAnnotations(annotations: List<ListItem>, isLoadingAnnotations: Boolean) {
        // sortedBy is stable, so items on the same page keep their incoming order.
        val sortedAnnotations = annotations.sortedBy { it.pageIndex }
        val mapped = mutableListOf<ListItem>()
        // The stored list is replaced by the mapped one, so start with no page.
        var lastPageIndex = -1
        sortedAnnotations.forEach { listItem ->
            if (listItem is ListItem.PageHeaderListItem || listItem is ListItem.FooterListItem) {
                return@forEach
            }
            val pageIndex = listItem.pageIndex
            // A header is added only when the page changes, so each run of same-page items gets
            // one header. Items with a negative page index get none. For example, pages [2, 2, 5]
            // give header 2, item, item, header 5, item.
            if (pageIndex != lastPageIndex && pageIndex > -1) {
                mapped.add(ListItem.PageHeaderListItem(pageIndex))
                lastPageIndex = pageIndex
            }
            mapped.add(listItem)
        }
        // The list and the loading flag change in one update, so observers never see one without
        // the other.
        _state.update {
            it.copy(annotations = mapped, isLoadingAnnotations = isLoadingAnnotations)
        }
    }

    fun updateParentVisibility(visible: Boolean) {
        _state.update {
            it.copy(parentVisible = visible)
        }
    }

    companion object {

        /**
         * Ignores modelClass and extras and always returns a new instance, cast unchecked to the
         * requested type.
         */
        val Factory = object : ViewModelProvider.Factory {

            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                val annotationsListViewModel = AnnotationsListViewModel()
                @Suppress("UNCHECKED_CAST")
                return annotationsListViewModel as T
            }
        }
    }
}
