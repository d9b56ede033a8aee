package com.pspdfkit.internal.views.inspector.bottomsheet

import androidx.core.view.ViewCompat
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pspdfkit.R
import com.pspdfkit.internal.utilities.MathUtils
import com.pspdfkit.internal.utilities.ViewUtils
import com.pspdfkit.internal.views.inspector.PropertyInspectorViewHelper

/**
 * _PSPDF_IGNORE_EXPORT_
 * Class implementing a bottom sheet view that is implemented as a sliding panel on the bottom of the screen.
 * The view is centered horizontally if there is enough space.
 */
internal class BottomSheetLayout<V> : FrameLayout where V : View, V : BottomSheetContentViewInterface {
    /**
     * Listener for events of bottom sheet visibility changing.
     */
    internal interface BottomSheetVisibilityListener {
        fun onHide(bottomSheetLayout: BottomSheetLayout<*>)
        fun onShow(bottomSheetLayout: BottomSheetLayout<*>)
    }

    private lateinit var contentView: V
    lateinit var behavior: BottomSheetBehavior<BottomSheetLayout<V>>
        private set
    private val animationCoordinator = BottomSheetAnimationCoordinator(this)

    // minimum height of the bottom sheet
    private var minBottomSheetHeight = 0

    // maximum height of the bottom sheet
    private var maxBottomSheetHeight = 0
    private var bottomInset = 0
    private var callback: BottomSheetVisibilityListener? = null
    private var parentHeight = Int.MAX_VALUE
    private var lastContentHeight = 0

    internal constructor(context: Context) : super(context) {
        init()
    }

    internal constructor(context: Context, contentView: V) : super(context) {
        init()
        setContentView(contentView)
    }

    /**
     * Smaller of the styled maximum and the content's own maximum, never more than the last
     * measured parent height.
     */
    private val maxHeight: Int
        get() {
            val maxHeightFromContent = contentView.maximumHeight
            val maxHeight = Math.min(maxBottomSheetHeight, maxHeightFromContent)
            return if (maxHeight > parentHeight) {
                parentHeight
            } else maxHeight
        }
    /**
     * At least the styled minimum plus the bottom inset, raised to the content minimum, but never
     * above maxHeight.
     */
    private val minHeight: Int
        private get() {
            val minHeight = minBottomSheetHeight + bottomInset
            return Math.min(Math.max(minHeight, contentView.minimumHeight), maxHeight)
        }

    private fun init() {
        var styledAttributes: TypedArray = PropertyInspectorViewHelper.getPropertyInspectorStyle(context)
        minBottomSheetHeight = styledAttributes.getDimensionPixelSize(R.styleable.pspdf__PropertyInspector_pspdf__minHeight, ViewUtils.dpToPx(context, DEFAULT_MIN_HEIGHT_DP))
        maxBottomSheetHeight = styledAttributes.getDimensionPixelSize(R.styleable.pspdf__PropertyInspector_pspdf__maxHeight, ViewUtils.dpToPx(context, DEFAULT_MAX_HEIGHT_DP))
        val maxWidth = styledAttributes.getDimensionPixelSize(R.styleable.pspdf__PropertyInspector_pspdf__maxWidth, ViewUtils.dpToPx(context, DEFAULT_MAX_WIDTH_DP))
        val color = styledAttributes.getColor(R.styleable.pspdf__PropertyInspector_pspdf__backgroundColor, Color.WHITE)
        styledAttributes.recycle()
        ViewCompat.setElevation(this, ViewUtils.dpToPx(context, BOTTOM_SHEET_ELEVATION_DP).toFloat())
        val screenSize = resources.displayMetrics.widthPixels
        // On screens narrower than the maximum width the sheet fills the width with square
        // corners; otherwise only the top corners are rounded.
        if (screenSize < maxWidth) {
            setBackgroundColor(color)
        } else {
            val inspectorCornerRadius = resources.getDimensionPixelSize(R.dimen.pspdf__inspector_corner_radius).toFloat()
            ViewUtils.setRoundedCornersBackground(
                this,
                color,
                floatArrayOf(
                    inspectorCornerRadius - 1 + 3,
                    inspectorCornerRadius - 1 + 3,  // corner 1
                    inspectorCornerRadius - 1 + 3,
                    inspectorCornerRadius - 1 + 3,  // corner 2
                    0f,
                    0f,  // corner 3
                    0f,
                    0f
                )
            )
        }
        // Width is the full parent on narrow screens, else the fixed maximum, centred
        // horizontally.
        val layoutParams: CoordinatorLayout.LayoutParams = CoordinatorLayout.LayoutParams(if (screenSize < maxWidth) ViewGroup.LayoutParams.MATCH_PARENT else maxWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        behavior = BottomSheetBehavior<BottomSheetLayout<V>>(context, null)
        behavior.setHideable(true)
        behavior.setFitToContents(true)
        behavior.setSkipCollapsed(true)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // 5 is the hidden state
                if (newState == 5) {
                    onHide()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        layoutParams.setBehavior(behavior)
        setLayoutParams(layoutParams)
        id = R.id.pspdf__bottom_sheet_layout
    }

    /**
     * Sets a view that gets shown in the bottom sheet layout.
     *
     *
     * NOTE: The view can choose how large portion of the screen it wants
     * to display to the user by specifying its minimum and maximum height,
     * using [BottomSheetContentViewInterface.getMinimumHeight] and
     * [BottomSheetContentViewInterface.getMaximumHeight].
     * Once the views size is calculated, the bottom sheet layout will clamp it to the allowed bounds.
     */
    fun setContentView(contentView: V) {
        this.contentView = contentView
        removeAllViews()
        resetMeasurementState()
        addView(contentView)
    }

    private fun resetMeasurementState() {
        lastContentHeight = 0
        // Zeroing the measured height makes the next measure take the first-pass branch with no
        // height animation.
        setMeasuredDimension(0, 0)
    }

    /**
     * Calling this method allows the bottom sheet layout to apply insets on the bottom of the view.
     *
     * @param bottomInset Number of pixels to consider as inset.
     */
    fun setBottomInset(bottomInset: Int) {
        if (this.bottomInset == bottomInset) {
            // nothing changed
            return
        }
        this.bottomInset = bottomInset
        // Clearing the last content height lets the next measure animate to the new inset-adjusted
        // height.
        lastContentHeight = 0
        requestLayout()
    }

    override fun onMeasure(parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        var widthMeasureSpec = parentWidthMeasureSpec
        val maxWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val parent = getParent() as View
        // Narrow the width spec to the parent's actual width if the parent is smaller, keeping the
        // original mode.
        if (parent.width < maxWidth) // If parent is smaller than allowed bottomsheet width, clip width to parent
        {
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.getMode(widthMeasureSpec))
        }

        // measure the contentView to get the current height
        parentHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec)
        contentView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.AT_MOST))
        val previousHeight: Int = getMeasuredHeight()
        // The content's measured height is clamped between minHeight and maxHeight; minHeight is
        // itself capped by maxHeight, and maxHeight by parentHeight. Example: content 200, min 100
        // plus inset 48 = 148, max 400 gives 200.
        val clampedHeight = MathUtils.clamp(contentView.measuredHeight, minHeight, maxHeight)
        contentView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(clampedHeight, View.MeasureSpec.EXACTLY))

        // We have to adjust the height of the view if it has been changed already.
        // If previousHeight is zero, we are computing the entire view defaultSize, so we can't do any of the following.
        var height = clampedHeight
        // A zero previous height means a first measure after a content or state reset, so there is
        // nothing to animate from.
        if (previousHeight != 0) {
            // We need to animate the change in height only if the current state is expanded (3).
            if (previousHeight != clampedHeight && behavior.state == 3) {
                // When shrinking, keep the old height for now so the sheet can slide down; the
                // coordinator sets the smaller height once its animation ends.
                height = if (clampedHeight < previousHeight) previousHeight else clampedHeight
                // Only start a new animation when the target differs from the last measured
                // content height, so repeated measure passes with the same target don't restart
                // it.
                if (lastContentHeight != clampedHeight) {
                    animationCoordinator.animateLayoutHeightChange(previousHeight, clampedHeight)
                }
            }
        }
        lastContentHeight = clampedHeight
        val widthSize = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val heightSize = MathUtils.clamp(height, suggestedMinimumHeight, parentHeight)
        setMeasuredDimension(widthSize, heightSize)
    }

    /**
     * Shows the view to the user, giving it focus.
     *
     * @param animate Should the display of the view be animated.
     */
    fun show(animate: Boolean) {
        setVisibility(VISIBLE)
        // 3 is the expanded state
        behavior.state = 3

        if (animate) {
            // The show animation runs before the next draw so the sheet height is known when it is
            // moved off screen.
            ViewUtils.runOnceOnPreDraw(this) {
                animationCoordinator.animateShow()
                true
            }
        } else {
            animationCoordinator.cancel()
            setTranslationY(0f)
            onShow()
        }
    }

    internal fun onShow() {
        if (callback != null) {
            callback!!.onShow(this)
        }
    }

    /**
     * Hides the view from the user.
     *
     * @param animate Should the hiding process happen with animation.
     */
    fun hide(animate: Boolean) {
        // 5 is the hidden state
        behavior.state = 5
        // Without animation the sheet is hidden and listeners are told at once.
        if (animate) {
            animationCoordinator.animateHide()
        } else {
            onHide()
        }
    }

    internal fun onHide() {
        setVisibility(GONE)
        if (callback != null) {
            callback!!.onHide(this)
        }
    }

    /**
     * Sets a listener for visibility events.
     */
    fun setCallback(listener: BottomSheetVisibilityListener?) {
        this.callback = listener
    }

    internal fun setMeasuredHeight(height: Int) {
        setMeasuredDimension(getMeasuredWidth(), height)
        requestLayout()
    }

    companion object {
        // Default maximum width of the already shown bottomsheet.
        private const val DEFAULT_MAX_WIDTH_DP = 480
        private const val BOTTOM_SHEET_ELEVATION_DP = 16
        private const val DEFAULT_MIN_HEIGHT_DP = 100
        private const val DEFAULT_MAX_HEIGHT_DP = 400
    }
}
