package com.pspdfkit.internal.views.inspector

import Ca.Callback
import com.pspdfkit.annotations.Annotation

internal class SetLineEndsFillColorCallback(private val value: Int) : Callback<Annotation, Boolean> {
    /**
     * Writes the annotation fill color, which here also colors the line ends.
     */
    override fun invoke(it: Annotation): Boolean {
        it.fillColor = value
        return true
    }
}
