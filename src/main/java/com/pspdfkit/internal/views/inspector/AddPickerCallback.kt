/*
 * Adds a non-null property inspector view to the list it was built with and returns the list's add
 * result; a null view is skipped and yields false.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.ui.inspector.PropertyInspectorView

internal class AddPickerCallback(private val inspectorViews: MutableList<PropertyInspectorView>) :
    Function1<PropertyInspectorView?, Boolean> {
    override fun invoke(view: PropertyInspectorView?): Boolean {
        return if (view != null) {
            inspectorViews.add(view)
        } else {
            false
        }
    }
}
