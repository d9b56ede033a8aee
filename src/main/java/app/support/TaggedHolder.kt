/*
 * Holds an integer kind and three untyped slots (primary, secondary, tertiary) whose meaning
 * depends on the constructor that filled them. Every method casts those slots to the types it
 * expects, so a method works only on an instance built by the matching constructor. The roles have
 * little in common: reading styled attributes, wiring a popup menu, handing work to data-store
 * executors, measuring constraint widgets, matching emoji sequences, caching locales, running an
 * HTTPS GET, building a system notification from push-message parameters, and handling a
 * flag-fetch HTTP callback. Several methods also write back into the slots to cache results
 * (postEvent, getLocales, getFont), so the slots are mutable state shared across calls.
 */
package app.support

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipDescription
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.BaseBundle
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.LocaleList
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Choreographer
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.P_2
import androidx.appcompat.widget.A_2
import androidx.appcompat.widget.T0_2
import androidx.appcompat.widget.c0_2
import androidx.appcompat.widget.t_2
import androidx.camera.core.impl.v_2
import androidx.core.graphics.drawable.IconCompat
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.C_2
import androidx.lifecycle.F_2
import androidx.lifecycle.q_2
import androidx.lifecycle.s0_2
import animation.KindAnimatorListener
import backhandling.AnimatedBackCallbackDelegate
import backhandling.BackCallbackDelegate
import backhandling.BackHandler
import callbacks.ResultCallback
import notifications.NotificationChannels
import choreography.FrameCallbackAdapter
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.launchdarkly.sdk.android.LDFailure
import com.launchdarkly.sdk.android.LDInvalidResponseCodeFailure
import com.launchdarkly.sdk.android.Q_2
import com.launchdarkly.sdk.android.U_2
import compat.AudioAttributesCompat
import compat.BigPictureStyle
import compat.BigTextStyle
import compat.NotificationBuilder
import concurrent.FutureCompleter
import concurrent.FutureResolver
import constraints.DimensionBehavior
import constraints.Widget
import constraints.WidgetContainer
import database.AppDatabase
import datastore.DataStoreHandler
import delegation.DelegateWriter
import drawables.DrawableLoader
import emoji.DefaultGlyphChecker
import emoji.EmojiData
import emoji.EmojiProcessCallback
import emoji.EmojiSpan
import emoji.ExclusionCallback
import emoji.GlyphChecker
import emoji.MetadataNode
import emoji.ProcessorStateMachine
import emoji.SpanFactory
import events.Priority
import executor.SafeExecution
import executor.TaskAwaiter
import executors.ExecutorSupplier
import fab.FabSize
import filestore.DataStoreFileReader
import filestore.DataStoreFileWriter
import fonts.FontResources
import functions.ValueProvider
import futures.CompletionRunnable
import futures.HandlerScheduledFuture
import inflate.InflateCallback
import inflate.InflateRequest
import inflate.InflateThread
import inputcontent.InputContentInfoImpl
import io.realm.internal.OsMap
import locale.LocaleEntry
import locale.LocaleSet
import locale.LocaleWrapper
import logging.InternalLogger
import logs.LogLevel
import measurer.Measurer
import menus.MenuBuilder
import menus.MenuPopupHelper
import network.HttpResult
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import paint.PaintCompat
import paint.PaintCompatApi23
import preconditions.Preconditions
import res.ColorStateLists
import res.Colors
import saveable.RegistryEntry
import saveable.SaveableRegistry
import app.scheduling.ConfigValue
import shared.ImageDownload
import shared.MetadataRepo
import shared.NotificationSupport
import solver.Measure
import storage.StorageHandle
import strings.Concatenation
import sync.LockObject
import taskapi.TaskSource
import tasks.KindRunnable
import tasks.KindTask
import text.StringConcat
import threading.ManagedExecutorService
import transport.TransportContext
import ui.UiDispatcher
import writer.DataWriter
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.net.URL
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import javax.net.ssl.HttpsURLConnection

/**
 * Each interface override reads the slot layout of one particular constructor. Calling it on an
 * instance built another way makes the casts throw instead of returning a value.
 */
class TaggedHolder : FutureResolver, DataWriter, DataStoreHandler, InputContentInfoImpl, Callback, FabSize,
    StorageHandle, RegistryEntry {
    /**
     * Tag set by each constructor. Outside the constructors, only toString reads it, where 27
     * selects the deep-link request format. Every other method relies on what the slots hold.
     */
    @JvmField
    var kind: Int = 0
    /**
     * Second slot. Examples: the TypedArray for kind 12, the Handler for kind 13, the reusable
     * Measure for kind 29, and the Context for kind 23.
     */
    @JvmField
    var secondary: Any? = null
    /**
     * First slot. Examples: the Context for kind 12, the executor for kinds 2 and 23, the URL
     * string for kind 7, and the result callback for the HTTP callback methods.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Third slot. Often the collaborator a method delegates to, such as the logger, glyph checker,
     * root container, lock or button. For kind 12, getFont fills it lazily.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Kind 21 stores the realm, the native map and String's class. The three realm-model methods
     * below throw whatever the instance holds.
     */
    constructor(realm: io.realm.e_2, map: OsMap) {
        kind = 21
        this.primary = realm
        this.secondary = map
        this.tertiary = String::class.java
    }

    /**
     * Always throws UnsupportedOperationException; model-valued map entries cannot be produced by
     * this holder.
     */
    fun getModelEntry(realm: io.realm.e_2, pointerToRealmValue: Long, key: Any?): Map.Entry<*, *> {
        throw UnsupportedOperationException("Function 'getModelEntry' can only be called from 'LinkSelectorForMap' instances.")
    }

    fun putRealmModel(
        realm: io.realm.e_2,
        map: OsMap,
        `object`: Any?,
        channelNativePtr: Any?
    ): Any {
        throw UnsupportedOperationException("Function 'putRealmModel' can only be called from 'LinkSelectorForMap' instances.")
    }

    fun getRealmModel(realm: io.realm.e_2, pointerToRealmValue: Long): Any {
        throw UnsupportedOperationException("Function 'getRealmModel' can only be called from 'LinkSelectorForMap' instances.")
    }

    /**
     * Stores the objects in order: primary, secondary, tertiary. The Boolean only gives this
     * signature its own shape and is never read.
     */
    constructor(obj0: Any?, obj1: Any?, obj2: Any?, dummy: Boolean, i: Int) {
        kind = i
        primary = obj0
        secondary = obj1
        tertiary = obj2
    }

    companion object {
        @JvmField
        var instance: TaggedHolder? = null

        /**
         * Resolves attrs against attrsRes and wraps the resulting TypedArray, with its context, as
         * a kind-12 holder. Once reading is finished, recycle releases the array.
         */
        @JvmStatic
        fun obtain(
            context: Context,
            attrs: AttributeSet?,
            attrsRes: IntArray
        ): TaggedHolder {
            val style = context.obtainStyledAttributes(attrs, attrsRes)
            return TaggedHolder(context, style)
        }

        /**
         * Same as obtain, but values missing from attrs can come from the default style attribute
         * and then the default style resource.
         */
        @JvmStatic
        fun obtainWithStyle(
            context: Context,
            attrs: AttributeSet?,
            attrsRes: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int
        ): TaggedHolder {
            val style = context.obtainStyledAttributes(
                attrs,
                attrsRes, defStyleAttr, defStyleRes
            )
            return TaggedHolder(context, style)
        }

        // Places each element at the slot named by its index; the result has the original component type
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun reorderByIndex(org1: Array<Any?>, indexes: IntArray): Array<Any?> {
            val org1Size = org1.size
            val compType = org1.javaClass.componentType
            val printer = GridLayout.W
            // The result length is one more than the largest index. Example: indexes [0,2] give
            // length 3, and slot 1 stays null. Empty indexes leave -1, which becomes 0, so the
            // result is an empty array.
            var indexGreatest = -1
            for (index in indexes) {
                indexGreatest = Math.max(indexGreatest, index)
            }
            indexGreatest++
            val result = java.lang.reflect.Array.newInstance(compType, indexGreatest) as Array<Any?>
            // indexes must have at least org1.size entries. With duplicate indexes the last
            // element wins: org1 [a,b,c] with indexes [0,1,0] gives [c,b].
            for (oldIdx in 0 until org1Size) {
                val newIdx = indexes[oldIdx]
                result[newIdx] = org1[oldIdx]
            }
            return result
        }

        /**
         * Adds key value pair to the passed baseUrl.
         *
         * @param baseUrl The baseUrl to add the key value pair to. Can contain parameters already.
         * @param urlParams Map with key value pairs that we want to add as query parameters.
         * @return baseUrl with added query params.
         */
        @JvmStatic
        @Throws(UnsupportedEncodingException::class)
        fun appendQueryParameters(baseUrl: String, urlParams: Map<String, String?>): String {
            val builder = StringBuilder()
            val iterator = urlParams.entries.iterator()
            // The first pair is written without a leading ampersand. A null value becomes an empty
            // value, so {a=null} yields "a=". Only values are URL-encoded; keys are appended as
            // they are.
            if (iterator.hasNext()) {
            val firstEntry = iterator.next()
            builder.append(firstEntry.key).append("=").append(
                    if (firstEntry.value != null)
                        URLEncoder.encode(firstEntry.value, "UTF-8")
                    else
                        ""
                )
            }
            while (iterator.hasNext()) {
                val entry = iterator.next()
                builder.append("&").append(entry.key).append("=").append(
                        if (entry.value != null)
                            URLEncoder.encode(entry.value, "UTF-8")
                        else
                            ""
                        )
            }
            val queryParams = builder.toString()
            // An empty map returns baseUrl unchanged. A base that already has "?" gets "&" unless
            // it already ends with "&". Otherwise "?" is inserted. Example: "h/p?x=1" with {q="a
            // b"} becomes "h/p?x=1&q=a+b", since URLEncoder turns a space into "+".
            return if (queryParams.isEmpty()) {
                baseUrl
            } else if (baseUrl.contains("?")) {
                StringConcat.concat(
                    baseUrl,
                    if (!baseUrl.endsWith("&")) {
                        "&$queryParams"
                    } else {
                        queryParams
                    }
                )
            } else {
                Concatenation.join(baseUrl, "?", queryParams)
            }
        }

        /**
         * Removes a whole EmojiSpan with one key press. This happens only when no modifier keys
         * are held and the selection is a collapsed cursor. It returns true after deleting, so the
         * caller can treat the key as consumed; otherwise it returns false.
         */
        @JvmStatic
        fun deleteSpanOnKey(editable: Editable, event: KeyEvent, isFwdDelete: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val immSpans: Array<out EmojiSpan>? =
                        editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                    if (immSpans != null && immSpans.isNotEmpty()) {
                        for (span in immSpans) {
                            val startSpan = editable.getSpanStart(span)
                            val endSpan = editable.getSpanEnd(span)
                            // A span matches in three cases: forward delete with the cursor at the
                            // span's start, backward delete with the cursor at its end, or the
                            // cursor strictly inside it. Example: span 4..6 with the cursor at 6
                            // and backward delete removes chars 4..6. Only the first matching span
                            // is deleted.
                            if (isFwdDelete && startSpan == selectionStart || !isFwdDelete && endSpan == selectionStart ||
                                selectionStart > startSpan && selectionStart < endSpan
                            ) {
                                editable.delete(startSpan, endSpan)
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * The slot order differs from the five-argument constructor: obj0 goes to tertiary, obj1 to
     * primary and obj2 to secondary.
     */
    constructor(kind: Int, obj0: Any?, obj1: Any?, obj2: Any?) {
        this.kind = kind
        this.tertiary = obj0
        this.primary = obj1
        this.secondary = obj2
    }

    /**
     * Leaves all three slots null. Any method used on such an instance needs its slots assigned
     * first through the public fields.
     */
    constructor(kind: Int, dummy: Boolean) {
        this.kind = kind
    }

    /**
     * Kind 12 keeps the context for resolving resource IDs and the TypedArray for the getters
     * below. getFont later stores a reusable TypedValue in tertiary.
     */
    constructor(
        context: Context,
        styledAttributes: TypedArray
    ) {
        this.kind = 12
        primary = context
        secondary = styledAttributes
    }

    /**
     * Kind 11 builds a menu and a popup helper anchored to view, with the menu in primary and the
     * helper in secondary. This holder is passed to both the menu callback and the dismiss
     * listener.
     */
    constructor(context: Context, view: View) {
        this.kind = 11
        val popup = MenuBuilder(context)
        primary = popup
        popup.callback = t_2(this, 3)
        val helper = MenuPopupHelper(2130969564, 0, context, view, popup, false)
        secondary = helper
        helper.dropDownGravity = 0
        helper.dismissListener = T0_2(this)
    }

    /**
     * Kind 4 is the layout write expects: writer in primary, executor in secondary, logger in
     * tertiary.
     */
    constructor(delegateWriter: DelegateWriter, executorService: ManagedExecutorService, internalLogger: InternalLogger) {
        this.kind = 4
        this.primary = delegateWriter
        this.secondary = executorService
        this.tertiary = internalLogger
    }

    /**
     * Kind 2 is the layout clearAllData expects: executor in primary and logger in secondary. The
     * file writer goes into tertiary.
     */
    constructor(
        executorService: ManagedExecutorService,
        internalLogger: InternalLogger,
        dataStoreFileReader: DataStoreFileReader,
        datastoreFileWriter: DataStoreFileWriter
    ) {
        this.kind = 2
        this.primary = executorService
        this.secondary = internalLogger
        this.tertiary = datastoreFileWriter
    }

    /**
     * Kind 29 holds three things: a list refilled by collectMatchConstraintWidgets, one Measure
     * reused by every measureChild call, and the root container that measureContainer updates.
     */
    constructor(container: WidgetContainer) {
        this.kind = 29
        primary = ArrayList<Any?>()
        secondary = Measure()
        tertiary = container
    }

    /**
     * Kind 17 prepares an animator list and one shared listener for addAnimator. Kind 22 prepares
     * only the lock used by getLocales. Any other kind copies the three values from U_2.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            17 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = null
                this.tertiary = KindAnimatorListener(this, 6)
            }
            22 -> this.tertiary = LockObject()
            else -> {
                this.primary = U_2.a
                this.secondary = U_2.b
                this.tertiary = U_2.c
            }
        }
    }

    /**
     * Kind 13 is used by postEvent. The no-argument Handler binds to the calling thread's Looper,
     * so this constructor needs a thread that has one.
     */
    constructor(provider: C_2) {
        this.kind = 13
        this.primary = F_2(provider)
        this.secondary = android.os.Handler()
    }

    /**
     * Kind 0 keeps the database plus two shared statements built from it with different selectors.
     */
    constructor(database: AppDatabase) {
        kind = 0
        primary = database
        InsertionAdapter(database)
        secondary = SharedStatement(database, 2)
        tertiary = SharedStatement(database, 3)
    }

    /**
     * Kind 7 is the layout fetch expects. tertiary starts as an empty header map; each entry added
     * to it becomes a request property.
     */
    constructor(url: String, queryParams: HashMap<*, *>) {
        kind = 7
        primary = url
        secondary = queryParams
        tertiary = HashMap<Any, Any>()
    }

    /**
     * Picks the back-callback delegate by platform level: API 34 and up gets the animated one, API
     * 33 the plain one, and older levels none (null).
     */
    constructor(handler: BackHandler, view: View) {
        kind = 18
        secondary = handler
        tertiary = view
        primary = if (Build.VERSION.SDK_INT >= 34)
            AnimatedBackCallbackDelegate(null)
        else if (Build.VERSION.SDK_INT >= 33)
            BackCallbackDelegate(null)
        else
            null
    }

    /**
     * Kind 23 is the layout showNotification expects: the image-download executor, the context,
     * and the message parameters.
     */
    constructor(context: Context, params: v_2, service: ExecutorService) {
        kind = 23
        primary = service
        secondary = context
        tertiary = params
    }

    /**
     * Kind 19 keeps the dispatcher, the calling thread's Choreographer, and a frame callback bound
     * to this holder.
     */
    constructor(dispatcher: UiDispatcher) {
        kind = 19
        kind = 19
        primary = dispatcher
        secondary = Choreographer.getInstance()
        tertiary = FrameCallbackAdapter(this)
    }

    /**
     * The slots must be assigned before the loop, because processEmojis reads the repo from
     * secondary. Each excluded code-point sequence is run once with maxEmojiCount 1 and processAll
     * true. Its ExclusionCallback therefore sees at most the first match, whether or not a glyph
     * exists.
     */
    constructor(repo: MetadataRepo, spanFactory: SpanFactory, glyphChecker: GlyphChecker, exclusions: Set<*>) {
        kind = 20
        primary = spanFactory
        secondary = repo
        tertiary = glyphChecker
        if (!exclusions.isEmpty()) {
            @Suppress("UNCHECKED_CAST")
            for (codePoints in exclusions as Set<IntArray>) {
                val text = String(codePoints, 0, codePoints.size)
                val callback = ExclusionCallback(text)
                processEmojis(text, 0, text.length, 1, true, callback)
            }
        }
    }

    /**
     * Gives each distinct key a dense index in first-seen order. Example: keys [x,y,x] give
     * indexes [0,1,0], secondary [x,y], and for tertiary the later value of x wins. values needs
     * at least keys.size entries; a null key is indexed like any other.
     */
    constructor(keys: Array<Any?>, values: Array<Any?>) {
        kind = 24
        val length = keys.size
        val indexes = IntArray(length)
        val map = HashMap<Any?, Int>()
        for (i in 0 until length) {
            val key = keys[i]
            var index = map[key]
            if (index == null) {
                index = map.size
                map[key] = index
            }
            indexes[i] = index
        }
        primary = indexes
        secondary = reorderByIndex(keys, indexes)
        tertiary = reorderByIndex(values, indexes)
    }

    /**
     * Before storing a new dispatch for this event, calls run on the one held in tertiary, so only
     * the newest is kept. The new one is posted ahead of any messages already queued on the
     * Handler.
     */
    fun postEvent(event: q_2) {
        val previous = tertiary as s0_2?
        if (previous != null) previous.run()
        val dispatch = s0_2(primary as F_2, event)
        tertiary = dispatch
        (secondary as Handler).postAtFrontOfQueue(dispatch)
    }

    /**
     * Every animator added here gets the same listener from tertiary. The pair of ints and
     * animator is appended to the list in primary, so this needs a kind-17 instance.
     */
    @Suppress("UNCHECKED_CAST")
    fun addAnimator(ints: IntArray, animator: ValueAnimator) {
        val set = com.google.gson.internal.e_2(ints, animator)
        animator.addListener((tertiary as KindAnimatorListener?)!!)
        (primary as ArrayList<Any?>).add(set)
    }

    /**
     * tertiary must hold an InflateThread. A pooled request is reused when one is free, otherwise
     * a new one is made. put may block until the queue has room, and an interrupt while waiting is
     * rethrown as a RuntimeException.
     */
    fun enqueueInflate(
        i: Int,
        parent: ViewGroup,
        callback: InflateCallback?
    ) {
        val thread: InflateThread = tertiary as InflateThread
        var request: InflateRequest? = thread.requestPool.acquire() as InflateRequest?
        if (request == null) {
            request = InflateRequest()
        }
        request.inflater = this
        request.resId = i
        request.parent = parent
        request.callback = callback
        try {
            thread.queue.put(request)
        } catch (ex : InterruptedException) {
            throw RuntimeException("Failed to enqueue async inflate request", ex)
        }
    }

    /**
     * Rebuilds the list from scratch with every child that is MATCH_CONSTRAINT in either
     * dimension. It then marks the container's dependency graph invalidated, so the graph is
     * recomputed after the child set is reread.
     */
    fun collectMatchConstraintWidgets(container: WidgetContainer) {
        @Suppress("UNCHECKED_CAST")
        val list = primary as ArrayList<Widget>
        list.clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children.get(i) as Widget
            val behaviors = widget.dimensionBehaviors
            val horizontal = behaviors[0]
            if (horizontal == DimensionBehavior.MATCH_CONSTRAINT || behaviors[1] == DimensionBehavior.MATCH_CONSTRAINT) {
                list.add(widget)
            }
        }
        container.dependencyGraph.invalidated = true
    }

    /**
     * Copies the widget's behaviours and current size into the shared Measure, lets the measurer
     * fill in results, and writes width, height and baseline back to the widget. It returns
     * whether the measurer asked for another solver pass. measureStrategy is reset to 0
     * afterwards, so later use of the Measure starts clean.
     */
    fun measureChild(
        m: Int,
        measurer: Measurer,
        dependent: Widget
    ): Boolean {
        val behaviors = dependent.dimensionBehaviors
        val horizontal = behaviors[0]
        val measure = secondary as Measure
        measure.horizontalBehavior = horizontal
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = dependent.getWidth()
        measure.verticalDimension = dependent.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = m

        val horizontalMatchConstraints: Boolean =
            measure.horizontalBehavior == DimensionBehavior.MATCH_CONSTRAINT
        val verticalMatchConstraint: Boolean =
            measure.verticalBehavior == DimensionBehavior.MATCH_CONSTRAINT
        val horizontalUseRatio: Boolean =
            horizontalMatchConstraints && dependent.dimensionRatio > 0.0f
        val verticalUseRatio: Boolean =
            verticalMatchConstraint && dependent.dimensionRatio > 0.0f

        val defaults = dependent.matchConstraintDefaults
        // A ratio-driven MATCH_CONSTRAINT is shown to the measurer as FIXED when that axis's
        // default equals 4. Example: horizontal MATCH_CONSTRAINT, ratio 1.5 and defaults[0] of 4
        // measure horizontally as FIXED at the current width.
        if (horizontalUseRatio && defaults[0] == 4) {
            measure.horizontalBehavior = DimensionBehavior.FIXED
        }
        if (verticalUseRatio && defaults[1] == 4) {
            measure.verticalBehavior = DimensionBehavior.FIXED
        }
        measurer.measure(dependent, measure)
        dependent.setWidth(measure.measuredWidth)
        dependent.setHeight(measure.measuredHeight)
        dependent.hasBaseline = measure.measuredHasBaseline
        dependent.setBaselineDistance(measure.measuredBaseline)
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    /**
     * The container's minimums are cleared while width and height are assigned, then restored,
     * with negative minimums stored as 0 (a minWidth of -5 comes back as 0). The optimization
     * level and hierarchy update go to the root container in tertiary, which need not be the
     * container passed in.
     */
    fun measureContainer(container: WidgetContainer, optimizationLevel: Int, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        val root = tertiary as WidgetContainer
        root.optimizationLevel = optimizationLevel
        root.updateHierarchy()
    }

    /**
     * Walks the repo's code-point trie from start toward end. Action 1 means no emoji starts at
     * currentOffset. Action 2 means the current code point extends a match. Action 3 means a match
     * ended just before it, and the range currentOffset..index is reported. It stops at end, at
     * maxEmojiCount reports, or when the callback returns false. start must be a valid index into
     * sequence, because the first code point is read before the loop checks end.
     */
    fun processEmojis(
        sequence: CharSequence,
        start: Int,
        end: Int,
        maxEmojiCount: Int,
        processAll: Boolean,
        callback: EmojiProcessCallback
    ): Any? {
        var index = start
        val stateMachine = ProcessorStateMachine((secondary as MetadataRepo).rootNode as MetadataNode, false, null)
        var codePoint = Character.codePointAt(sequence, index)
        var emojiCount = 0
        var keepProcessing = true
        var currentOffset = index
        while (index < end && emojiCount < maxEmojiCount && keepProcessing) {
            val children = stateMachine.currentNode.children
            val node: MetadataNode? = if (children == null) {
                null
            } else {
                children.get(codePoint) as MetadataNode?
            }
            val action: Int
            // Outside a match, a code point with a child node begins a match at depth 1; any other
            // resets and yields action 1.
            if (stateMachine.state != 2) {
                if (node == null) {
                    stateMachine.reset()
                    action = 1
                } else {
                    stateMachine.state = 2
                    stateMachine.currentNode = node
                    stateMachine.currentDepth = 1
                    action = 2
                }
            } else if (node != null) {
                stateMachine.currentNode = node
                stateMachine.currentDepth++
                action = 2
            } else if (codePoint == 65038) {
                stateMachine.reset()
                action = 1
            } else if (codePoint != 65039) {
                val current = stateMachine.currentNode
                if (current.data != null) {
                    // A match one code point deep is reported only when the state machine
                    // considers it emoji-style. Deeper matches are reported whenever the node
                    // carries data.
                    if (stateMachine.currentDepth == 1) {
                        if (!stateMachine.isEmojiStyle()) {
                            stateMachine.reset()
                            action = 1
                        } else {
                            stateMachine.flushNode = stateMachine.currentNode
                            stateMachine.reset()
                            action = 3
                        }
                    } else {
                        stateMachine.flushNode = current
                        stateMachine.reset()
                        action = 3
                    }
                } else {
                    stateMachine.reset()
                    action = 1
                }
            } else {
                action = 2
            }
            stateMachine.lastCodepoint = codePoint
            if (action != 1) {
                if (action == 2) {
                    // Action 2 advances past the whole code point, whether that is one or two
                    // chars. The next code point is read only while still before end.
                    index = Character.charCount(codePoint) + index
                    if (index < end) {
                        codePoint = Character.codePointAt(sequence, index)
                    }
                    continue
                }
                if (action != 3) {
                    continue
                }
                // Without processAll, a match is reported only when hasGlyph says the font cannot
                // draw it. emojiCount counts only reported matches. After action 3 index is not
                // advanced, so the code point that ended the match is examined again as a fresh
                // start.
                if (processAll || !hasGlyph(sequence, currentOffset, index, stateMachine.flushNode.data)) {
                    keepProcessing = callback.handleEmoji(sequence, currentOffset, index, stateMachine.flushNode.data)
                    emojiCount++
                }
            } else {
                // Action 1 restarts one code point past currentOffset, not past index. Example: an
                // attempt at offset 0 that matched two single-char code points and failed on the
                // third resumes at offset 1, not 3.
                index = Character.charCount(Character.codePointAt(sequence, currentOffset)) + currentOffset
                if (index < end) {
                    codePoint = Character.codePointAt(sequence, index)
                }
            }
            currentOffset = index
        }
        // Handles a match still open when the range ends. The same depth, style, count and glyph
        // rules apply, but the callback's return value is not needed because scanning is over.
        if (stateMachine.state == 2 && stateMachine.currentNode.data != null &&
            (stateMachine.currentDepth > 1 || stateMachine.isEmojiStyle()) && emojiCount < maxEmojiCount &&
            keepProcessing && (processAll || !hasGlyph(sequence, currentOffset, index, stateMachine.currentNode.data))
        ) {
            callback.handleEmoji(sequence, currentOffset, index, stateMachine.currentNode.data)
        }
        return callback.getResult()
    }

    /**
     * Caches the answer in the low two bits of data.cacheFlags: 0 means unchecked, 1 means no
     * glyph, 2 means glyph present. Bit 4 is preserved. Only the first call per EmojiData builds
     * the text and asks the paint. It returns true only when the cached state is 2. tertiary must
     * be a DefaultGlyphChecker.
     */
    fun hasGlyph(sequence: CharSequence, start: Int, end: Int, data: EmojiData): Boolean {
        val result = true
        if ((data.cacheFlags and 3) == 0) {
            val checker = tertiary as GlyphChecker
            val item = data.getMetadataItem()
            val offset = item.offset(8)
            if (offset != 0) {
                (item.buffer as ByteBuffer).getShort(offset + item.position)
            }
            val defaultChecker = checker as DefaultGlyphChecker
            val cache = DefaultGlyphChecker.stringBuilderCache
            if (cache.get() == null) {
                cache.set(StringBuilder())
            }
            val builder = cache.get() as StringBuilder
            builder.setLength(0)
            var i = start
            while (i < end) {
                builder.append(sequence[i])
                i++
            }
            val paint = defaultChecker.textPaint
            val text = builder.toString()
            val paintState = PaintCompat.sentinel
            val found = PaintCompatApi23.hasGlyph(paint, text)
            val preserved = data.cacheFlags and 4
            // Example: cacheFlags 4 with a found glyph becomes 6. Later calls skip the check, see
            // (6 and 3) == 2, and return true.
            data.cacheFlags = if (found) preserved or 2 else preserved or 1
        }
        return if ((data.cacheFlags and 3) != 2) false else result
    }

    /**
     * Releases the kind-12 TypedArray. The attribute getters must not be called afterwards.
     */
    fun recycle() = (secondary as TypedArray?)!!.recycle()

    /**
     * Removes this provider from the list registered under its key. The list is put back only if
     * it still has entries, so an emptied key disappears from the map. An absent key leaves the
     * registry unchanged.
     */
    fun unregister() {
        val registry = primary as SaveableRegistry
        val key = secondary as String
        val list = registry.valueProviders.remove(key)
        if (list != null) {
            list.remove(tertiary as ValueProvider)
        }
        if (list != null && !list.isEmpty()) {
            registry.valueProviders.put(key, list)
        }
    }

    /**
     * Adds a CompletionRunnable listener to the completer's future using a direct executor, then
     * stores the completer in the scheduled future's reference. The returned label is
     * "HandlerScheduledFuture-" followed by the Callable's toString.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        val output = CompletionRunnable(this, 0)
        val executor = ExecutorSupplier.direct()
        val future = completer.future
        if (future != null) future.addListener(output, executor)
        (tertiary as HandlerScheduledFuture).completerRef.set(completer)
        return "HandlerScheduledFuture-" + (secondary as Callable<*>).toString()
    }

    /**
     * Rebuilds the cached LocaleSet under the lock in two cases: nothing is cached yet, or the
     * default LocaleList is a different object than the one last seen. The check is by identity,
     * so an equal but new list still triggers a rebuild. Otherwise the cached set is returned.
     */
    fun getLocales(): LocaleSet? {
        val locales = LocaleList.getDefault()
        val mLocLocalesOpt: LocaleSet?
        synchronized(tertiary as LockObject) {
            mLocLocalesOpt = secondary as LocaleSet?
            if (mLocLocalesOpt == null || locales !== primary as LocaleList?) {
                val localeListSize = locales.size()
                val localeWrappers = ArrayList<LocaleEntry>(localeListSize)
                for (i in 0 until localeListSize) {
                    localeWrappers.add(LocaleEntry(LocaleWrapper(locales.get(i))))
                }
                val created = LocaleSet(localeWrappers)
                primary = locales
                secondary = created
                return created
            }
        }
        return mLocLocalesOpt
    }

    /**
     * Collects every missing required property into one message before failing. Example: both null
     * gives "Missing required properties: backendName priority". The byte payload in secondary is
     * optional.
     */
    fun buildTransportContext(): TransportContext {
        var missing: String = if ((primary as String?) == null) " backendName" else ""
        if ((tertiary as Priority?) == null) {
            missing = missing + " priority"
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return TransportContext(primary as String?, secondary as ByteArray?, tertiary as Priority?, null)
    }

    /**
     * Same pattern: all three values are required, and each missing one is named. Example: only
     * flags missing gives "Missing required properties: flags".
     */
    fun buildConfigValue(): ConfigValue {
        var missing: String = if ((primary as Long?) == null) " delta" else ""
        if ((secondary as Long?) == null) {
            missing = StringConcat.concat(missing, " maxAllowedDelay")
        }
        if ((tertiary as Set<*>?) == null) {
            missing = StringConcat.concat(missing, " flags")
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        return ConfigValue(primary as Long?, secondary as Long?, tertiary as Set<*>?, null)
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun fetch(): HttpResult {
        var inputStream: InputStream? = null
        var response: Any? = null
        var urlConnection: HttpsURLConnection? = null
        var code = 0
        try {
            val s2 = appendQueryParameters(primary as String, secondary as Map<String, String?>)
            val message = "GET Request URL: $s2"
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
            val connection = URL(s2).openConnection() as HttpsURLConnection
            urlConnection = connection
            connection.readTimeout = 10000
            connection.connectTimeout = 10000
            connection.requestMethod = "GET"
            for ((key, value) in tertiary as HashMap<String, String>) {
                connection.addRequestProperty(key, value)
            }
            // The response code is read before the stream is opened, so it is captured even when
            // only the body read fails.
            connection.connect()
            code = connection.responseCode
            inputStream = connection.inputStream
            val stream = inputStream
            if (stream != null) {
                try {
                    val reader: Reader = BufferedReader(InputStreamReader(stream, "UTF-8"))
                    val cbuf = CharArray(8192)
                    val sb = StringBuilder()
                    while (true) {
                        val n = reader.read(cbuf)
                        if (n == -1) {
                            break
                        }
                        sb.append(cbuf, 0, n)
                    }
                    response = sb.toString()
                } catch (e: Throwable) {
                    // If reading fails, response is set to the stream so the outer handler knows a
                    // stream exists and closes it before rethrowing.
                    response = stream
                    throw e
                }
            }
        } catch (e: Throwable) {
            // The stream is closed only when reading had begun. The connection is disconnected
            // whenever it was opened, and the original exception is always rethrown.
            if (response != null) {
                inputStream!!.close()
            }
            urlConnection?.disconnect()
            throw e
        }
        // On success the stream is closed and the connection released before the result is built.
        inputStream?.close()
        urlConnection!!.disconnect()
        return HttpResult(code, response, 2)
    }

    /**
     * When the attribute holds a resource ID, the color state list is inflated through
     * ColorStateLists using the stored context. It falls back to the TypedArray's own value when
     * there is no ID or that lookup returns null.
     */
    fun getColorStateList(index: Int): ColorStateList? {
        if ((secondary as TypedArray).hasValue(index)) {
            val resourceId =(secondary as TypedArray).run { getResourceId(index, 0) }
            if (resourceId != 0) {
                // If the developer had provided an ID, lets try inflate it
                val value = ColorStateLists.get(primary as Context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return (secondary as TypedArray).getColorStateList(index)
    }

    /**
     * A non-zero resource ID is loaded through DrawableLoader with the stored context. Without
     * one, the TypedArray resolves the drawable itself.
     */
    fun getDrawable(index: Int): Drawable? =
        if ((secondary as TypedArray).hasValue(index)) {
            (secondary as TypedArray).run {
                getResourceId(index, 0)
            }.run {
                if (this != 0) { DrawableLoader.load(primary as Context, this) }
                else {
                    (secondary as TypedArray?)!!.getDrawable(index)
                }
            }
        }
        else  {
            (secondary as TypedArray?)!!.getDrawable(index)
        }

    /**
     * Unlike getDrawable, there is no fallback to an inline value: only a resource ID is resolved,
     * through the shared manager while holding its lock. Anything else returns null.
     */
    fun getDrawableIfKnown(index: Int): Drawable? {
        if ((secondary as TypedArray?)!!.hasValue(index)) {
            val resourceId = (secondary as TypedArray?)!!.run { getResourceId(index, 0) }
            if (resourceId != 0) {
                val manager = A_2.a()
                val context = primary as Context
                val drawable = synchronized(manager) {
                    manager.a.f(context, resourceId, true)
                }
                return drawable
            }
        }
        return null
    }

    /**
     * Returns null when the attribute has no resource ID or the context is restricted. One
     * TypedValue is created on first use and kept in tertiary, so repeated calls reuse it.
     */
    fun getFont(index: Int, style: Int, tv: c0_2?): Typeface? {
        val resId = (secondary as TypedArray?)!!.run { getResourceId(index, 0) }
        if (resId == 0) {
            return null
        }
        if ((tertiary as TypedValue?) == null) {
            tertiary = TypedValue()
        }
        val value = tertiary as TypedValue
        val cache = FontResources.typedValueCache
        val context = primary as Context
        return if (context.isRestricted) null else
            FontResources.loadFont(
                context,
                resId,
                value,
                style,
                tv,
                true,
                false
            )
    }

    /**
     * Uses the kind-2 layout: a kind-7 runnable is submitted to the executor in primary, with
     * failures reported to the logger in secondary under the label "dataStoreClearAllData".
     */
    override fun clearAllData() {
        val task = KindRunnable(this, 7)
        SafeExecution.submitSafe(primary as ExecutorService, "dataStoreClearAllData", secondary as InternalLogger, task)
    }

    /**
     * Uses the kind-4 layout: a kind-28 task carrying the element is run on the executor in
     * secondary, with failures reported to the logger in tertiary under "Data writing".
     */
    override fun write(element: Any) {
        val task = KindTask(28, this, element)
        val logger = tertiary as InternalLogger
        SafeExecution.executeSafe(secondary as ExecutorService, "Data writing", logger, task)
    }

    /**
     * Kind 10 keeps the context and location manager, with a new P_2 instance in tertiary.
     */
    constructor(context: Context, locationManager: LocationManager?) {
        kind = 10
        this.tertiary = P_2()
        this.primary = context
        this.secondary = locationManager
    }

    override fun requestPermission() {
    }

    override fun getInputContentInfo(): Any? {
        return null
    }

    /**
     * Reads the description from secondary; the content URI comes from primary and the link URI
     * from tertiary.
     */
    override fun getDescription(): ClipDescription? {
        return secondary as ClipDescription?
    }

    /**
     * The button in tertiary supplies its padding values directly.
     */
    override fun getPaddingStart(): Int {
        return (tertiary as ExtendedFloatingActionButton).H0
    }

    override fun getPaddingEnd(): Int {
        return (tertiary as ExtendedFloatingActionButton).I0
    }

    /**
     * A stored dimension of 0 is turned into -2 in the layout params; every other stored value is
     * used as it is.
     */
    override fun getLayoutParams(): ViewGroup.LayoutParams {
        val params = (tertiary as ExtendedFloatingActionButton).run {
            ViewGroup.LayoutParams(
                if (O0 == 0) -2 else O0,
                if (P0 == 0) -2 else P0
            )
        }
        return params
    }

    /**
     * Chooses the height source from the button's stored value. With -1 it asks the FabSize in
     * primary, with 0 or -2 the FabSize in secondary, and otherwise it returns the stored value
     * itself. Example: 120 returns 120.
     */
    override fun getHeight(): Int {
        return (tertiary as ExtendedFloatingActionButton).run {
            if (P0 == -1) {
                return@run (primary as FabSize).getHeight()
            } else if (P0 == 0 || P0 == -2) {
                return@run (secondary as FabSize).getHeight()
            } else return@run P0
        }
    }

    /**
     * Follows the same rule as getHeight, using the stored width value and the width of each
     * FabSize.
     */
    override fun getWidth(): Int {
        return (tertiary as ExtendedFloatingActionButton).run {
            if (O0 == -1) {
                return@run (primary as FabSize).getWidth()
            } else if (O0 == 0 || O0 == -2) {
                return@run (secondary as FabSize).getWidth()
            } else return@run O0
        }
    }

    override fun getLinkUri(): Uri? {
        return (tertiary as Uri?)
    }

    /**
     * For kind 27, prints only the non-null parts. Example: a uri and a null action and mimetype
     * give "NavDeepLinkRequest{ uri=... }". All null gives "NavDeepLinkRequest{ }". Other kinds
     * use the default Object form.
     */
    override fun toString(): String {
        when (kind) {
            27 -> {
                val sb = StringBuilder("NavDeepLinkRequest{")
                val uri = primary as Uri?
                if (uri != null) {
                    sb.append(" uri=")
                    sb.append(uri.toString())
                }
                val action = secondary as String?
                if (action != null) {
                    sb.append(" action=")
                    sb.append(action)
                }
                val mimeType = tertiary as String?
                if (mimeType != null) {
                    sb.append(" mimetype=")
                    sb.append(mimeType)
                }
                return sb.append(" }").toString()
            }
            else -> return super.toString()
        }
    }

    override fun getContentUri(): Uri? {
        return (primary as Uri?)
    }

    /**
     * Builds and posts a notification from the kind-23 parameters. It returns true both when one
     * is posted and when the no-UI flag is set (nothing is shown in that case). It returns false
     * without showing anything when, outside keyguard-restricted input, this process's importance
     * equals 100.
     */
    fun showNotification(): Boolean {
        val params = tertiary as v_2
        if (params.O("gcm.n.noui")) {
            return true
        }
        val context = secondary as Context
        if (!(context.getSystemService("keyguard") as KeyguardManager).inKeyguardRestrictedInputMode()) {
            val myPid = android.os.Process.myPid()
            val runningAppProcesses =
                (context.getSystemService("activity") as ActivityManager).runningAppProcesses
            // Scans running processes for this pid. Only a match with importance 100 stops the
            // method; a match with any other importance ends the scan and continues.
            if (runningAppProcesses != null) {
                for (info in runningAppProcesses) {
                    if (info.pid == myPid) {
                        if (info.importance == 100) {
                            return false
                        }
                        break
                    }
                }
            }
        }
        val imageUrl = params.S("gcm.n.image")
        var download: ImageDownload? = null
        // The image download starts before the notification is built, so it runs in parallel and
        // is awaited near the end. A malformed URL is logged and the notification goes ahead
        // without an image.
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                download = ImageDownload(URL(imageUrl))
            } catch (e: MalformedURLException) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: $imageUrl")
                download = null
            }
        }
        if (download != null) {
            val executor = primary as ExecutorService
            val source = TaskSource()
            download.future = executor.submit(com.pspdfkit.ui.inspector.a_2(7, download, source))
            download.task = source.task
        }
        val requestCodes = NotificationSupport.requestCodes
        val packageManager = context.packageManager
        val packageName = context.packageName
        var appMetaData: BaseBundle? = null
        try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, 128)
            if (applicationInfo != null) {
                appMetaData = applicationInfo.metaData
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
        }
        // When application info or its metadata is unavailable, an empty bundle is used so later
        // getString and getInt lookups simply return their defaults.
        val metaData: BaseBundle = appMetaData ?: Bundle.EMPTY
        val requestedChannel = params.S("gcm.n.android_channel_id")
        // Below API 26, or when the app targets below 26, no channel is used (null). Otherwise the
        // order is: the requested channel if it exists, then the manifest default if it exists,
        // then the fallback channel, which is created first if missing.
        val channelId: String? = run channel@{
            if (Build.VERSION.SDK_INT >= 26) {
                try {
                    if (context.packageManager.getApplicationInfo(context.packageName, 0).targetSdkVersion < 26) {
                        return@channel null
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    return@channel null
                }
                val notificationManager = context.getSystemService(NotificationManager::class.java)
                if (!TextUtils.isEmpty(requestedChannel)) {
                    if (notificationManager.getNotificationChannel(requestedChannel) != null) {
                        return@channel requestedChannel
                    }
                    Log.w(
                        "FirebaseMessaging",
                        "Notification Channel requested (" + requestedChannel +
                            ") has not been created by the app. Manifest configuration, or default, value will be used."
                    )
                }
                val defaultChannel = metaData.getString("com.google.firebase.messaging.default_notification_channel_id")
                if (!TextUtils.isEmpty(defaultChannel)) {
                    if (notificationManager.getNotificationChannel(defaultChannel) != null) {
                        return@channel defaultChannel
                    }
                    Log.w(
                        "FirebaseMessaging",
                        "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used."
                    )
                } else {
                    Log.w(
                        "FirebaseMessaging",
                        "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used."
                    )
                }
                // The fallback channel is created only if it does not exist yet. Its label comes
                // from a string resource, or "Misc" when that resource is absent.
                if (NotificationChannels.findFallbackChannel(notificationManager) == null) {
                    val labelId = context.resources.getIdentifier(
                        "fcm_fallback_notification_channel_label", "string", context.packageName
                    )
                    val label: String
                    if (labelId == 0) {
                        Log.e(
                            "FirebaseMessaging",
                            "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name."
                        )
                        label = "Misc"
                    } else {
                        label = context.getString(labelId)
                    }
                    notificationManager.createNotificationChannel(NotificationChannels.newFallbackChannel(label))
                }
                return@channel "fcm_fallback_notification_channel"
            }
            null
        }
        val appPackageName = context.packageName
        val appResources = context.resources
        val appPackageManager = context.packageManager
        val builder = NotificationBuilder(context, channelId)
        // Title and body are resolved against the app's resources and shortened by limitLength. A
        // body also becomes the big-text style.
        val title = params.R(appResources, appPackageName, "gcm.n.title")
        if (!TextUtils.isEmpty(title)) {
            builder.contentTitle = NotificationBuilder.limitLength(title)
        }
        val body = params.R(appResources, appPackageName, "gcm.n.body")
        if (!TextUtils.isEmpty(body)) {
            builder.contentText = NotificationBuilder.limitLength(body)
            val textStyle = BigTextStyle()
            textStyle.bigText = NotificationBuilder.limitLength(body)
            builder.setStyle(textStyle)
        }
        val iconName = params.S("gcm.n.icon")
        // The icon is chosen in this order: the named drawable, the named mipmap, the manifest
        // default, the app's own icon, and finally the system default app icon. Each ID is used
        // only if it is non-zero and passes isValidIcon.
        val icon: Int = run icon@{
            if (!TextUtils.isEmpty(iconName)) {
                var id = appResources.getIdentifier(iconName, "drawable", appPackageName)
                if (id != 0 && NotificationSupport.isValidIcon(appResources, id)) {
                    return@icon id
                }
                id = appResources.getIdentifier(iconName, "mipmap", appPackageName)
                if (id != 0 && NotificationSupport.isValidIcon(appResources, id)) {
                    return@icon id
                }
                Log.w("FirebaseMessaging", "Icon resource $iconName not found. Notification will use default icon.")
            }
            var id = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0)
            if (id == 0 || !NotificationSupport.isValidIcon(appResources, id)) {
                try {
                    id = appPackageManager.getApplicationInfo(appPackageName, 0).icon
                } catch (e: PackageManager.NameNotFoundException) {
                    Log.w("FirebaseMessaging", "Couldn't get own application info: $e")
                }
            }
            if (id == 0 || !NotificationSupport.isValidIcon(appResources, id)) {
                id = android.R.drawable.sym_def_app_icon
            }
            id
        }
        builder.notification.icon = icon
        var sound = params.S("gcm.n.sound2")
        if (TextUtils.isEmpty(sound)) {
            sound = params.S("gcm.n.sound")
        }
        val soundUri: Uri? = if (TextUtils.isEmpty(sound)) {
            null
        } else if ("default" != sound && appResources.getIdentifier(sound, "raw", appPackageName) != 0) {
            Uri.parse("android.resource://$appPackageName/raw/$sound")
        } else {
            RingtoneManager.getDefaultUri(2)
        }
        if (soundUri != null) {
            val notification = builder.notification
            notification.sound = soundUri
            notification.audioStreamType = -1
            notification.audioAttributes = AudioAttributesCompat.build(
                AudioAttributesCompat.setUsage(
                    AudioAttributesCompat.setContentType(AudioAttributesCompat.newBuilder(), 4), 5
                )
            )
        }
        // The tap target is chosen in this order: the click action restricted to this package,
        // then the Android link or generic link as a VIEW intent, then the launch intent. If all
        // are absent, tapping does nothing.
        val clickAction = params.S("gcm.n.click_action")
        val intent: Intent?
        if (!TextUtils.isEmpty(clickAction)) {
            intent = Intent(clickAction)
            intent.setPackage(appPackageName)
            intent.flags = 268435456
        } else {
            var link = params.S("gcm.n.link_android")
            if (TextUtils.isEmpty(link)) {
                link = params.S("gcm.n.link")
            }
            val linkUri: Uri? = if (!TextUtils.isEmpty(link)) Uri.parse(link) else null
            if (linkUri != null) {
                intent = Intent("android.intent.action.VIEW")
                intent.setPackage(appPackageName)
                intent.data = linkUri
            } else {
                intent = appPackageManager.getLaunchIntentForPackage(appPackageName)
                if (intent == null) {
                    Log.w("FirebaseMessaging", "No activity found to launch app")
                }
            }
        }
        val contentIntent: PendingIntent?
        if (intent == null) {
            contentIntent = null
        } else {
            // The message extras are forwarded without keys starting with "google.c.", "gcm.n." or
            // "gcm.notification.", so only custom data reaches the opened activity. Analytics data
            // is added when "google.c.a.e" is set.
            intent.addFlags(67108864)
            val extras = params.C as Bundle
            val filtered = Bundle(extras)
            for (key in extras.keySet()) {
                if (!key.startsWith("google.c.") && !key.startsWith("gcm.n.") && !key.startsWith("gcm.notification.")) {
                    continue
                }
                filtered.remove(key)
            }
            intent.putExtras(filtered)
            if (params.O("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", params.U())
            }
            // Each PendingIntent gets a fresh request code from the shared counter, so intents
            // from different notifications do not replace one another.
            contentIntent = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), intent, 1140850688)
        }
        builder.contentIntent = contentIntent
        // Only with the analytics flag: a dismiss intent carrying the analytics data is wrapped as
        // "wrapped_intent" in a RECEIVE broadcast to this package and used as the delete intent.
        val deleteIntent: PendingIntent? = if (!params.O("google.c.a.e")) {
            null
        } else {
            val dismiss = Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.U())
            PendingIntent.getBroadcast(
                context, requestCodes.incrementAndGet(),
                Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName)
                    .putExtra("wrapped_intent", dismiss), 1140850688
            )
        }
        if (deleteIntent != null) {
            builder.notification.deleteIntent = deleteIntent
        }
        val colorString = params.S("gcm.n.color")
        // The payload color is used when it parses. An invalid one is logged and falls through to
        // the manifest default color resource. A missing resource, or no default, leaves the
        // builder's color unset.
        val color: Int? = run color@{
            if (!TextUtils.isEmpty(colorString)) {
                try {
                    return@color Color.parseColor(colorString)
                } catch (e: IllegalArgumentException) {
                    Log.w("FirebaseMessaging", "Color is invalid: $colorString. Notification will use default color.")
                }
            }
            val colorRes = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0)
            if (colorRes != 0) {
                try {
                    Colors.getColor(context, colorRes)
                } catch (e: Resources.NotFoundException) {
                    Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.")
                    null
                }
            } else {
                null
            }
        }
        if (color != null) {
            builder.color = color
        }
        // Flag 16 is set unless the message is sticky. local_only is copied as given, and a
        // non-null ticker is applied.
        builder.setFlag(16, !params.O("gcm.n.sticky"))
        builder.localOnly = params.O("gcm.n.local_only")
        val ticker = params.S("gcm.n.ticker")
        if (ticker != null) {
            builder.setTicker(ticker)
        }
        // The numeric fields are range-checked and an invalid value is skipped rather than
        // clamped. Priority must be -2..2, visibility -1..1 and count at least 0. Example:
        // priority 3 is logged and not set.
        var priority: Int? = params.P("gcm.n.notification_priority")
        if (priority != null) {
            if (priority < -2 || priority > 2) {
                Log.w(
                    "FirebaseMessaging",
                    "notificationPriority is invalid $priority. Skipping setting notificationPriority."
                )
                priority = null
            }
        }
        if (priority != null) {
            builder.priority = priority
        }
        var visibility: Int? = params.P("gcm.n.visibility")
        if (visibility != null) {
            if (visibility < -1 || visibility > 1) {
                Log.w("NotificationParams", "visibility is invalid: $visibility. Skipping setting visibility.")
                visibility = null
            }
        }
        if (visibility != null) {
            builder.visibility = visibility
        }
        var count: Int? = params.P("gcm.n.notification_count")
        if (count != null) {
            if (count < 0) {
                Log.w("FirebaseMessaging", "notificationCount is invalid: $count. Skipping setting notificationCount.")
                count = null
            }
        }
        if (count != null) {
            builder.number = count
        }
        // An event time that parses as a long becomes the notification's timestamp and turns on
        // showWhen. An unparseable value is logged and ignored.
        val eventTime = params.S("gcm.n.event_time")
        var time: Long? = null
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                time = java.lang.Long.parseLong(eventTime)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + v_2.Z("gcm.n.event_time") + "(" + eventTime + ") into a long"
                )
                time = null
            }
        }
        if (time != null) {
            builder.showWhen = true
            builder.notification.`when` = time
        }
        // A vibration pattern needs at least two entries: [100,200] is accepted and [100] is
        // rejected. Entries are read with optLong.
        val vibrateTimings = params.Q("gcm.n.vibrate_timings")
        var pattern: LongArray? = null
        if (vibrateTimings != null) {
            try {
                if (vibrateTimings.length() <= 1) {
                    throw JSONException("vibrateTimings have invalid length")
                }
                val length = vibrateTimings.length()
                val timings = LongArray(length)
                for (i in 0 until length) {
                    timings[i] = vibrateTimings.optLong(i)
                }
                pattern = timings
            } catch (e: JSONException) {
                Log.w("NotificationParams", "User defined vibrateTimings is invalid: $vibrateTimings. Skipping setting vibrateTimings.")
                pattern = null
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "User defined vibrateTimings is invalid: $vibrateTimings. Skipping setting vibrateTimings.")
                pattern = null
            }
        }
        if (pattern != null) {
            builder.notification.vibrate = pattern
        }
        // Light settings need exactly three entries: a color string, an on duration and an off
        // duration. A parse error, a wrong count or a color equal to -16777216 drops them all.
        val lightSettings = params.Q("gcm.n.light_settings")
        var lights: IntArray? = null
        if (lightSettings != null) {
            val values = IntArray(3)
            lights = values
            try {
                if (lightSettings.length() != 3) {
                    throw JSONException("lightSettings don't have all three fields")
                }
                val parsedColor = Color.parseColor(lightSettings.optString(0))
                if (parsedColor == -16777216) {
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                values[0] = parsedColor
                values[1] = lightSettings.optInt(1)
                values[2] = lightSettings.optInt(2)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "LightSettings is invalid: $lightSettings. Skipping setting LightSettings")
                lights = null
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "NotificationParams",
                    "LightSettings is invalid: " + lightSettings + ". " + e.message + ". Skipping setting LightSettings"
                )
                lights = null
            }
        }
        if (lights != null) {
            val argb = lights[0]
            val onMs = lights[1]
            val offMs = lights[2]
            val notification = builder.notification
            notification.ledARGB = argb
            notification.ledOnMS = onMs
            notification.ledOffMS = offMs
            // Sets flag bit 1 only when both durations are non-zero and keeps every other bit.
            // Example: ["#FF0000",500,1000] sets the LED color, 500 on and 1000 off, and sets bit
            // 1.
            notification.flags = (if (onMs != 0 && offMs != 0) 1 else 0) or (1.inv() and notification.flags)
        }
        // Builds the defaults bitmask: 1 for the default sound, 2 for default vibration, 4 for
        // default lights. Default lights also force flag bit 1.
        var defaults = if (params.O("gcm.n.default_sound")) 1 else 0
        if (params.O("gcm.n.default_vibrate_timings")) {
            defaults = defaults or 2
        }
        if (params.O("gcm.n.default_light_settings")) {
            defaults = defaults or 4
        }
        val notification = builder.notification
        notification.defaults = defaults
        if ((defaults and 4) != 0) {
            notification.flags = notification.flags or 1
        }
        val tagValue = params.S("gcm.n.tag")
        // Without a tag, the tag is "FCM-Notification:" plus the uptime, so untagged messages do
        // not replace each other. A repeated tag replaces the earlier notification because the id
        // is always 0.
        val tag = if (TextUtils.isEmpty(tagValue)) "FCM-Notification:" + SystemClock.uptimeMillis() else tagValue
        // Waits up to 5 seconds for the image. A result sets both the large icon and a big-picture
        // style. On download failure, interruption or timeout, the notification is posted without
        // the image. An interrupt restores the thread's interrupted flag, and both interrupt and
        // timeout close the download.
        if (download != null) {
            try {
                val task = download.task
                Preconditions.checkNotNull(task)
                val bitmap = TaskAwaiter.await(task, 5L, TimeUnit.SECONDS) as Bitmap?
                builder.setLargeIcon(bitmap)
                val pictureStyle = BigPictureStyle()
                val picture: IconCompat?
                if (bitmap == null) {
                    picture = null
                } else {
                    picture = IconCompat(1)
                    picture.b = bitmap
                }
                pictureStyle.picture = picture
                pictureStyle.largeIcon = null
                pictureStyle.largeIconSet = true
                builder.setStyle(pictureStyle)
            } catch (e: ExecutionException) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.cause)
            } catch (e: InterruptedException) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it")
                download.close()
                Thread.currentThread().interrupt()
            } catch (e: TimeoutException) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it")
                download.close()
            }
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification")
        }
        ((secondary as Context).getSystemService("notification") as NotificationManager).notify(tag, 0, builder.build())
        return true
    }

    /**
     * A transport failure is logged through the client's logger and reported to the callback in
     * primary as a NETWORK_FAILURE.
     */
    override fun onFailure(call: Call, e: IOException) {
        Q_2.a((tertiary as com.launchdarkly.sdk.android.A_2).N, e, true, "Exception when fetching flags")
        val ldEx = LDFailure("Exception while fetching flags", e, LDFailure.FailureType.NETWORK_FAILURE)
        (primary as ResultCallback).onError(ldEx)
    }

    /**
     * Reads the whole body first, using an empty string when there is none. A successful status
     * logs cache statistics and passes the body to onSuccess. Any other status becomes an
     * LDInvalidResponseCodeFailure carrying the code, with an extra error log for 400. An
     * exception while handling is reported as INVALID_RESPONSE_BODY. The response is always
     * closed.
     */
    override fun onResponse(call: Call, response: Response) {
        val request = secondary as Request
        val callback = primary as ResultCallback
        val client = tertiary as com.launchdarkly.sdk.android.A_2
        var body = ""
        try {
            try {
                val responseBody = response.body
                if (responseBody != null) {
                    body = responseBody.string()
                }
                if (response.isSuccessful) {
                    client.N.a(body)
                    client.N.b(
                        client.M.cache!!
                            .hitCount(),
                        client.M.cache!!
                            .networkCount(),
                        "Cache hit count: {} Cache network Count: {}"
                    )
                    client.N.c(response.cacheResponse, "Cache response: {}")
                    client.N.c(response.networkResponse, "Network response: {}")
                    callback.onSuccess(body)
                } else {
                    if (response.code == 400) {
                        client.N.a.q(
                            LogLevel.ERROR, "Received 400 response" +
                                    " when fetching flag values." +
                                    " Please" +
                                    " check recommended ProGuard settings")
                    }
                    val ldEx = LDInvalidResponseCodeFailure(
                        "Unexpected response " +
                                "when retrieving Feature Flags: " + response + " using url: " + request.url +
                                " with body: " + body, response.code, true
                    )
                    callback.onError(ldEx)
                }
            } catch (e: Exception) {
                Q_2.a(
                    client.N, e, true,
                    "Exception when handling response for url: {} with body: {}", request.url, body
                )
                callback.onError(
                    LDFailure(
                        "Exception while handling flag fetch response", e,
                        LDFailure.FailureType.INVALID_RESPONSE_BODY
                    )
                )
            }
        } finally {
            response.close()
        }
    }
}
