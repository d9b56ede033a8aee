/*
 * Applies a border style preset's effect intensity, then its border effect, to an annotation, and
 * always returns true whether or not either value differed.
 */
package com.pspdfkit.internal.views.inspector

import kotlin.jvm.functions.Function1
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.ui.inspector.views.BorderStylePreset

internal class SetBorderEffectCallback(private val value: BorderStylePreset) :
    Function1<Annotation, Boolean> {
    override fun invoke(it: Annotation): Boolean {
        it.borderEffectIntensity = value.borderEffectIntensity
        it.borderEffect = value.borderEffect
        return true
    }
}
