/*
 * Keeps the embedded files list state in one state flow that the view collects. Theme changes and
 * file loads each replace the state with a copy that changes only their own field, so neither
 * overwrites the other.
 */
package com.pspdfkit.internal.views.outline.embed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.pspdfkit.document.files.EmbeddedFilesProvider
import com.pspdfkit.internal.configuration.theming.OutlineViewThemeConfiguration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class EmbeddedFilesViewModel() : ViewModel() {

    private val _state = MutableStateFlow(EmbeddedFilesState())
    val state: StateFlow<EmbeddedFilesState> = _state.asStateFlow()

    fun applyTheme(themeConfiguration: OutlineViewThemeConfiguration?) {
        _state.update {
            it.copy( themeConfiguration = themeConfiguration)
        }
    }

    fun getEmbeddedFiles(provider: EmbeddedFilesProvider?, includeFileAnnotation: Boolean) {
        viewModelScope.launch {
            // A null provider stores null in the state rather than an empty list.
            val embeddedFiles = provider?.getEmbeddedFiles(includeFileAnnotation)
            _state.update {
                it.copy(
                    embeddedFiles = embeddedFiles
                )
            }
        }
    }

    companion object {
        /**
         * Ignores the requested class and extras and always builds a new EmbeddedFilesViewModel;
         * the viewModels delegate reuses the instance per activity.
         */
        val Factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                return EmbeddedFilesViewModel() as T
            }
        }
    }
}
