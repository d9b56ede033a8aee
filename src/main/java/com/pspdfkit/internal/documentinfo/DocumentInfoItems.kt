/*
 * Builds the three document info groups shown for a PDF, turning metadata, page binding, page
 * count and file size into display strings. Missing metadata values become empty strings rather
 * than null, so the visibility helpers can test them with isNotEmpty. Dates are formatted with the
 * first locale of the app configuration. The groups come back in a fixed order: content, then
 * changes, then size.
 */
package com.pspdfkit.internal.documentinfo

import android.content.Context
import android.text.format.Formatter
import com.pspdfkit.R
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoGroup
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoItem
import com.pspdfkit.internal.ui.documentinfo.PageBindingDocumentInfoItem
import com.pspdfkit.internal.utilities.CoreFileUtils
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects

/**
 * Long date style with short time style, so the result shows the full date but only hours and
 * minutes.
 */
private fun getDateFormat(locale: Locale): DateFormat? {
    return DateFormat.getDateTimeInstance(
        DateFormat.LONG,
        DateFormat.SHORT,
        locale,
    )
}

/**
 * Returns an empty string when the date is null or no locale is available, so the item's value is
 * never null.
 */
private fun getDateString(context: Context, date: Date?): String {
    return date?.run {
        context.resources.configuration.locales.get(0)
                ?.let { locale -> getDateFormat(locale) }
                ?.let { dateFormat -> dateFormat.format(this) }
                ?: ""
    }.orEmpty()
}

/**
 * Each group is built with a default drawable that updateDocumentInfoGroupWithThemeIcon can later
 * replace with a themed icon.
 */
internal fun provideItems(context: Context, pdfDocument: InternalPdfDocument): List<DocumentInfoGroup> {
    val documentInfoGroup = DocumentInfoGroup(
        DocumentInfoGroup.Type.CONTENT,
        context.getString(R.string.pspdf__document_info_content),
        R.drawable.pspdf__ic_outline,
        buildList {
            // Objects.toString with an empty default turns a null title into an empty string; the
            // author, subject, creator and producer items below use the same rule.
            add(
                DocumentInfoItem(
                    DocumentInfoItem.Type.TITLE,
                    context.getString(R.string.pspdf__document_info_title),
                    Objects.toString(pdfDocument.pdfMetadata.title, ""),
                    true,
                ),
            )
            add(
                DocumentInfoItem(
                    DocumentInfoItem.Type.AUTHOR,
                    context.getString(R.string.pspdf__document_info_author),
                    Objects.toString(pdfDocument.pdfMetadata.author, ""),
                    true,
                ),
            )
            add(
                DocumentInfoItem(
                    DocumentInfoItem.Type.SUBJECT,
                    context.getString(R.string.pspdf__document_info_subject),
                    Objects.toString(pdfDocument.pdfMetadata.subject, ""),
                    true,
                ),
            )
            // This item computes its own label from the page binding; an unknown binding shows a
            // localized unknown text instead of an empty string.
            add(
                PageBindingDocumentInfoItem(
                    context,
                    pdfDocument.pageBinding,
                ),
            )
            add(
                DocumentInfoItem(
                    DocumentInfoItem.Type.KEYWORDS,
                    context.getString(R.string.pspdf__document_info_keywords),
                    buildString {
                        // A null keyword list is treated as empty, which yields an empty value.
                        val keywords = pdfDocument.pdfMetadata.keywords ?: emptyList()
                        keywords.indices.forEach { index ->
                            append(keywords[index])
                            // A separator is added after every keyword except the last, so the
                            // list ["pdf", "report"] becomes "pdf, report".
                            if (index < keywords.size - 1) {
                                append(", ")
                            }
                        }
                    },
                    true,
                ),
            )
        },
    )

    // Creation and modification dates go through getDateString, so a missing date shows as an
    // empty value.
    val documentInfoChanges = DocumentInfoGroup(
        DocumentInfoGroup.Type.CHANGES,
        context.getString(R.string.pspdf__document_info_changes),
        R.drawable.pspdf__ic_info,
        buildList {
            add(
                DocumentInfoItem(
                    DocumentInfoItem.Type.CREATION_DATE,
                    context.getString(R.string.pspdf__document_info_creation_date),
                    getDateString(context, pdfDocument.pdfMetadata.creationDate),
                    false,
                ),
            )

            add(
                DocumentInfoItem(
                    DocumentInfoItem.Type.MODIFICATION_DATE,
                    context.getString(R.string.pspdf__document_info_mod_date),
                    getDateString(context, pdfDocument.pdfMetadata.modificationDate),
                    false,
                ),
            )

            add(
                DocumentInfoItem(
                    DocumentInfoItem.Type.CREATOR,
                    context.getString(R.string.pspdf__document_info_content_creator),
                    Objects.toString(pdfDocument.pdfMetadata.creator, ""),
                    false,
                ),
            )

            add(
                DocumentInfoItem(
                    DocumentInfoItem.Type.PRODUCER,
                    context.getString(R.string.pspdf__document_info_producer),
                    Objects.toString(pdfDocument.pdfMetadata.producer, ""),
                    false,
                ),
            )
        },
    )

    // The page count is an Int, so its string form is never empty.
    val documentInfoSize = DocumentInfoGroup(
        DocumentInfoGroup.Type.SIZE,
        context.getString(R.string.pspdf__size),
        R.drawable.pspdf__ic_size,
        buildList {
            add(
                DocumentInfoItem(
                    DocumentInfoItem.Type.NUMBER_OF_PAGES,
                    context.getString(R.string.pspdf__document_info_number_pf_pages),
                    Objects.toString(pdfDocument.pageCount, ""),
                    false,
                ),
            )

            // Formatter.formatFileSize turns the byte count into a localized, human-readable size
            // with units.
            add(
                DocumentInfoItem(
                    DocumentInfoItem.Type.FILE_SIZE,
                    context.getString(R.string.pspdf__document_info_file_size),
                    Objects.toString(
                        Formatter.formatFileSize(
                            context,
                            CoreFileUtils.getFileSize(pdfDocument.documentSource),
                        ),
                        "",
                    ),
                    false,
                ),
            )
        },
    )

    // The list order sets the order in which the groups appear.
    return buildList {
        add(documentInfoGroup)
        add(documentInfoChanges)
        add(documentInfoSize)
    }
}
