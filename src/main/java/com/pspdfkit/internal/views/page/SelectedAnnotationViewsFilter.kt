/*
 * Maps a view to itself as an annotation view, or to null when it is not one.
 */
package com.pspdfkit.internal.views.page

import android.view.View
import com.pspdfkit.internal.views.annotations.AnnotationView

internal object SelectedAnnotationViewsFilter : (View) -> AnnotationView<*>? {
    override fun invoke(it: View): AnnotationView<*>? {
        return it as? AnnotationView<*>
    }
}
