/*
 * Wraps one untyped object in `value` and records in `kind` which role the instance plays, so a
 * single class can serve many unrelated interfaces. Each constructor fixes `kind` and stores a
 * matching object, and each method casts `value` to the type it needs. A caller must therefore use
 * only the methods that match how the instance was built. The event-list methods form one path:
 * parseEvents builds an instance, trimEvents and withEvent return new instances, and toJson writes
 * them back, always with kind 5. The bundle getters all read through getRawValue, and the scroll
 * methods pick grid (kind 2) or pager (any other kind).
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.camera.core.impl

import accessibility.ViewActionArgs
import accessibility.ViewActionPerformer

import android.content.res.Resources
import android.hardware.camera2.CameraCaptureSession
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.O0_2
import androidx.compose.ui.node.a_2
import androidx.drawerlayout.widget.DrawerLayout

import app.measurement.DeferredRunnable
import app.ui2.NativeKeys
import app.ui2.Preconditions2

import cache.CacheKey

import capture.CaptureSessionApi28
import capture.HandlerExecutor

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.JsonIOException
import com.launchdarkly.sdk.android.x_2
import com.launchdarkly.sdk.android.y_2
import com.launchdarkly.sdk.json.SerializationException

import compat.CompatWrapper

import descriptors.Descriptor

import events.EventMetaDeserializer

import fab.ButtonSize

import grid.GridItem
import grid.GridMeasureResult
import grid.GridScrollState
import grid.LineIndexLookup

import input.KeyValue

import java.io.IOException
import java.io.StringReader
import java.io.StringWriter
import java.lang.reflect.Field
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Arrays
import java.util.EnumMap
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import json.JsonStreamReader
import json.JsonStreamWriter

import lazy.AnimateScrollScope
import lazy.IntervalRange

import menu.CascadingMenuPopup
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuModel
import menu.ShownMenu

import navigation.NavigationBar

import org.json.JSONArray
import org.json.JSONException

import pager.PageInfo
import pager.PagerMeasureResult
import pager.PagerScrollState

import quirk.DeviceQuirk
import quirk.HardwareQuirk
import quirk.PlatformQuirk
import quirk.QuirkRegistry

import scroll.ScrollReceiver

import app.telemetry2.FeatureFlagListener

import text.selection.SelectionAdjustment
import text.selection.SelectionHandler
import text.selection.SelectionManager

import textfield.KeyCommand
import textfield.KeyMapping
import textfield.TextKeys

open class v_2 : u_2, androidx.lifecycle.d0_2, AnimateScrollScope, com.google.gson.internal.q_2, ButtonSize,
    ViewActionPerformer, MenuCallback, KeyMapping, SelectionHandler, O0_2, FeatureFlagListener, m0 {

    /**
     * Fixed by the constructor; methods that branch on it treat 2 as the grid case and every other
     * value as the pager case.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the wrapped object; a method called on an instance whose `value` is of another type
     * fails its cast with ClassCastException.
     */
    @JvmField
    var value: Any? = null

    /**
     * Stores both arguments as given; the event-list methods create instances through this
     * constructor with kind 5 and a list.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    companion object {
        /**
         * Reads an outer array of inner arrays, taking the first element of each as a string and
         * the second as a long; an entry is added only when both are present. Example:
         * [["a",10],["b"],["c",20,true]] gives two entries, a/10 and c/20, and drops "b". Any
         * reader failure, including a wrong element type, is rethrown as SerializationException.
         */
        @JvmStatic
        @Throws(SerializationException::class)
        fun parseEvents(json: String): v_2 {
            val events = ArrayList<y_2>()
            val reader = JsonStreamReader(StringReader(json))
            try {
                reader.beginArray()
                while (reader.hasNext()) {
                    reader.beginArray()
                    if (reader.hasNext()) {
                        val name = reader.nextString()
                        if (reader.hasNext()) {
                            val timestamp = reader.nextLong()
                            events.add(y_2(name, timestamp))
                        }
                    }
                    // Drains extra elements such as the `true` above, so endArray is reached at
                    // the end of each inner array.
                    while (reader.hasNext()) {
                        reader.skipValue()
                    }
                    reader.endArray()
                }
                reader.endArray()
            } catch (e: Exception) {
                throw SerializationException(e)
            }
            return v_2(events, 5)
        }

        /**
         * True only when the short key or its long "gcm.notification." form holds exactly "1";
         * "true" gives false here, unlike getBoolean.
         */
        @JvmStatic
        fun isNotificationFlagSet(bundle: Bundle): Boolean {
            return "1" == bundle.getString("gcm.n.e")
                    || "1" == bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        /**
         * Used only to shorten keys in log messages: "gcm.n.title" becomes "title", and keys in
         * the long form are returned unchanged.
         */
        @JvmStatic
        fun stripNotificationPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring(6) else key
        }
    }

    /**
     * Expects a NavigationBar. prepareSelection runs first, then the result is true only when a
     * listener exists and returns false for the item; with no listener it is false.
     */
    override fun handleMenuItemClick(menu: MenuModel, item: MenuItem): Boolean {
        val bar = value as NavigationBar
        NavigationBar.prepareSelection(bar)
        return bar.selectedListener != null && !bar.selectedListener.onNavigationItemSelected(item)
    }

    override fun D() {
    }

    override fun getLeftOffset(): Int {
        return (value as ExtendedFloatingActionButton).H0
    }

    /**
     * Cancels only callbacks posted with this menu as token, such as the delayed runnable that n
     * posts.
     */
    override fun F(menu: MenuModel, item: MenuEntry) {
        (value as CascadingMenuPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Returns false and changes nothing when the text is empty or no layout result exists yet.
     * Unlike startSelection, it keeps the drag state and passes false as the third flag.
     */
    override fun extendSelection(position: Long, adjustment: SelectionAdjustment): Boolean {
        val manager = value as SelectionManager
        if (manager.fieldValue().annotatedText.text.length == 0) {
            return false
        }
        val layoutState = manager.layoutState
        if (layoutState != null && layoutState.layoutResult() != null) {
            manager.updateSelection(manager.fieldValue(), position, false, false, adjustment, false)
            return true
        }
        return false
    }

    /**
     * Uses the same guards as extendSelection. Focus and the drag fields are set before
     * updateSelection, because that call reads dragStartPosition and the reset previousOffset of
     * -1.
     */
    override fun startSelection(position: Long, adjustment: SelectionAdjustment): Boolean {
        val manager = value as SelectionManager
        if (manager.fieldValue().annotatedText.text.length == 0) {
            return false
        }
        val layoutState = manager.layoutState
        if (layoutState != null && layoutState.layoutResult() != null) {
            manager.focusTarget?.requestFocus()
            manager.dragStartPosition = position
            manager.previousOffset = -1
            manager.enterSelectionMode()
            manager.updateSelection(manager.fieldValue(), manager.dragStartPosition, true, false, adjustment, false)
            return true
        }
        return false
    }

    /**
     * Forwards to each listener in array order; an empty array does nothing. The array comes from
     * the kind 19 constructor.
     */
    override fun dispatchSessionEvent(sessionId: String, isActive: Boolean) {
        val listeners = value as Array<FeatureFlagListener>
        for (listener in listeners) {
            listener.dispatchSessionEvent(sessionId, isActive)
        }
    }

    /**
     * Builds an empty EnumMap keyed by the first type argument of the stored Type. Example:
     * EnumMap<TimeUnit, String> gives a map keyed by TimeUnit.class. A raw type, or a key argument
     * that is a wildcard or type variable rather than a Class, throws JsonIOException.
     */
    override fun K(): Any {
        val type = value as Type
        if (type !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + type.toString())
        }
        // The enum key type is only known at runtime; the type argument here is erased.
        return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
    }

    /**
     * Does a two-level lookup in the map from the kind 6 constructor: descriptor to inner map,
     * then key to entry. The result is null when either level is missing.
     */
    fun lookupEntry(descriptor: Descriptor, key: CacheKey): Any? {
        val entries = (value as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any?, Any?>?
        val entry: Any? = if (entries != null) {
            entries[key]
        } else {
            null
        }
        return entry
    }

    /**
     * Accepts "1" or "true" in any letter case; a missing key or any other text gives false.
     */
    fun getBoolean(key: String): Boolean {
        val rawValue = getRawValue(key)
        return "1" == rawValue || java.lang.Boolean.parseBoolean(rawValue)
    }

    /**
     * Returns null for a missing or empty value. Text such as "12a", or a number outside the Int
     * range, is logged and also gives null.
     */
    fun getInteger(key: String): Int? {
        val rawValue = getRawValue(key)
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return Integer.parseInt(rawValue)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(key) + "(" + rawValue + ") into an int")
                return null
            }
        }
        return null
    }

    /**
     * Returns null for a missing or empty value; text that is not a JSON array is logged and gives
     * null.
     */
    fun getJsonArray(key: String): JSONArray? {
        val rawValue = getRawValue(key)
        if (!TextUtils.isEmpty(rawValue)) {
            try {
                return JSONArray(rawValue)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(key) + ": " + rawValue + ", falling back to default")
                return null
            }
        }
        return null
    }

    /**
     * Resolves in order: a non-empty literal value wins; otherwise key+"_loc_key" names a string
     * resource, formatted with key+"_loc_args" when that array parses. Example: an empty title, a
     * title_loc_key of "welcome" and title_loc_args of ["x"] give getString(id, "x"). The result
     * is null when neither key helps, the resource is missing or formatting fails.
     */
    fun getLocalizedValue(resources: Resources, packageName: String, key: String): String? {
        val rawValue = getRawValue(key)
        if (!TextUtils.isEmpty(rawValue)) {
            return rawValue
        }
        val resourceKey = getRawValue(key + "_loc_key")
        var localized: String? = null
        if (!TextUtils.isEmpty(resourceKey)) {
            // getIdentifier returns 0 when no resource of that name and type exists in the
            // package.
            val identifier = resources.getIdentifier(resourceKey, "string", packageName)
            if (identifier == 0) {
                Log.w("NotificationParams",
                    stripNotificationPrefix(key + "_loc_key") + " resource not found: " + key + " Default value will be used.")
            } else {
                val jsonArray = getJsonArray(key + "_loc_args")
                val formatArgs: Array<String>?
                if (jsonArray == null) {
                    formatArgs = null
                } else {
                    val length = jsonArray.length()
                    // optString turns each element into text, so numbers in the args array are
                    // passed as their string form.
                    formatArgs = Array(length) { i -> jsonArray.optString(i) }
                }
                // A missing or malformed args array falls back to the unformatted resource string.
                if (formatArgs == null) {
                    localized = resources.getString(identifier)
                } else {
                    try {
                        // Throws when the template has more placeholders than supplied args; the
                        // exception is caught and localized stays null.
                        localized = resources.getString(identifier, *formatArgs)
                    } catch (e: MissingFormatArgumentException) {
                        Log.w("NotificationParams",
                            "Missing format argument for " + stripNotificationPrefix(key) + ": " + Arrays.toString(formatArgs)
                                    + " Default value will be used.", e)
                    }
                }
            }
        }
        return localized
    }

    /**
     * Every getter above reads through here, using the Bundle from the kind 16 constructor.
     * Example: "gcm.n.body" is absent but "gcm.notification.body" is present, so the long form is
     * read. When neither exists, getString on the original key returns null.
     */
    fun getRawValue(key: String): String? {
        val bundle = value as Bundle
        var lookupKey = key
        // Keys sent with the short "gcm.n." prefix may be stored under the long "gcm.notification." form.
        if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            val alternateKey = if (!lookupKey.startsWith("gcm.n.")) {
                lookupKey
            } else {
                lookupKey.replace("gcm.n.", "gcm.notification.")
            }
            if (bundle.containsKey(alternateKey)) {
                lookupKey = alternateKey
            }
        }
        return bundle.getString(lookupKey)
    }

    /**
     * Copies the bundle, then removes from the copy every key except those with the prefix tested
     * below and "from". Iterating the source's key set while removing from the copy keeps the loop
     * from seeing its own removals.
     */
    fun filterCustomKeys(): Bundle {
        val source = value as Bundle
        val filtered = Bundle(source)
        for (key in source.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                filtered.remove(key)
            }
        }
        return filtered
    }

    /**
     * Trims only when the list is longer than maxSize and maxSize is not negative; otherwise it
     * returns this unchanged. A copy is sorted with the comparator x_2, and entries are dropped
     * from the front, with each dropped entry's `a` appended to removedKeys. Example: 5 entries
     * and maxSize 3 drop the first two after sorting.
     */
    fun trimEvents(maxSize: Int, removedKeys: ArrayList<String>): v_2 {
        val events = value as List<y_2>
        if (events.size > maxSize && maxSize >= 0) {
            val sorted = events.toTypedArray()
            Arrays.sort(sorted, x_2())
            val remaining = ArrayList(Arrays.asList(*sorted))
            val excess = remaining.size - maxSize
            for (i in 0 until excess) {
                removedKeys.add(remaining[0].a)
                remaining.removeAt(0)
            }
            return v_2(remaining, 5)
        }
        return this
    }

    /**
     * Kind 2 scrolls the grid state; any other kind scrolls the pager state.
     */
    override suspend fun scrollSuspending(block: suspend ScrollReceiver.() -> Unit) {
        when (kind) {
            2 -> (value as GridScrollState).scroll(block = block)
            else -> (value as PagerScrollState).scroll(block = block)
        }
    }

    /**
     * Writes each entry as a two-element array [a, b], the same shape parseEvents reads back. A
     * writer IOException is rethrown as IllegalArgumentException.
     */
    fun toJson(): String {
        val writer = StringWriter()
        try {
            val jsonWriter = JsonStreamWriter(writer)
            jsonWriter.beginArray()
            for (event in value as List<y_2>) {
                jsonWriter.beginArray()
                jsonWriter.writeString(event.a)
                jsonWriter.writeLong(event.b)
                jsonWriter.endArray()
            }
            jsonWriter.endArray()
            jsonWriter.flush()
        } catch (e: IOException) {
            throw IllegalArgumentException(e)
        }
        return writer.toString()
    }

    /**
     * Returns a new list in which any earlier entries with the same name are removed and the new
     * entry is appended last; the current list is not modified. Example: [a/1, b/2] with (5, "a")
     * gives [b/2, a/5].
     */
    fun withEvent(timestamp: Long, name: String): v_2 {
        val events = ArrayList<y_2>()
        for (event in value as List<y_2>) {
            if (event.a != name) {
                events.add(event)
            }
        }
        events.add(y_2(name, timestamp))
        return v_2(events, 5)
    }

    override fun getButtonHeight(): Int {
        return (value as ExtendedFloatingActionButton).measuredHeight
    }

    /**
     * Measured width minus the padding on both sides, plus H0 and I0. Example: width 200,
     * collapsedPadding 16, H0 12 and I0 8 give 168 + 12 + 8 = 188.
     */
    override fun getButtonWidth(): Int {
        val button = value as ExtendedFloatingActionButton
        val contentWidth = button.measuredWidth - button.collapsedPadding * 2
        val withStart = button.H0 + contentWidth
        return button.I0 + withStart
    }

    /**
     * Like getOffset and getCount below, it reads the grid state for kind 2 and the pager state
     * for any other kind.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            2 -> ((value as GridScrollState).layoutInfo() as GridMeasureResult).totalItemsCount
            else -> (value as PagerScrollState).pageCount()
        }
    }

    override fun getOffset(): Int {
        return when (kind) {
            2 -> (value as GridScrollState).scrollPosition.scrollOffset.intValue()
            else -> (value as PagerScrollState).firstVisiblePageOffset
        }
    }

    override fun getCount(): Int {
        return when (kind) {
            2 -> (value as GridScrollState).firstVisibleIndex()
            else -> (value as PagerScrollState).firstVisiblePage
        }
    }

    /**
     * Clears every pending callback on the popup handler (null token), then finds this menu among
     * the shown menus by identity and returns if it is not there. The runnable gets the following
     * shown menu, or null when this menu is last, and runs 200 ms later with the menu as token, so
     * F can cancel it.
     */
    override fun n(menu: MenuModel, item: MenuEntry) {
        val popup = value as CascadingMenuPopup
        val handler = popup.handler
        handler.removeCallbacksAndMessages(null)
        val shownMenus = popup.shownMenus
        val size = shownMenus.size
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (shownMenus[index] as ShownMenu).menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        index++
        val next: ShownMenu? = if (index < shownMenus.size) shownMenus[index] as ShownMenu else null
        val runnable = DeferredRunnable(this, next, item, menu, 7)
        val time = SystemClock.uptimeMillis() + 200L
        popup.handler.postAtTime(runnable, menu, time)
    }

    override fun getExtraWidth(): Int {
        return (value as ExtendedFloatingActionButton).I0
    }

    /**
     * Kind 0 returns the fixed j0_2.F; any other kind returns the stored value itself.
     */
    override fun p(): M_2 {
        return when (kind) {
            0 -> j0_2.F
            else -> value as M_2
        }
    }

    override fun perform(view: View, args: ViewActionArgs?): Boolean {
        val layout = value as DrawerLayout
        if (DrawerLayout.m(view) && layout.h(view) != 2) {
            layout.b(view)
            return true
        }
        return false
    }

    /**
     * For the grid, returns the average main-axis size of the visible lines plus the spacing, with
     * integer division. Example: vertical lines with item heights (100, 80) and (120) give
     * (100+120)/2 = 110, plus spacing 8 = 118. For the pager, returns page size plus page spacing.
     */
    override fun measureTotal(): Int {
        when (kind) {
            2 -> {
                val state = value as GridScrollState
                val layoutInfo = state.layoutInfo() as GridMeasureResult
                val isVertical = state.isVertical
                val items = layoutInfo.visibleItems
                val lineIndexOf = LineIndexLookup(isVertical, items)
                var index = 0
                var totalSize = 0
                var lineCount = 0
                // Average main-axis size of the visible lines, each line as large as its largest item.
                while (index < items.size) {
                    val line = (lineIndexOf(index) as Number).toInt()
                    // Items whose line lookup is -1 are skipped and add no line to the average.
                    if (line == -1) {
                        index++
                        continue
                    }
                    var lineSize = 0
                    // Assumes the items of one line are contiguous in visibleItems; a line that
                    // appears again after another line counts as a new line.
                    while (index < items.size && (lineIndexOf(index) as Number).toInt() == line) {
                        // Packed size: width in the high 32 bits, height in the low 32 bits.
                        val size = (items[index] as GridItem).size
                        // Vertical grids use the low 32 bits and horizontal grids the high 32
                        // bits, matching the main axis.
                        val extent = if (isVertical) {
                            size and 0xffffffffL
                        } else {
                            size shr 32
                        }
                        lineSize = Math.max(lineSize, extent.toInt())
                        index++
                    }
                    totalSize += lineSize
                    lineCount++
                }
                return totalSize / lineCount + layoutInfo.mainAxisSpacing
            }
            else -> {
                val pager = value as PagerScrollState
                val pageSize = pager.pageSize()
                return pager.pageSpacing() + pageSize
            }
        }
    }

    override fun onClose(menu: MenuModel) {
    }

    /**
     * Gives the index of the last visible item; the grid falls back to 0 when no item is visible.
     */
    override fun getCurrentOffset(): Int {
        return when (kind) {
            2 -> {
                val item = ((value as GridScrollState).layoutInfo() as GridMeasureResult).visibleItems.lastOrNull() as GridItem?
                item?.index ?: 0
            }
            else -> (((value as PagerScrollState).layoutInfo() as PagerMeasureResult).visiblePages.last() as PageInfo).index
        }
    }

    /**
     * Only kind 3 delegates to the wrapped Field; other kinds use the inherited form.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> (value as Field).toString()
            else -> super.toString()
        }
    }

    /**
     * Returns the main-axis offset of the visible item or page with the given index, and 0 when
     * that index is not visible.
     */
    override fun findItemValue(index: Int): Int {
        var found: Any? = null
        var result = 0
        when (kind) {
            2 -> {
                val state = value as GridScrollState
                val items = (state.layoutInfo() as GridMeasureResult).visibleItems
                val size = items.size
                for (i in 0 until size) {
                    val candidate: Any? = items[i]
                    if ((candidate as GridItem).index == index) {
                        found = candidate
                        break
                    }
                }
                val item = found as GridItem?
                if (item != null) {
                    // Packed offset: x in the high 32 bits, y in the low 32 bits.
                    val offset = item.offset
                    val mainAxis = if (state.isVertical) {
                        offset and 0xffffffffL
                    } else {
                        offset shr 32
                    }
                    result = mainAxis.toInt()
                }
                return result
            }
            else -> {
                val pages = ((value as PagerScrollState).layoutInfo() as PagerMeasureResult).visiblePages
                val size = pages.size
                for (i in 0 until size) {
                    val candidate: Any? = pages[i]
                    if ((candidate as PageInfo).index == index) {
                        found = candidate
                        break
                    }
                }
                val page = found as PageInfo?
                return page?.offset ?: result
            }
        }
    }

    /**
     * For the grid, counts whole lines between the first visible item and the target, rounding
     * away from zero. Example: 3 slots per line and first index 10 give (2+4)/3 = 2 lines for
     * index 14, and (-2-5)/3 = -2 for index 5. The distance is averageSize*lines plus the clamped
     * offset, minus the current scroll offset. The pager multiplies the page difference by
     * measureTotal and adds the offset.
     */
    override fun computeScrollPosition(index: Int, offset: Int): Float {
        when (kind) {
            2 -> {
                val state = value as GridScrollState
                val slotsPerLine = state.slotsPerLine.intValue()
                val averageSize = measureTotal()
                val before = index < state.firstVisibleIndex()
                val lines = ((slotsPerLine - 1) * (if (before) -1 else 1) + (index - state.firstVisibleIndex())) / slotsPerLine
                // Limits the offset to one average line in magnitude, with its sign kept.
                val clamped = Math.min(Math.abs(offset), averageSize)
                return (averageSize * lines).toFloat() + (if (offset < 0) clamped * -1 else clamped) - state.scrollPosition.scrollOffset.intValue()
            }
            else -> return (index - (value as PagerScrollState).scrollPosition.currentPage.intValue()).toFloat() * measureTotal() + offset
        }
    }

    /**
     * -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(-2, -2)
    }

    /**
     * Checks modifier groups in order: Shift+Ctrl, then Ctrl, then Shift, then Alt, and only the
     * first matching group is tried. For example, Ctrl+Shift+Home finds nothing in the first group
     * and does not fall through to the Shift group. Any key left unmapped is passed to the wrapped
     * KeyMapping.
     */
    override fun map(event: KeyEvent): KeyCommand? {
        val shiftPressed = event.isShiftPressed
        var command: KeyCommand? = null
        if (shiftPressed && event.isCtrlPressed) {
            val key = NativeKeys.keyOf(event.keyCode)
            if (KeyValue.isSame(key, TextKeys.leftKey)) {
                command = KeyCommand.SELECT_LEFT_WORD
            } else if (KeyValue.isSame(key, TextKeys.rightKey)) {
                command = KeyCommand.SELECT_RIGHT_WORD
            } else if (KeyValue.isSame(key, TextKeys.upKey)) {
                command = KeyCommand.SELECT_PREV_PARAGRAPH
            } else if (KeyValue.isSame(key, TextKeys.downKey)) {
                command = KeyCommand.SELECT_NEXT_PARAGRAPH
            }
        } else if (event.isCtrlPressed) {
            val key = NativeKeys.keyOf(event.keyCode)
            if (KeyValue.isSame(key, TextKeys.leftKey)) {
                command = KeyCommand.LEFT_WORD
            } else if (KeyValue.isSame(key, TextKeys.rightKey)) {
                command = KeyCommand.RIGHT_WORD
            } else if (KeyValue.isSame(key, TextKeys.upKey)) {
                command = KeyCommand.PREV_PARAGRAPH
            } else if (KeyValue.isSame(key, TextKeys.downKey)) {
                command = KeyCommand.NEXT_PARAGRAPH
            } else if (KeyValue.isSame(key, TextKeys.deleteCharKey)) {
                command = KeyCommand.DELETE_PREV_CHAR
            } else if (KeyValue.isSame(key, TextKeys.forwardDeleteKey)) {
                command = KeyCommand.DELETE_NEXT_WORD
            } else if (KeyValue.isSame(key, TextKeys.backspaceKey)) {
                command = KeyCommand.DELETE_PREV_WORD
            } else if (KeyValue.isSame(key, TextKeys.deselectKey)) {
                command = KeyCommand.DESELECT
            }
        } else if (event.isShiftPressed) {
            val key = NativeKeys.keyOf(event.keyCode)
            if (KeyValue.isSame(key, TextKeys.homeKey)) {
                command = KeyCommand.SELECT_LINE_LEFT
            } else if (KeyValue.isSame(key, TextKeys.endKey)) {
                command = KeyCommand.SELECT_LINE_RIGHT
            }
        } else if (event.isAltPressed) {
            val key = NativeKeys.keyOf(event.keyCode)
            if (KeyValue.isSame(key, TextKeys.backspaceKey)) {
                command = KeyCommand.DELETE_FROM_LINE_START
            } else if (KeyValue.isSame(key, TextKeys.forwardDeleteKey)) {
                command = KeyCommand.DELETE_TO_LINE_END
            }
        }
        return if (command == null) (value as KeyMapping).map(event) else command
    }

    /**
     * For the grid, requests the new position, clears the remembered key and all prefetch state,
     * and remeasures if a remeasurement is attached. For the pager, converts the pixel offset into
     * a fraction of one page with spacing. Example: offset 250 with 500 per page gives 0.5, stored
     * with the page index.
     */
    override fun resetSelection(index: Int, offset: Int) {
        when (kind) {
            2 -> {
                val state = value as GridScrollState
                val position = state.scrollPosition
                position.requestPosition(index, offset)
                position.lastKnownKey = null
                val prefetchState = state.prefetchState
                prefetchState.requests.clear()
                prefetchState.lineRange = IntervalRange.EMPTY
                prefetchState.lineIndex = -1
                val remeasurement = state.remeasurement
                if (remeasurement != null) {
                    (remeasurement as a_2).j()
                }
            }
            else -> {
                val pager = value as PagerScrollState
                val fraction = offset.toFloat() / pager.pageSizeWithSpacing()
                val position = pager.scrollPosition
                position.currentPage.setIntValue(index)
                position.nearestRange.update(index)
                // Normalizes -0f to 0f.
                val pageOffset = if (Math.abs(fraction) == 0.0f) 0.0f else fraction
                position.pageOffset.setFloatValue(pageOffset)
                position.pendingKey = null
                val remeasurement = pager.remeasurementState.value
                if (remeasurement != null) {
                    (remeasurement as a_2).j()
                }
            }
        }
    }

    /**
     * Kind 19 supplies the array that dispatchSessionEvent iterates.
     */
    constructor(listeners: Array<FeatureFlagListener>) {
        kind = 19
        value = listeners
    }

    constructor(eventMetaDeserializer: EventMetaDeserializer) {
        kind = 20
        value = eventMetaDeserializer
    }

    /**
     * Kind 6 creates the map that lookupEntry reads, kind 8 leaves value null, and kinds 25–27
     * look up quirks in the registry. Any kind not listed gets a d_2 built around its own new lock
     * object.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> value = ConcurrentHashMap<Any, Any>(16)
            8 -> {
            }
            18 -> value = WeakHashMap<Any, Any>()
            24 -> value = LinkedHashMap<Any, Any>()
            25 -> value = QuirkRegistry.INSTANCE.get(DeviceQuirk::class.java)
            26 -> value = QuirkRegistry.INSTANCE.get(HardwareQuirk::class.java)
            27 -> {
                val quirk = QuirkRegistry.INSTANCE.get(PlatformQuirk::class.java)
                value = quirk
            }
            else -> {
                val lock = Any()
                value = d_2(lock)
            }
        }
    }

    /**
     * Kind 3 is the only case toString delegates to the stored Field.
     */
    constructor(field: Field) {
        kind = 3
        Objects.requireNonNull(field)
        value = field
    }

    /**
     * On API 28 and later the handler is not used; earlier versions wrap it in an executor.
     */
    constructor(session: CameraCaptureSession, handler: Handler) {
        kind = 22
        if (Build.VERSION.SDK_INT >= 28) {
            value = CaptureSessionApi28(session, null)
        } else {
            value = CompatWrapper(session, HandlerExecutor(handler))
        }
    }

    /**
     * Kind 16 stores a copy, so later changes to the caller's Bundle do not reach getRawValue or
     * filterCustomKeys.
     */
    constructor(bundle: Bundle) {
        kind = 16
        value = Bundle(bundle)
    }

    /**
     * Kind 15 rejects a null EditText with the given message before wrapping it.
     */
    constructor(text: EditText) {
        kind = 15
        Preconditions2.checkNotNull(text, "editText cannot be null")
        value = CompatWrapper(text)
    }
}
