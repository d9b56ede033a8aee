/*
 * Slides the parent sheet vertically through its view animator to show it, hide it, or smooth a
 * change in its height. Each entry point first cancels any running animation, so only one runs at
 * a time. Show and hide end by calling the parent's onShow or onHide, while a shrink ends by
 * applying the smaller height and clearing the offset.
 */
package com.pspdfkit.internal.views.inspector.bottomsheet

import android.view.animation.DecelerateInterpolator
import android.view.animation.AccelerateInterpolator

/* Provides animation coordination (show/hide/layout changes) for [BottomSheetLayout] */
internal class BottomSheetAnimationCoordinator(private val parent: BottomSheetLayout<*>) {
    companion object {
        private const val BOTTOM_SHEET_SHOW_HIDE_ANIMATION_DURATION_MS = 150
    }

    fun animateLayoutHeightChange(originalHeight: Int, targetHeight: Int) {
        if (targetHeight > originalHeight) {
            cancel()
            // Growing, for example from 200 to 300: the sheet starts 100 pixels lower and slides
            // up to 0, so the new top rises into view.
            parent.translationY = (targetHeight - originalHeight).toFloat()
            parent.animate()
                .setInterpolator(DecelerateInterpolator())
                .translationY(0f)
        } else if (originalHeight > targetHeight) {
            cancel()
            parent.translationY = 0f
            // Shrinking keeps the old height while sliding down by the difference. Only at the end
            // is the smaller height applied, so the content is not cut off mid-slide.
            parent.animate()
                .setInterpolator(DecelerateInterpolator())
                .translationY((originalHeight - targetHeight).toFloat())
                .withEndAction {
                    parent.setMeasuredHeight(targetHeight)
                    parent.translationY = 0f
                }
        }
    }

    fun animateShow() {
        cancel()
        parent.animate()
            .setInterpolator(DecelerateInterpolator())
            .setDuration(BOTTOM_SHEET_SHOW_HIDE_ANIMATION_DURATION_MS.toLong())
        // Starting one full height down puts the sheet out of view before it slides up to 0.
        parent.translationY = parent.height.toFloat()
        parent.animate().translationY(0f)
        parent.animate().withEndAction { parent.onShow() }
    }

    fun animateHide() {
        cancel()
        parent.animate()
            .setInterpolator(AccelerateInterpolator())
            .setDuration(BOTTOM_SHEET_SHOW_HIDE_ANIMATION_DURATION_MS.toLong())
        parent.animate().translationY(parent.height.toFloat())
        parent.animate().withEndAction { parent.onHide() }
    }

    fun cancel() {
        parent.animate().cancel()
    }
}
