package com.pspdfkit.internal.utilities

import androidx.appcompat.content.res.AppCompatResources

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.TransitionDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.pspdfkit.R
import com.pspdfkit.utils.PdfLog
import com.pspdfkit.utils.Size

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A collection of helper methods to work with views.
 */
object ViewUtils {

    private const val LOG_TAG = "PSPDF.ViewUtils"
    private const val TOUCH_RECT_SIZE_INCREASE_DP = 10

    /**
     * Adds a footer to the list. If the footer is not selectable, an empty selectable spacer view is added before it.
     *
     * @param listView The list view to which footer should be added.
     * @param footerView The footer view which will be added at the end of list.
     * @param isSelectable Whether this footer isSelectable.
     */
    @JvmStatic
    fun addListViewFooter(listView: ListView, footerView: View, isSelectable: Boolean) {
        if (!isSelectable) {
            // Add a zero-height selectable view below the list.
            val spacer = View(listView.getContext())
            // The spacer is selectable but zero pixels tall, so it adds no visible space. The
            // footer after it keeps its own non-selectable flag.
            spacer.setLayoutParams(AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)) // 0 height
            listView.addFooterView(spacer, null, true)
        }

        // Add real footer.
        listView.addFooterView(footerView, null, isSelectable)
    }

    /**
     * Animates the change from the current background color of the view to the supplied one.
     *
     * @param view The view to animate the change on.
     * @param background The new background the view will have by the end of the animation.
     * @param duration The length of the animation in milliseconds.
     */
    @JvmStatic
    fun animateBackgroundChange(view: View, background: Drawable, duration: Int) {
        var fromDrawable = view.getBackground()

        // TransitionDrawable needs two layers. With no current background, the fade starts from
        // transparent, so the new background fades in from nothing.
        if (fromDrawable == null) {
            fromDrawable = ColorDrawable(Color.TRANSPARENT)
        }

        // The transition fades the second layer in over the first layer. The first layer stays in
        // the drawable, so the old background is kept for as long as this background is set.
        val animator = TransitionDrawable(arrayOf(fromDrawable, background))
        animator.startTransition(duration)
        view.setBackground(animator)
    }

    /**
     * Propagates a [MotionEvent] down to a [View]'s subtree.
     *
     * @param view The [View] to receive the [MotionEvent].
     * @param ev The [MotionEvent] to propagate.
     * @return `true` if the [MotionEvent] was handled, `false` otherwise.
     */
    @JvmStatic
    fun dispatchTouchToChildView(view: View, ev: MotionEvent): Boolean {
        // A view without a parent has no ancestors to block from intercepting, so the event is
        // reported as unhandled and left unchanged.
        if (view.parent == null) {
            return false
        }

        // For down events, block touch events for all ancestors to allow the given view to handle the events.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Only the down event sets this flag, because the framework resets the
            // disallow-intercept state at each new gesture. Later moves and ups keep the flag from
            // the down.
            view.parent.requestDisallowInterceptTouchEvent(true)
        }

        // Move the event into the child's coordinate system and restore it afterwards.
        val offsetX = -view.left.toFloat()
        val offsetY = -view.top.toFloat()
        // Shifting by -left/-top moves parent coordinates into the child's frame: a touch at x=150
        // on a child whose left is 100 arrives as x=50. The event object is shared with the
        // caller, so the shift is undone after dispatch, even when the child did not handle it.
        ev.offsetLocation(offsetX, offsetY)
        val isHandled = view.dispatchTouchEvent(ev)
        ev.offsetLocation(-offsetX, -offsetY)
        return isHandled
    }

    /**
     * Converts the dp length to the approximate pixel length for the associated device.
     *
     * @param ctx Context to access the device's metrics.
     * @param dp The dp length to be converted.
     */
    @JvmStatic
    fun dpToPx(ctx: Context, dp: Int): Int {
        val displayMetrics = ctx.getResources().getDisplayMetrics()
        // The pixel value is cut to an int, not rounded: 3 dp at a density of 2.625 gives 7.875,
        // which becomes 7 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics).toInt()
    }

    /**
     * Converts the dp length to the approximate pixel length for the associated device.

     * @param displayMetrics The display metrics that will be used for the conversion.
     * *
     * @param dp             The dp length to be converted.
     * *
     * @return The resulting pixels.
     */
    fun dpToPx(displayMetrics: DisplayMetrics, dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics)
    }

    /**
     * Converts a dp length to the approximate pixel length for the associated device.

     * @param ctx Context to access the device's metrics.
     * *
     * @param dp The dp length to be converted.
     * *
     * @return The resulting pixels.
     */
    @JvmStatic
    fun dpToPx(ctx: Context, dp: Float): Float {
        val displayMetrics = ctx.getResources().getDisplayMetrics()
        return dpToPx(displayMetrics, dp)
    }

    /**
     * Ensures that the casted rectangle is wide and high enough to receive touch interaction.
     *
     * @param ctx Context to access the device's metrics.
     * @param rect The initial bound rectangle to be used for the casted [Rect].
     */
    @JvmStatic
    fun ensureTouchableRect(ctx: Context, rect: RectF): Rect {
        // At a density of 2.0, the 10 dp offset is 20 px per side, so each dimension grows by 40
        // px.
        val offset = dpToPx(ctx, TOUCH_RECT_SIZE_INCREASE_DP)
        val castedRect = Rect()
        // roundOut rounds left and top down and right and bottom up, so the integer rect always
        // covers the float rect before it is grown.
        rect.roundOut(castedRect)
        castedRect.left -= offset
        castedRect.right += offset
        castedRect.top -= offset
        castedRect.bottom += offset
        return castedRect
    }

    /**
     * Helper method for retrieving the current running activity. This will always work if given
     * context supports getting the base context.

     * @param context Context to get the base context / activity from.
     * *
     * @return The activity associated with given context or `null`.
     */
    @JvmStatic
    fun getActivity(context: Context): Activity? {
        var activityContext = context
        // Activities are ContextWrappers, so the Activity check must come inside the loop. The
        // walk stops at the first Activity found. It returns null once it reaches a context that
        // does not wrap another one.
        while (activityContext is ContextWrapper) {
            if (activityContext is Activity) {
                return activityContext
            }
            activityContext = activityContext.baseContext
        }
        return null
    }

    /**
     * Retrieves the activity of the view's context.
     *
     * @param view The view to get the context from.
     * @return The activity associated with the view's context.
     * Throws an exception if no activity can be found.
     */
    @JvmStatic
    fun getActivity(view: View): Activity {
        var activityContext = view.getContext()
        while (activityContext is ContextWrapper) {
            if (activityContext is Activity) {
                return activityContext
            }
            activityContext = activityContext.baseContext
        }
        // Unlike the Context overload, which returns null, this overload requires an activity and
        // throws when none is found.
        throw IllegalStateException("Can't retrieve activity from view context.")
    }

    /**
     * Returns the shadow drawable for a view.

     * @param orientation The [android.graphics.drawable.GradientDrawable.Orientation] in which the shaded
     * *        region should go.
     * *
     * @return The [android.graphics.drawable.GradientDrawable] to act as the view's shadow.
     */
    @JvmStatic
    fun getViewShadowDrawable(orientation: GradientDrawable.Orientation?): GradientDrawable {
        // The shadow fades from a translucent gray with alpha 70 of 255 to fully transparent, in
        // the given direction.
        return GradientDrawable(orientation, intArrayOf(Color.argb(70, 80, 80, 80), 0))
    }

    /**
     * Retrieves the FragmentManager that is used to manage the current Activity

     * @param context Context from which to retrieve the FragmentManager.
     * *
     * @return A FragmentManager or `null`.
     */
    @JvmStatic
    fun getFragmentManager(context: Context): FragmentManager? {
        val activity = getActivity(context)

        var fragmentManager: FragmentManager? = null
        if (activity is FragmentActivity) {
            // Only a FragmentActivity has a support FragmentManager. For any other activity, or
            // for no activity, this returns null.
            fragmentManager = (activity as FragmentActivity).supportFragmentManager
        }

        return fragmentManager
    }

    /**
     * Retrieves a tinted drawable.

     * @param context The context from which to retrieve the drawable.
     * *
     * @param drawableRes The resource id of the drawable to retrieve.
     * *
     * @param tint The int color with which the drawable should be tinted.
     * *
     * @return The tinted drawable to be used.
     */
    @JvmStatic
    fun getDrawable(context: Context?, drawableRes: Int, tint: Int): Drawable? {
        if (drawableRes != 0) {
            // A resource id of 0 means no drawable, so null is returned without loading anything.
            // For any other id the context must be non-null, or the !! throws.
            val drawable = AppCompatResources.getDrawable(context!!, drawableRes)
            if (drawable != null) {
                // mutate() gives this drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                return tintDrawable(drawable.mutate(), tint)
            }
        }
        return null
    }

    /**
     * Retrieves a mutated drawable.

     * @param context The context from which to retrieve the drawable.
     * *
     * @param drawableRes The resource id of the drawable to retrieve.
     * *
     * @return the drawable to be used.
     */
    @JvmStatic
    fun getDrawable(context: Context?, drawableRes: Int): Drawable? {
        if (drawableRes != 0) {
            val drawable = AppCompatResources.getDrawable(context!!, drawableRes)
            if (drawable != null) {
                return drawable.mutate()
            }
        }
        return null
    }

    /**
     * Ensure that the given [RectF] has a certain minimum width and height, extending it symmetrically in all directions.

     * @param rect The [RectF] to check for minimum width and height.
     * *
     * @param minimumSize A minimum size.
     */
    @JvmStatic
    fun ensureMinimumSize(rect: RectF, minimumSize: Size) {
        // Half the shortfall goes to each side, so the center stays in place. Example: width 10
        // with minimum 30 gives 10 added on the left and 10 on the right. When the rect is already
        // large enough the difference is zero or negative, and the rect is left as it is.
        val halfWidthDiff = (minimumSize.width - rect.width()) / 2
        if (halfWidthDiff > 0) {
            rect.left -= halfWidthDiff
            rect.right += halfWidthDiff
        }
        val halfHeightDiff = (minimumSize.height - rect.height()) / 2
        if (halfHeightDiff > 0) {
            rect.top -= halfHeightDiff
            rect.bottom += halfHeightDiff
        }
    }

    /**
     * Determines whether the given MotionEvent falls inside the view, given the views local coordinate system.

     * @param view The view to check.
     * *
     * @param e The MotionEvent to check. This needs to be in the views local coordinate system.
     * *
     * @return TRUE if the event is within the bounds of the view.
     */
    @JvmStatic
    fun isInView(view: View, e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        // Right and bottom are exclusive, matching Android's rect convention. The event and the
        // view bounds must use the same coordinate system.
        return x >= view.left && x < view.right && y >= view.top && y < view.bottom
    }

    /**
     * Equivalent to View#isLayoutDirectionRtl.

     * @param context The context to get the device's display from.
     * *
     * @return TRUE if the view is rendered from right to left.
     */
    @JvmStatic
    fun isLayoutDirectionRtl(context: Context?): Boolean {
        return context != null && (context.getResources().getConfiguration().layoutDirection == View.LAYOUT_DIRECTION_RTL)
    }

    /**
     * Runs the specified listener on the first layout that occurs. After it's run first, it doesn't get executed again.

     * @param view The tree observer will be added to this view.
     * *
     * @param listener Unique runnable to be run during the layout phase.
     */
    @JvmStatic
    fun runOnceOnGlobalLayout(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The wrapper removes itself before calling the listener. A layout that the
                // listener triggers therefore cannot run it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                listener.onGlobalLayout()
            }
        })
    }

    /**
     * Runs the specified listener on the first pre-draw that occurs. After it's run first, it doesn't get executed again.

     * @param view The tree observer will be added to this view.
     * *
     * @param listener Unique runnable to be run during the pre-draw phase.
     */
    @JvmStatic
    fun runOnceOnPreDraw(view: View, listener: ViewTreeObserver.OnPreDrawListener) {
        view.getViewTreeObserver().addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The wrapped listener's return value is passed on, so returning false still
                // cancels the current frame.
                view.getViewTreeObserver().removeOnPreDrawListener(this)
                return listener.onPreDraw()
            }
        })
    }

    /**
     * Sets the padding equally for all sides to the default for the given resource id.

     * @param view The view upon which to set the padding.
     * *
     * @param context A context from which the padding value will be retrieved.
     * *
     * @param resId The resource id of the default content padding.
     */
    fun setPadding(view: View, context: Context, resId: Int) {
        val padding = context.getResources().getDimensionPixelOffset(resId)
        view.setPadding(padding, padding, padding, padding)
    }

    /**
     * Returns true if the distance between the two points exceeds the touch slop threshold. Used for differentiating taps and clicks.

     * @param c A context to get the view config from
     * *
     * @param p1 First touch's location.
     * *
     * @param p2 Second touch's location.
     * *
     * @return True if the distance between the two points exceeds the touch slop threshold.
     */
    @JvmStatic
    fun slopThresholdHit(c: Context, p1: Point, p2: Point): Boolean {
        return slopThresholdHit(c, p1.x, p1.y, p2.x, p2.y)
    }

    /**
     * Returns true if the distance between the two points exceeds the touch slop threshold. Used for differentiating taps and clicks.

     * @param c A context to get the view config from
     * *
     * @param x1 First touch's x location.
     * *
     * @param y1 First touch's y location.
     * *
     * @param x2 Second touch's x location.
     * *
     * @param y2 Second touch's y location.
     * *
     * @return True if the distance between the two points exceeds the touch slop threshold.
     */
    @JvmStatic
    fun slopThresholdHit(c: Context, x1: Int, y1: Int, x2: Int, y2: Int): Boolean {
        val deltaY = y2 - y1
        val deltaX = x2 - x1
        val delta = Math.sqrt(Math.pow(deltaX.toDouble(), 2.0) + Math.pow(deltaY.toDouble(), 2.0))
        // The comparison is strict, so a distance exactly equal to the touch slop counts as a tap.
        return delta > ViewConfiguration.get(c).scaledTouchSlop
    }

    /**
     * Retrieve the value of the default time it takes to complete an animation.

     * @return The duration in ms.
     */
    @JvmStatic
    val defaultValueAnimatorDuration: Long
        @SuppressLint("Recycle")
        get() {
            // A new ValueAnimator reports the platform default duration. It is never started, so
            // nothing needs releasing, which the lint suppression reflects.
            val animator = ValueAnimator()
            return animator.duration
        }

    /**
     * Set the background of an Alert Dialog.

     * @param dialog A dialog
     * *
     * @param backgroundColor The color of the dialog.
     * *
     * @param cornerRadius The corner radius of the dialog.
     */
    @JvmStatic
    fun setAlertDialogBackground(dialog: Dialog, backgroundColor: Int, cornerRadius: Float) {
        // The window is checked once here. The !! below relies on getWindow() still returning the
        // same non-null window.
        if (dialog.getWindow() == null) {
            return
        }
        val paddingResId = R.dimen.pspdf__alert_dialog_inset
        val padding = dialog.getContext().getResources().getDimensionPixelOffset(paddingResId)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(backgroundColor)
        gradientDrawable.setShape(GradientDrawable.RECTANGLE)
        gradientDrawable.setCornerRadius(cornerRadius)
        // The inset keeps the rounded background away from the window edges by the dimension from
        // pspdf__alert_dialog_inset on every side.
        val backgroundDrawable = InsetDrawable(gradientDrawable, padding, padding, padding, padding)
        dialog.getWindow()!!.setBackgroundDrawable(backgroundDrawable)
    }

    /**
     * Set the layout for a view to be in an LTR mode.

     * @param v The view to be rendered in LTR.
     */
    @JvmStatic
    fun setLayoutDirectionLtr(v: View) {
        v.layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /**
     * Set the background of a view to a rounded rectangle.

     * @param view View to be given the background
     * *
     * @param color Fill color of the rounded rectangle
     * *
     * @param cornerRadii Corners for the rounded rectangle
     */
    @JvmStatic
    fun setRoundedCornersBackground(view: View, color: Int, cornerRadii: FloatArray) {
        val shapedrawable = GradientDrawable()
        shapedrawable.setShape(GradientDrawable.RECTANGLE)
        shapedrawable.setCornerRadii(cornerRadii)
        shapedrawable.setColor(color)
        view.setBackground(shapedrawable)
    }

    /**
     * Clear current focus.

     * @param view The view on which to call.
     * *
     * @return `true` if focus cleared or `false` if there was no active focus.
     */
    suspend fun clearCurrentFocus(view: View): Boolean = withContext(Dispatchers.Main) {
        var isCleared = false
        try {
            val currentFocus = getActivity(view).currentFocus
            if (currentFocus != null) {
                currentFocus.clearFocus()
                isCleared = true
            }
        } catch (e: Exception) {
            PdfLog.i(LOG_TAG, "Awaiting for safe closing failed and the exception was ignored.")
        }
        isCleared
    }

    /**
     * Converts pixels to dp.

     * @param px to convert.
     * *
     * @param context that provides density.
     * *
     * @return dp.
     */
    fun pxToDp(px: Float, context: Context): Float {
        // 160 dpi is the baseline for dp, so on a 480 dpi screen 90 px becomes 30 dp.
        val scale = context.getResources().getDisplayMetrics().densityDpi.toFloat() / 160
        return px / scale
    }

    /**
     * Converts sp to pixels

     * @param sp value to convert.
     * *
     * @param context that provides density.
     * *
     * @return pixels for sp.
     */
    @JvmStatic
    fun spToPx(context: Context, sp: Float): Int {
        val metrics = context.getResources().getDisplayMetrics()
        // The result is cut to an int, not rounded. At a scaled density of 2.625, 10 sp gives
        // 26.25, which becomes 26 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics).toInt()
    }

    /**
     * Converts pixels to sp.

     * @param px the dimension value in pixels.
     * *
     * @param context a context of the view.
     * *
     * @return the sp representation of the pixels.
     */
    fun pxToSp(px: Float, context: Context): Float {
        val metrics = context.getResources().getDisplayMetrics()
        // scaledDensity includes the user's font scale, so the result depends on the text-size
        // setting as well as on screen density.
        return px / metrics.scaledDensity
    }

    /**
     * Retrieving fragment manager instance from context.

     * @param view The view to get the context from.
     * *
     * @return the fragment manager instance.
     * Throws an exception if it can't find the fragment manager.
     */
    fun requireFragmentManager(view: View): FragmentManager {
        val context = view.getContext()
        val activity = getActivity(context)
        if (activity is FragmentActivity) {
            return activity.supportFragmentManager
        } else {
            throw IllegalStateException("Can't retrieve fragment manager from view context.")
        }
    }

    /**
     * Tint a drawable.

     * @param drawable a drawable to tint.
     * *
     * @param tint the tint color.
     */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, tint: Int): Drawable {
        // The drawable is tinted in place and the same instance is returned. Callers that share
        // drawables should pass a mutated one.
        DrawableCompat.setTint(drawable, tint)
        return drawable
    }

    /**
     * Tint a drawable.

     * @param drawable a drawable to tint.
     * *
     * @param tintList the tint color list.
     */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, tintList: ColorStateList?): Drawable {
        DrawableCompat.setTintList(drawable, tintList)
        return drawable
    }

    /**
     * Tint a drawable.

     * @param drawable a drawable to tint.
     * *
     * @param tint the tint color.
     * *
     * @param tintMode the tint mode.
     */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, tint: Int, tintMode: PorterDuff.Mode?): Drawable {
        // The tint mode is set after the color on the same instance, so both apply to one
        // drawable.
        val tintedDrawable = tintDrawable(drawable, tint)
        DrawableCompat.setTintMode(tintedDrawable, tintMode)
        return tintedDrawable
    }

    /**
     * Tint a drawable in a view.

     * @param view a view that contains a drawable to tint.
     * *
     * @param tint the tint color.
     */
    fun tintViewDrawable(view: ImageView, tint: Int) {
        val drawable = view.getDrawable()
        // The image drawable is tinted in place and set again as the view's image.
        view.setImageDrawable(tintDrawable(drawable, tint))
    }

    /**
     * Tint the background of any view.

     * @param view a view that contains a drawable to tint.
     * *
     * @param tint the tint color.
     */
    @JvmStatic
    fun tintView(view: View, tint: Int) {
        val background = view.getBackground()
        view.setBackground(tintDrawable(background, tint))
    }

    /**
     * Tint compound drawables in a TextView.

     * @param textView a text view that contains compound drawables to tint.
     * *
     * @param tint the tint color.
     */
    @JvmStatic
    fun tintCompoundDrawablesWithIntrinsicBounds(textView: TextView, tint: Int) {
        val compoundDrawables = textView.getCompoundDrawablesRelative()

        // The array order is start, top, end and bottom, following the relative layout direction.
        // Empty slots stay null.
        for (i in compoundDrawables.indices) {
            if (compoundDrawables[i] != null) {
                compoundDrawables[i] = tintDrawable(compoundDrawables[i], tint)
            }
        }

        // Setting the drawables again with their intrinsic bounds makes the view use the
        // drawables' own sizes.
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
    }
}
