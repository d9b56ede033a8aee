/*
 * Bundles many unrelated roles into one class that holds a role number and two untyped slots,
 * primary and secondary. Each constructor fills the slots for one role, and each method casts them
 * to the types its role expects, so a method only works on a holder built by the matching
 * constructor; any other holder fails with ClassCastException. The roles include a linked queue, a
 * lock-guarded registry of work tokens, per-class serializer caches, snapping math for lazy grids
 * and lists, inset dispatch for a pager, an action-mode wrapper, button sizing, a user profile
 * store, single-value observers and a cross-process file lock. Methods that branch on kind send
 * every value other than their named case to the fallback branch.
 */
package app.multiplex

import actionmode.ActionModeCallback
import actionmode.ActionModeHandle

import android.content.Context
import android.graphics.Rect
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams

import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.lifecycle.MutableLiveData
import androidx.viewpager.widget.ViewPager

import apiclient.ApiClientManager

import com.google.android.gms.internal.measurement.I_2
import com.google.android.gms.internal.measurement.c_2
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.i
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.gms.internal.measurement.v2_2
import com.google.android.gms.internal.measurement.v_2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.internal.e_2

import common.KeyedSource
import common.OperationState

import decay.DecayTargets

import disposables.DisposableHandle

import executors.TaskExecutor

import fab.FabSize

import functional.Mapper

import futures.ResultFuture

import gestures.ScrollOrientation

import insetutil.InsetsCallback
import insetutil.RelativePadding

import io.reactivex.rxjava3.core.y_2
import io.reactivex.rxjava3.exceptions.CompositeException

import ipc.MessengerCompat

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicReference

import kotlin.reflect.KClass
import kotlin.reflect.KType

import lazycontent.ItemContentFactory

import lazygrid.GridItemInfo
import lazygrid.GridMeasureResult
import lazygrid.GridState

import lazylist.ListItemInfo
import lazylist.ListMeasureResult
import lazylist.ListState

import com.datadog.android.event.EventMapper

import menus.MenuModel

import model.GenerationalWorkId
import model.UserDataWriter

import org.json.JSONException

import persistence.ModelSerializer

import provider.UserProfileProvider

import queue.QueueNode

import queueapi.PlainQueue

import runnables.StopWorkTask

import rxutil.FatalErrors

import scope.EvaluationScope

import serialcache.CacheEntry
import serialcache.CachedSerializer
import serialcache.ClassValueCache
import serialcache.ParametrizedCache
import serialcache.TypeKey

import serialization.TypeSerializer

import snapping.GridOffsets
import snapping.SnapAnchor
import snapping.SnapBounds
import snapping.SnapDirection
import snapping.SnapOffsetProvider

import sntp.SntpCache
import sntp.SntpResponse

import splinedecay.SplineDecayFactory

import subcompose.SlotIds
import subcompose.SlotReusePolicy

import tasks.CompletionListener
import tasks.CompletionSource
import tasks.TaskResult

import timecache.DeviceClock
import timecache.ResponseCache

import timestore.PreferenceResponseCache

import tokens.WorkProcessor
import tokens.WorkToken
import tokens.WorkTokenStore

import unit.SizePacking

import userinfo.UserProfile

import vector.RefVector

import viewcompat.InsetsRequester
import viewcompat.ViewHelper
import viewcompat.WindowInsetsListener
import viewcompat.WindowInsetsWrapper

import work.FailureState
import work.SuccessState
import work.WorkOperation

import writers.UserInfoWriter

/**
 * Every interface is served from the same two slots, so which overrides are meaningful depends
 * entirely on the constructor that built the instance.
 */
class MultiRoleHolder : y_2<Any>, UserProfileProvider, SntpCache, PlainQueue<Any>, SnapOffsetProvider,
    WorkOperation, WorkTokenStore, ActionModeCallback, WindowInsetsListener, ModelSerializer<Any>,
    SlotReusePolicy, FabSize, CompletionListener<Any?> {

    /**
     * Fixed at construction. It picks the constructor branch and, in methods with a when, the
     * branch taken; for example, snappingOffset treats kind 7 as a grid and any other value as a
     * list.
     */
    @JvmField val kind: Int
    /**
     * Untyped and publicly mutable; its real type is fixed only by the constructor that set it,
     * and each method's cast must match that type.
     */
    @JvmField var primary: Any? = null
    @JvmField var secondary: Any? = null

    /**
     * Stores both slots as given; createFileLock uses this with kind 29, the channel as primary
     * and the lock as secondary, the layout releaseFileLock expects.
     */
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Ends with the same slot contents as the three-argument constructor, but takes secondary
     * before primary.
     */
    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Kind 20. Exactly one slot ends non-null: primary holds a platform Messenger, or secondary
     * holds a MessengerCompat, chosen by the binder's interface descriptor.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        kind = 20
        val interfaceDescriptor = binder.interfaceDescriptor
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            primary = Messenger(binder)
            secondary = null
        } else {
            // Any descriptor other than the two accepted ones is logged and rejected with
            // RemoteException, so no half-built holder escapes.
            if (!Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
                Log.w("MessengerIpcClient", "Invalid interface descriptor: $interfaceDescriptor")
                throw RemoteException()
            }
            secondary = MessengerCompat(binder)
            primary = null
        }
    }

    /**
     * Kind 24: the name goes into secondary and the source into primary.
     */
    constructor(name: String, source: KeyedSource, factory: e_2) {
        kind = 24
        secondary = name
        primary = source
    }

    /**
     * Kind 2. Secondary starts as an empty UserProfile, so getUserInfo returns a default profile
     * until setUserInfo or updateUserProperties replaces it.
     */
    constructor(dataWriter: UserDataWriter) {
        kind = 2
        primary = dataWriter
        secondary = UserProfile()
    }

    /**
     * Kind 3. update() later casts primary to PreferenceResponseCache, so the cache passed here
     * must be of that type for update to work.
     */
    constructor(syncResponseCache: ResponseCache, deviceClock: DeviceClock) {
        kind = 3
        this.primary = syncResponseCache
        this.secondary = deviceClock
    }

    /**
     * Kind 19: serialize runs the event mapper in primary first, then the serializer in secondary.
     */
    constructor(eventMapper: EventMapper<Any>, serializer: ModelSerializer<Any>) {
        kind = 19
        primary = eventMapper
        secondary = serializer
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            6 -> {
                // Kind 6: a vector backed by 16 empty reference cells with a count of 0, plus a
                // queue that reference objects can be registered with.
                primary = RefVector(arrayOfNulls<Reference<*>>(16), 0)
                secondary = ReferenceQueue<Any>()
            }
            // Kind 9 fills only secondary; primary stays null.
            9 -> secondary = ArrayList<Any?>()
            10 -> {
                // Kind 10. Both slots must be set before onEvent runs, because it writes to the
                // live data and reads the future; the holder therefore starts in the IN_PROGRESS
                // state.
                primary = MutableLiveData<Any?>()
                secondary = ResultFuture<Any?>()
                onEvent(WorkOperation.IN_PROGRESS)
            }
            11 -> {
                // Kind 11: the plain object is the monitor that tokenFor, contains, remove and
                // removeByWorkSpecId all lock on, and the map holds the tokens.
                primary = Any()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            21 -> {
                // Kind 21: two sorted maps keyed by Int, read by invokeAllFunctions as the before
                // and after passes.
                primary = TreeMap<Any?, Any?>()
                secondary = TreeMap<Any?, Any?>()
            }
            22 -> {
            }
            else -> {
                // Both ends of the linked queue start at the same empty node
                val tail = AtomicReference<QueueNode>()
                // Primary is the tail that offer swaps and secondary is the head that poll
                // advances.
                primary = tail
                val head = AtomicReference<QueueNode>()
                secondary = head
                // The sentinel's value stays null; isEmpty reports true exactly while head and
                // tail reference the same node, which is why both start here.
                val node = QueueNode()
                head.lazySet(node)
                tail.getAndSet(node)
            }
        }
    }

    /**
     * Kind 17 gets a ConcurrentHashMap and any other kind a ClassValueCache. serializerFor reads a
     * ClassValueCache only for kind 15 and a map otherwise, so the working pairs are kind 15 and
     * kind 17.
     */
    constructor(kind: Int, compute: (KClass<*>) -> TypeSerializer?) {
        this.kind = kind
        when (kind) {
            17 -> {
                primary = compute
                secondary = ConcurrentHashMap<Any?, Any?>()
            }
            else -> {
                primary = compute
                secondary = ClassValueCache()
            }
        }
    }

    /**
     * Kind 12: stopWork hands tasks built with the processor to the executor.
     */
    constructor(processor: WorkProcessor, workTaskExecutor: TaskExecutor) {
        kind = 12
        primary = processor
        secondary = workTaskExecutor
    }

    /**
     * Mirrors the single-class constructor for parametrized lookups: kind 18 gets a
     * ConcurrentHashMap, and the ClassValueCache branch lines up with parametrizedSerializerFor
     * only for kind 16.
     */
    constructor(compute: (KClass<*>, List<KType>) -> TypeSerializer?, kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                primary = compute
                secondary = ConcurrentHashMap<Any?, Any?>()
            }
            else -> {
                primary = compute
                secondary = ClassValueCache()
            }
        }
    }

    /**
     * Kind 23: the map is scratch space that countOccurrences clears and refills with
     * per-content-type counts.
     */
    constructor(factory: ItemContentFactory) {
        kind = 23
        primary = factory
        secondary = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Kind 14: the Rect is reused on every inset pass to gather per-side minimums.
     */
    constructor(pager: ViewPager) {
        kind = 14
        secondary = pager
        primary = Rect()
    }

    /**
     * Under the shared monitor, the same id returns the same token until remove or
     * removeByWorkSpecId drops it; only an absent id creates a new token.
     */
    fun tokenFor(id: GenerationalWorkId): WorkToken {
        synchronized(primary!!) {
            val map = secondary as LinkedHashMap<GenerationalWorkId, WorkToken>
            return map.getOrPut(id) { WorkToken(id) }
        }
    }

    /**
     * Writes three longs under three keys, each with its own editor and asynchronous apply.
     * Locking on this keeps two concurrent updates on this holder from interleaving their writes.
     */
    fun update(response: SntpResponse) {
        synchronized(this) {
            (primary as PreferenceResponseCache).preferences.edit()
                .putLong("com.lyft.kronos.cached_current_time", response.deviceCurrentTimestampMs).apply()
            (primary as PreferenceResponseCache).preferences.edit()
                .putLong("com.lyft.kronos.cached_elapsed_time", response.deviceElapsedTimestampMs).apply()
            (primary as PreferenceResponseCache).preferences.edit()
                .putLong("com.lyft.kronos.cached_offset", response.offsetMs).apply()
        }
    }

    /**
     * Only an s_2 is resolved. Its name p.c selects a registered v_2 from primary, with secondary
     * as the fallback when the name was never registered; any other input is returned unchanged.
     */
    fun resolveFunction(w: EvaluationScope?, p: p_2?): p_2? {
        v2_2.i(w)
        if (p is s_2) {
            val list = p.C
            val map = primary as HashMap<String, v_2>
            val name = p.c
            return (if (map.containsKey(name)) map[name] as v_2 else secondary as v_2).b(name, w, list)
        }
        return p
    }

    fun registerFunctions(v: v_2) {
        // Maps the string form of each entry in a_3 to v; a later registration under the same
        // string replaces the earlier one.
        for (iVar in v.a_3 as ArrayList<I_2>) {
            val str = iVar.toString()
            (primary as HashMap<String, v_2>)[str] = v
        }
    }

    override fun getBaseSize(): Int = (secondary as ExtendedFloatingActionButton).H0

    /**
     * The event is wrapped in one m4_2, and the same wrapper is passed to every function in both
     * passes.
     */
    @Throws(CloneNotSupportedException::class)
    fun invokeAllFunctions(w: EvaluationScope?, event: c_2) {
        val m4Var = m4_2(event)
        // Runs in ascending key order. event.b is cloned before each call and put back when the
        // computed code is 2 or -1. For example, a result that is not an i yields -1, so that
        // function's changes to event.b are undone; any other code keeps them.
        val before = primary as TreeMap<Int, q_2>
        for (key in before.keys) {
            val saved = event.b.clone() as d_2
            val p = before[key]!!.f(w, Collections.singletonList(m4Var))
            val code = if (p is i) v2_2.k(p.c) else -1
            if (code != 2 && code != -1) {
                continue
            }
            event.b = saved
        }
        // The after pass also runs in key order, but it takes no snapshot: codes are computed and
        // discarded, and no change is rolled back.
        val after = secondary as TreeMap<Int, q_2>
        for (key in after.keys) {
            val p = after[key]!!.f(w, Collections.singletonList(m4Var))
            if (p is i) {
                v2_2.k(p.c)
            }
        }
    }

    override fun getAvailableHeight(): Int {
        val fab = secondary as ExtendedFloatingActionButton
        // P0 of -1 derives the height from the parent, 0 or -2 defers to the wrapped FabSize, and
        // any other value is returned as a fixed height.
        return when (fab.P0) {
            -1 -> {
                val parent = fab.parent
                if (parent !is View) {
                    (primary as FabSize).getAvailableHeight()
                } else {
                    val size = primary as FabSize
                    val parentLayoutParams = parent.layoutParams
                    // A parent whose height is wrap_content (-2) has no fixed height to subtract
                    // from, so the wrapped FabSize decides.
                    if (parentLayoutParams != null && parentLayoutParams.height == -2) {
                        size.getAvailableHeight()
                    } else {
                        val paddingTop = parent.paddingTop
                        val paddingBottom = paddingTop + parent.paddingBottom
                        val layoutParams = fab.layoutParams
                        var bottomMargin = 0
                        if (layoutParams is MarginLayoutParams) {
                            val marginLayoutParams = fab.layoutParams as MarginLayoutParams?
                            if (marginLayoutParams != null) {
                                bottomMargin = marginLayoutParams.topMargin + marginLayoutParams.bottomMargin
                            }
                        }
                        // Parent height minus its top and bottom padding minus the button's top
                        // and bottom margins. For example, 800 - (8 + 8) - (16 + 16) = 752.
                        parent.height - bottomMargin - paddingBottom
                    }
                }
            }
            0, -2 -> (primary as FabSize).getAvailableHeight()
            else -> fab.P0
        }
    }

    /**
     * Same shape as getAvailableHeight along the horizontal axis, but it has no P0 switch: it
     * always measures from a View parent unless that parent's width is wrap_content.
     */
    override fun getAvailableWidth(): Int {
        val fab = secondary as ExtendedFloatingActionButton
        if (fab.parent !is View) {
            return (primary as FabSize).getAvailableWidth()
        }
        val size = primary as FabSize
        val parent = fab.parent as View
        val parentLayoutParams = parent.layoutParams
        if (parentLayoutParams != null && parentLayoutParams.width == -2) {
            return size.getAvailableWidth()
        }
        val paddingLeft = parent.paddingLeft
        val paddingRight = paddingLeft + parent.paddingRight
        val layoutParams = fab.layoutParams
        var endMargin = 0
        if (layoutParams is MarginLayoutParams) {
            val marginLayoutParams = fab.layoutParams as MarginLayoutParams?
            if (marginLayoutParams != null) {
                endMargin = marginLayoutParams.leftMargin + marginLayoutParams.rightMargin
            }
        }
        // For example, a 400-wide parent with 12 + 12 padding and 4 + 4 margins gives 400 - 8 - 24
        // = 368.
        return parent.width - endMargin - paddingRight
    }

    override fun updateUserProperties(properties: Map<String, Any?>) {
        val userInfo = secondary as UserProfile
        // The map plus operator lets incoming properties overwrite existing ones that share a key,
        // and the merged copy replaces secondary before it is written out.
        val newUserInfo = userInfo.copy(additionalProperties = userInfo.additionalProperties + properties)
        secondary = newUserInfo
        (primary as UserInfoWriter).write(newUserInfo)
    }

    override fun clear() {
        // Keeps polling until poll returns null or the queue reads as empty after a removal.
        while (poll() != null && !isEmpty()) {
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        when (kind) {
            14 -> {
                // The pager handles the insets first, and the children are consulted only if
                // something is left unconsumed.
                var applied = ViewHelper.onApplyWindowInsets(view, insets)
                if (!applied.impl.isConsumed()) {
                    val rect = primary as Rect
                    rect.left = applied.insetLeft()
                    rect.top = applied.insetTop()
                    rect.right = applied.insetRight()
                    rect.bottom = applied.insetBottom()
                    val group: ViewGroup = secondary as ViewPager
                    val childCount = group.childCount
                    // Each child receives the same applied insets, not ones already reduced by
                    // earlier children. The Rect keeps the smallest value left per side; for
                    // example, a top of 24 with children returning 0 and 24 ends at 0.
                    for (index in 0 until childCount) {
                        val childInsets = ViewHelper.dispatchApplyWindowInsets(group.getChildAt(index), applied)
                        rect.left = Math.min(childInsets.insetLeft(), rect.left)
                        rect.top = Math.min(childInsets.insetTop(), rect.top)
                        rect.right = Math.min(childInsets.insetRight(), rect.right)
                        rect.bottom = Math.min(childInsets.insetBottom(), rect.bottom)
                    }
                    applied = applied.replaceInsets(rect.left, rect.top, rect.right, rect.bottom)
                }
                return applied
            }
            else -> {
                // Copies the stored initial padding into a fresh object, so the callback can
                // mutate its argument without changing the values kept for the next pass.
                val padding = RelativePadding()
                val initialPadding = secondary as RelativePadding
                padding.start = initialPadding.start
                padding.top = initialPadding.top
                padding.end = initialPadding.end
                padding.bottom = initialPadding.bottom
                return (primary as InsetsCallback).onApplyInsets(view, insets, padding)
            }
        }
    }

    override fun onCreateActionMode(mode: ActionModeHandle, menu: Menu): Boolean {
        // Requests a fresh inset pass on I0 before the wrapped callback builds the mode.
        val group = (secondary as AppCompatDelegateImpl).I0
        InsetsRequester.requestApplyInsets(group)
        return (primary as ActionModeCallback).onCreateActionMode(mode, menu)
    }

    override fun onPrepareActionMode(mode: ActionModeHandle, menu: MenuModel): Boolean =
        (primary as ActionModeCallback).onPrepareActionMode(mode, menu)

    override fun approachOffset(velocity: Float): Float {
        when (kind) {
            7 -> {
                // The decay's target distance for this velocity is divided by the average item
                // size and floored to whole items. One item is then dropped and the result clamped
                // at zero. For example, a target of 350 with an average of 100 gives 3 steps, an
                // offset of 200, and -200 for a negative velocity.
                val decay = SplineDecayFactory.splineBasedDecay((primary as GridState).density)
                val steps = Math.floor(
                    (Math.abs(Math.abs(DecayTargets.targetValue(decay, velocity))) / averageItemSize()).toDouble()
                ).toFloat()
                val offset = (averageItemSize() * steps - averageItemSize()).coerceAtLeast(0.0f)
                return if (offset != 0.0f) offset * Math.signum(velocity) else offset
            }
            else -> {
                val decay = SplineDecayFactory.splineBasedDecay((primary as ListState).density)
                val steps = Math.floor(
                    (Math.abs(Math.abs(DecayTargets.targetValue(decay, velocity))) / averageItemSize()).toDouble()
                ).toFloat()
                val offset = (averageItemSize() * steps - averageItemSize()).coerceAtLeast(0.0f)
                return if (offset != 0.0f) offset * Math.signum(velocity) else offset
            }
        }
    }

    override fun onDestroyActionMode(mode: ActionModeHandle) {
        (primary as ActionModeCallback).onDestroyActionMode(mode)
        val delegate = secondary as AppCompatDelegateImpl
        if (delegate.E0 != null) {
            delegate.Z.decorView.removeCallbacks(delegate.F0)
        }
        // Cancels any earlier G0 before starting a fade to alpha 0, then stores the new animation
        // in G0 so a later call can cancel it.
        if (delegate.D0 != null) {
            val fadeAnimation = delegate.G0
            fadeAnimation?.cancel()
            val animation = ViewHelper.animate(delegate.D0)
            animation.alpha(0.0f)
            delegate.G0 = animation
            animation.setListener(androidx.appcompat.app.v_2(this, 2))
        }
        val callback = delegate.v0
        // v0 is told about C0 before C0 is cleared, so the listener still receives the finished
        // mode.
        callback?.onSupportActionModeFinished(delegate.C0)
        delegate.C0 = null
        InsetsRequester.requestApplyInsets(delegate.I0)
        delegate.M()
    }

    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = primary as ItemContentFactory
        // Slots are compatible when their content types are equal, including when both are null.
        return factory.contentType(slotId) == factory.contentType(reusableSlotId)
    }

    /**
     * Head and tail being identical means no linked node remains. Right after a producer swaps the
     * tail, this is already false even though poll may still have to wait for the link.
     */
    override fun isEmpty(): Boolean =
        (secondary as AtomicReference<QueueNode>).get() === (primary as AtomicReference<QueueNode>).get()

    override fun snappingOffset(velocity: Float): Float {
        // The lower bound ends as the largest distance at or below zero and the upper bound as the
        // smallest at or above zero. A distance of exactly 0 sets both, and with no visible items
        // both stay infinite.
        var upperBound = Float.POSITIVE_INFINITY
        var lowerBound = Float.NEGATIVE_INFINITY
        when (kind) {
            7 -> {
                val state = primary as GridState
                val items = (state.currentLayoutInfo() as GridMeasureResult).visibleItems
                val count = items.size
                for (index in 0 until count) {
                    val item = items[index] as GridItemInfo
                    val layoutInfo = state.currentLayoutInfo() as GridMeasureResult
                    val orientation = layoutInfo.orientation
                    val measureResult = layoutInfo.measureResult
                    val packedSize = SizePacking.pack(measureResult.width(), measureResult.height())
                    // For a vertical layout the viewport extent comes from the low 32 bits of the
                    // packed size; otherwise it comes from the high 32 bits.
                    val viewportSize = if (orientation == ScrollOrientation.Vertical) {
                        (packedSize and 0xffffffffL).toInt()
                    } else {
                        (packedSize shr 32).toInt()
                    }
                    val beforePadding = -(state.currentLayoutInfo() as GridMeasureResult).beforePadding
                    val afterPadding = (state.currentLayoutInfo() as GridMeasureResult).afterPadding
                    val itemSize = if ((state.currentLayoutInfo() as GridMeasureResult).orientation == ScrollOrientation.Vertical) {
                        (item.size and 0xffffffffL).toInt()
                    } else {
                        (item.size shr 32).toInt()
                    }
                    val itemOffset = GridOffsets.mainAxisOffset(item, (state.currentLayoutInfo() as GridMeasureResult).orientation)
                    // Distance from an item's leading edge to the anchor position. For example,
                    // offsets -120, 30 and 180 against an anchor at 0 give a lower bound of -120
                    // and an upper bound of 30.
                    val distance = itemOffset.toFloat() -
                        (secondary as SnapAnchor).position(viewportSize, itemSize, beforePadding, afterPadding)
                    if (distance <= 0.0f && distance > lowerBound) {
                        lowerBound = distance
                    }
                    if (distance >= 0.0f && distance < upperBound) {
                        upperBound = distance
                    }
                }
                // The direction derived from the velocity and density decides which of the two
                // bounds is returned.
                return SnapBounds.pick(SnapDirection.fromVelocity(state.density, velocity), lowerBound, upperBound)
            }
            else -> {
                val state = primary as ListState
                val items = (state.currentLayoutInfo() as ListMeasureResult).visibleItems
                val count = items.size
                for (index in 0 until count) {
                    val item = items[index] as ListItemInfo
                    val layoutInfo = state.currentLayoutInfo() as ListMeasureResult
                    val orientation = layoutInfo.orientation
                    val measureResult = layoutInfo.measureResult
                    val packedSize = SizePacking.pack(measureResult.width(), measureResult.height())
                    val viewportSize = if (orientation == ScrollOrientation.Vertical) {
                        (packedSize and 0xffffffffL).toInt()
                    } else {
                        (packedSize shr 32).toInt()
                    }
                    val beforePadding = -(state.currentLayoutInfo() as ListMeasureResult).beforePadding
                    val afterPadding = (state.currentLayoutInfo() as ListMeasureResult).afterPadding
                    // List items report their size as a plain Int, so unlike the grid branch there
                    // is nothing to unpack.
                    val itemSize = item.size
                    val distance = item.offset.toFloat() -
                        (secondary as SnapAnchor).position(viewportSize, itemSize, beforePadding, afterPadding)
                    if (distance <= 0.0f && distance > lowerBound) {
                        lowerBound = distance
                    }
                    if (distance >= 0.0f && distance < upperBound) {
                        upperBound = distance
                    }
                }
                return SnapBounds.pick(SnapDirection.fromVelocity(state.density, velocity), lowerBound, upperBound)
            }
        }
    }

    override fun onActionItemClicked(mode: ActionModeHandle, item: MenuItem): Boolean =
        (primary as ActionModeCallback).onActionItemClicked(mode, item)

    // Keeps at most seven reusable slots per content type
    override fun countOccurrences(slotIds: SlotIds) {
        // Counts are rebuilt from scratch on every call, and the ids are walked in order, so the
        // first seven ids of a type stay and the eighth onward are removed from slotIds itself.
        val map = secondary as LinkedHashMap<Any?, Int>
        map.clear()
        val it = slotIds.ids.iterator()
        while (it.hasNext()) {
            val key = (primary as ItemContentFactory).contentType(it.next())
            val occurrences = map[key] ?: 0
            if (occurrences == 7) {
                it.remove()
            } else {
                map[key] = occurrences + 1
            }
        }
    }

    fun averageItemSize(): Float {
        var average = 0.0f
        when (kind) {
            7 -> {
                val state = primary as GridState
                val items = (state.currentLayoutInfo() as GridMeasureResult).visibleItems
                val firstLine = ArrayList<Any?>(items.size)
                val count = items.size
                for (index in 0 until count) {
                    val element = items[index]
                    val item = element as GridItemInfo
                    // Only the first line is averaged: row 0 in a horizontal grid, column 0 in a
                    // vertical one. This gives one item per row or column along the main axis.
                    val inFirstLine = if ((state.currentLayoutInfo() as GridMeasureResult).orientation == ScrollOrientation.Horizontal) {
                        item.row == 0
                    } else {
                        item.column == 0
                    }
                    if (inFirstLine) {
                        firstLine.add(element)
                    }
                }
                if (!firstLine.isEmpty()) {
                    var total = 0
                    // Main-axis size is the low 32 bits of a packed item size in a vertical grid
                    // and the high 32 bits otherwise.
                    if ((state.currentLayoutInfo() as GridMeasureResult).orientation == ScrollOrientation.Vertical) {
                        for (index in 0 until firstLine.size) {
                            total += ((firstLine[index] as GridItemInfo).size and 0xffffffffL).toInt()
                        }
                    } else {
                        for (index in 0 until firstLine.size) {
                            total += ((firstLine[index] as GridItemInfo).size shr 32).toInt()
                        }
                    }
                    // With no first-line items the average stays 0.
                    average = total.toFloat() / firstLine.size
                }
                return average
            }
            else -> {
                // Averages every visible list item. For example, sizes 100, 120 and 110 give 110;
                // an empty list returns 0.
                val layoutInfo = (primary as ListState).currentLayoutInfo()
                if (!(layoutInfo as ListMeasureResult).visibleItems.isEmpty()) {
                    val items = layoutInfo.visibleItems
                    val count = items.size
                    var total = 0
                    for (index in 0 until count) {
                        total += (items[index] as ListItemInfo).size
                    }
                    average = total.toFloat() / items.size
                }
                return average
            }
        }
    }

    override fun getInitialHeight(): Int = (secondary as ExtendedFloatingActionButton).I0

    override fun offer(value: Any?): Boolean {
        // Null is rejected because a node with a null value is how the queue marks its sentinel.
        if (value == null) {
            throw NullPointerException("Null is not a valid element")
        }
        val node = QueueNode()
        node.value = value
        (primary as AtomicReference<QueueNode>).getAndSet(node).lazySet(node)
        return true
    }

    override fun onComplete(task: TaskResult<Any?>) {
        // Removes the completion source in primary from the manager held in secondary.
        ApiClientManager.completionSources(secondary as ApiClientManager).remove(primary as CompletionSource<Any?>)
    }

    override fun onError(e: Throwable) {
        when (kind) {
            // Kind 0 forwards errors unchanged.
            0 -> {
                (primary as y_2<Any>).onError(e)
                return
            }
            else -> {
                val source = secondary as ErrorReturnSingle
                val resumeFunction = source.resumeFunction
                val downstream = primary as y_2<Any>
                // A resume function that throws produces a CompositeException of the original and
                // new errors. A missing function or a null result becomes a NullPointerException
                // whose cause is the original error. Any other result is delivered as success.
                val value: Any? = if (resumeFunction != null) {
                    try {
                        resumeFunction.apply(e)
                    } catch (e1: Throwable) {
                        FatalErrors.throwIfFatal(e1)
                        downstream.onError(CompositeException(e, e1))
                        return
                    }
                } else {
                    null
                }
                if (value == null) {
                    val error = NullPointerException("Value supplied was null")
                    error.initCause(e)
                    downstream.onError(error)
                } else {
                    downstream.onSuccess(value)
                }
                return
            }
        }
    }

    override fun onSubscribe(disposable: DisposableHandle) {
        when (kind) {
            0 -> {
                (primary as y_2<Any>).onSubscribe(disposable)
                return
            }
            else -> {
                (primary as y_2<Any>).onSubscribe(disposable)
                return
            }
        }
    }

    override fun onSuccess(value: Any) {
        when (kind) {
            0 -> {
                // Kind 0 maps the value through secondary. A null result raises
                // NullPointerException inside the try, so it reaches onError instead of the
                // downstream observer.
                val mapped = try {
                    Objects.requireNonNull((secondary as Mapper).apply(value), "The mapper function returned a null value.")
                } catch (e: Throwable) {
                    // Thrown errors go through throwIfFatal before the remaining ones are routed
                    // to onError; the return keeps onSuccess from also firing.
                    FatalErrors.throwIfFatal(e)
                    onError(e)
                    return
                }
                (primary as y_2<Any>).onSuccess(mapped)
                return
            }
            else -> {
                (primary as y_2<Any>).onSuccess(value)
                return
            }
        }
    }

    fun contains(id: GenerationalWorkId): Boolean {
        // Uses the same monitor as tokenFor so that a lookup never sees the map mid-update.
        synchronized(primary!!) {
            return (secondary as LinkedHashMap<*, *>).containsKey(id)
        }
    }

    override fun poll(): Any? {
        // Head moves with a plain lazySet rather than a compare-and-set, so only one consumer
        // thread may call poll at a time.
        val head = secondary as AtomicReference<QueueNode>
        val current = head.get()
        val next = current.get()
        if (next != null) {
            val value = next.value
            // The node whose value was taken becomes the new sentinel, so its value is cleared.
            next.value = null
            head.lazySet(next)
            return value
        }
        // If the head's link is missing but the tail has moved, the queue is not empty.
        if (current !== (primary as AtomicReference<QueueNode>).get()) {
            // A producer has swapped the tail but not yet linked the node
            var node: QueueNode?
            do {
                node = current.get()
            } while (node == null)
            val value = node.value
            node.value = null
            head.lazySet(node)
            return value
        }
        return null
    }

    fun serializerFor(key: KClass<*>): TypeSerializer? {
        when (kind) {
            15 -> {
                // Kind 15: the per-class cache entry is read first, and the compute function runs
                // only when the entry is empty.
                val entry = (secondary as ClassValueCache).get(key.java) as CacheEntry
                val cached = entry.reference.get()
                    ?: entry.getOrSet { CachedSerializer((primary as (KClass<*>) -> TypeSerializer?)(key)) }
                return (cached as CachedSerializer).serializer
            }
            else -> {
                val map = secondary as ConcurrentHashMap<Class<*>, Any>
                // On a ConcurrentHashMap, getOrPut may run the compute function more than once
                // under contention, but only one result is stored and returned.
                val cached = map.getOrPut(key.java) {
                    CachedSerializer((primary as (KClass<*>) -> TypeSerializer?)(key))
                }
                return (cached as CachedSerializer).serializer
            }
        }
    }

    fun parametrizedSerializerFor(key: KClass<*>, types: ArrayList<KType>): Result<TypeSerializer?> {
        when (kind) {
            16 -> {
                val entry = (secondary as ClassValueCache).get(key.java) as CacheEntry
                // Each class gets its own ParametrizedCache, and inside it results are keyed by
                // the list of TypeKey-wrapped type arguments.
                val cache = (entry.reference.get() ?: entry.getOrSet { ParametrizedCache() }) as ParametrizedCache
                val wrappedTypes = types.map { TypeKey(it) }
                val serializers = cache.serializers as ConcurrentHashMap<List<TypeKey>, Result<TypeSerializer?>>
                // runCatching stores a thrown exception as a failed Result, so a failing lookup is
                // cached and returned as a failure rather than thrown.
                return serializers.getOrPut(wrappedTypes) {
                    kotlin.runCatching { (primary as (KClass<*>, List<KType>) -> TypeSerializer?)(key, types) }
                }
            }
            else -> {
                val map = secondary as ConcurrentHashMap<Class<*>, Any>
                val cache = map.getOrPut(key.java) { ParametrizedCache() } as ParametrizedCache
                val wrappedTypes = types.map { TypeKey(it) }
                val serializers = cache.serializers as ConcurrentHashMap<List<TypeKey>, Result<TypeSerializer?>>
                return serializers.getOrPut(wrappedTypes) {
                    kotlin.runCatching { (primary as (KClass<*>, List<KType>) -> TypeSerializer?)(key, types) }
                }
            }
        }
    }

    override fun getUserInfo(): UserProfile = secondary as UserProfile

    @Throws(JSONException::class)
    override fun serialize(model: Any): String? {
        // When the mapper returns null, the event is dropped and the serializer is never called.
        val mapped = (primary as EventMapper<Any>).map(model) ?: return null
        return (secondary as ModelSerializer<Any>).serialize(mapped)
    }

    override fun setUserInfo(userInfo: UserProfile) {
        // Secondary is replaced before the write, so getUserInfo reflects the new profile even
        // while the writer runs.
        secondary = userInfo
        (primary as UserInfoWriter).write(userInfo)
    }

    fun onEvent(b: OperationState) {
        (primary as MutableLiveData<Any?>).k(b)
        val future = secondary as ResultFuture<Any?>
        if (b is SuccessState) {
            future.set(b)
        } else if (b is FailureState) {
            future.setException(b.throwable)
        }
    }

    fun releaseFileLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val fab = secondary as ExtendedFloatingActionButton
        // Width is -1 (MATCH_PARENT). Height is -2 (WRAP_CONTENT) when P0 is 0, otherwise P0
        // itself.
        return ViewGroup.LayoutParams(-1, if (fab.P0 == 0) -2 else fab.P0)
    }

    fun remove(id: GenerationalWorkId): WorkToken? {
        synchronized(primary!!) {
            // Returns null when the id was not present.
            return (secondary as LinkedHashMap<GenerationalWorkId, WorkToken>).remove(id)
        }
    }

    fun removeByWorkSpecId(workSpecId: String): List<WorkToken> {
        // Matches are collected first and removed in a second pass, so the map is never changed
        // while it is being iterated. Results keep insertion order, and no match yields an empty
        // list.
        synchronized(primary!!) {
            val runs = secondary as LinkedHashMap<GenerationalWorkId, WorkToken>
            val matching = LinkedHashMap<GenerationalWorkId, WorkToken>()
            for ((key, value) in runs) {
                if (key.workSpecId == workSpecId) {
                    matching[key] = value
                }
            }
            for (key in matching.keys) {
                (secondary as LinkedHashMap<GenerationalWorkId, WorkToken>).remove(key)
            }
            return matching.values.toList()
        }
    }

    fun stopWork(workSpecId: WorkToken, reason: Int) {
        // Only queues the stop on the executor's task thread and returns without waiting for it.
        val task = StopWorkTask(primary as WorkProcessor, workSpecId, false, reason)
        (secondary as TaskExecutor).executeOnTaskThread(task)
    }

    companion object {
        @JvmStatic
        fun createFileLock(context: Context): MultiRoleHolder? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            try {
                val lockFile = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").getChannel()
                lock = channel!!.lock()
                return MultiRoleHolder(29, channel, lock)
            } catch (e: IOException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: Error) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            } catch (e: OverlappingFileLockException) {
                Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e)
            }

            // Reached only on failure: whatever was acquired is released quietly, and the caller
            // gets null instead of an exception.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel!!.close()
                } catch (e: IOException) {
                }
            }

            return null
        }
    }
}
