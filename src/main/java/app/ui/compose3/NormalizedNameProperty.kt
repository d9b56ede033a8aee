/*
 * Reference to normalized_name, the field the accent-stripped name query matches.
 */
package app.ui.compose3

import com.alritor.crewtracksandroid.models.DocumentSubmission
import kotlin.reflect.KMutableProperty1

internal object NormalizedNameProperty {
    val INSTANCE: KMutableProperty1<DocumentSubmission, String> = DocumentSubmission::normalized_name
}
