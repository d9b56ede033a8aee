/*
 * Renders a document's embedded files as a scrollable list in Compose, or a centered empty-state
 * message when there are none. EmbeddedFilesComposable reads the files and theme from
 * EmbeddedFilesState, draws a padded background in the theme colour, and emits one
 * EmbeddedFileItem per file followed by a divider. Tapping a row hands that file to onFileClick.
 * Size labels come from getHumanReadableFileSize, which turns raw byte counts into localized text.
 */
package com.pspdfkit.internal.views.outline.embed

import android.content.Context
import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import com.pspdfkit.R
import com.pspdfkit.document.files.EmbeddedFile

@Composable
internal fun EmbeddedFileItem(name: String, size: String, modifier: Modifier) {
    // The vertical padding sits on the inner column, so a clickable modifier passed in also covers
    // the padding.
    Box(modifier = modifier) {
        Column(
            modifier =
                Modifier.padding(
                    top = dimensionResource(id = R.dimen.pspdf__embedded_item_padding),
                    bottom = dimensionResource(id = R.dimen.pspdf__embedded_item_padding),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = name, style = TextStyle(color = Color.Black))
            // The size uses black at 40% alpha so it reads as secondary to the name. These colours
            // are fixed and do not follow the theme configuration.
            Text(text = size, style = TextStyle(color = Color.Black.copy(alpha = .4f)))
        }
    }
}

@Composable
internal fun EmbeddedFilesComposable(
    state: EmbeddedFilesState,
    onFileClick: (EmbeddedFile) -> Unit,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val embeddedFiles = state.embeddedFiles
    // Until the state has a theme configuration, nothing is drawn, not even the empty message. The
    // early return leaves this composition empty.
    val themeConfiguration = state.themeConfiguration ?: return

    Box(
        modifier =
            modifier
                .padding(
                    start = dimensionResource(id = R.dimen.pspdf__embedded_padding),
                    end = dimensionResource(id = R.dimen.pspdf__embedded_padding),
                ).background(Color(themeConfiguration.backgroundColor)),
    ) {
        // A null list and an empty list are handled the same way, and both show the empty-state
        // text.
        if (embeddedFiles != null && embeddedFiles.isNotEmpty()) {
            LazyColumn {
                // Each row's label is the localized size prefix, a colon, and then the formatted
                // size.
                items(embeddedFiles) { file ->
                    EmbeddedFileItem(
                        name = file.fileName,
                        size = context.getString(R.string.pspdf__size) + ": ${getHumanReadableFileSize(context, file.fileSize)}",
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .clickable { onFileClick(file) },
                    )

                    // Every row gets a divider after it, including the last one.
                    Divider()
                }
            }
        } else {
            Text(
                text = context.getString(R.string.pspdf__embedded_files_empty),
                modifier = Modifier.align(Alignment.Center),
            )
        }
    }
}

private fun getHumanReadableFileSize(context: Context, fileSize: Long): String {
    // A size of -1 means the size is not known.
    if (fileSize.toInt() == -1) return context.getString(R.string.pspdf__page_binding_unknown)
    // The platform formatter picks the unit and the rounding, using the context's locale.
    return Formatter.formatShortFileSize(context, fileSize)
}
