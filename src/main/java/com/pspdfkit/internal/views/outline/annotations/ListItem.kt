package com.pspdfkit.internal.views.outline.annotations

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.forms.FormElement
import com.pspdfkit.internal.Modules
import com.pspdfkit.internal.utilities.PresentationUtils

/**
 * One row of the annotation list: a page header, an annotation, a form element's widget, or the
 * footer. Rows with an annotation show its type icon, its localized description as title, and its
 * creator as info.
 */
sealed class ListItem {
    abstract val pageIndex: Int
    open val annotation: Annotation? get() = null

    data class PageHeaderListItem(override val pageIndex: Int) : ListItem()

    data class AnnotationListItem(override val annotation: Annotation, val isDraggable: Boolean) : ListItem() {
        override val pageIndex: Int get() = annotation.pageIndex
    }

    data class FormListItem(override val annotation: Annotation, val formElement: FormElement, val isDraggable: Boolean) : ListItem() {
        override val pageIndex: Int get() = annotation.pageIndex
    }

    data object FooterListItem : ListItem() {
        override val pageIndex: Int get() = -1
    }

    /** The annotation's type icon tinted with [tintColor], or null for rows without an annotation. */
    fun getIconDrawable(context: Context, tintColor: Int): Drawable? {
        val annotation = annotation ?: return null
        val iconRes = PresentationUtils.getAnnotationTypeIcon(annotation) ?: return null
        val drawable = AppCompatResources.getDrawable(context, iconRes)?.mutate() ?: return null
        DrawableCompat.setTint(drawable, tintColor)
        return drawable
    }

    fun getTitle(context: Context): String? = when (this) {
        is FormListItem -> formElement.name
        else -> annotation?.let { PresentationUtils.getLocalizedDescriptionForAnnotation(context, it) }
    }

    fun getInfo(context: Context): String? = annotation?.creator

    /** Whether the row's annotation (or form field) may be changed or removed under [configuration]. */
    fun canBeEdited(configuration: PdfConfiguration): Boolean = when (this) {
        is AnnotationListItem -> PresentationUtils.isAnnotationEditable(annotation) &&
            Modules.getFeatures().canEditAnnotation(configuration, annotation)
        is FormListItem -> Modules.getFeatures().hasFormsLicenseAndIsEnabled(configuration)
        else -> false
    }

    /** Whether the row may be moved to another place in its page's drawing order. */
    fun canBeReordered(configuration: PdfConfiguration): Boolean = canBeEdited(configuration) && when (this) {
        is AnnotationListItem -> isDraggable
        is FormListItem -> isDraggable
        else -> false
    }

    /** Whether the row may be dragged: it can be reordered and shares its page with another row. */
    fun canBeDragged(configuration: PdfConfiguration, itemsNumberOnPage: Int): Boolean =
        canBeReordered(configuration) && itemsNumberOnPage > 1
}
