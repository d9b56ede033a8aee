/*
 * Wraps one untyped `delegate` and forwards calls from many unrelated interfaces to it: reactive
 * observer callbacks, future completion, content-info accessors, canvas transforms, analytics
 * error and measurement logging, consent storage, database migration registration, pointer-event
 * snapshots and event-stream JSON output. Each method casts `delegate` to the type it expects, so
 * a call made on an instance built for another kind fails at the cast. The secondary constructors
 * pair each delegate type with its kind number, and methods that serve several roles (observer
 * callbacks, setFutureResult, toString) branch on `kind` again. Some state lives in the delegate
 * across calls, such as the pointer-record map updated by buildSnapshot and the migration map
 * filled by addMigrations.
 */
package app.telemetry

import accessibility.CommandArguments
import accessibility.ViewCommand
import analytics.AnalyticsContext
import analytics.AnalyticsCore
import analytics.AnalyticsRuntime
import analytics.ConsentSource
import app.measurement.ConsentType
import analytics.ErrorEventLogger
import analytics.EventLogger
import analytics.LogChannel
import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.WindowInsetsController
import animation.AnimationSettings
import animation.FloatAnimation
import animation.IndexedAnimations
import checks.Checks
import com.google.android.gms.internal.measurement.L5_2
import com.google.android.gms.internal.measurement.N5_2
import com.google.android.material.behavior.SwipeDismissBehavior
import com.launchdarkly.sdk.EvaluationReason
import com.launchdarkly.sdk.LDContext
import com.launchdarkly.sdk.LDValue
import concurrent.ChainedFuture
import concurrent.CombinedListFuture
import connector.EventConnectorImpl
import crashreporting.BreadcrumbReceiver
import disposables.DisposableHandle
import disposal.DisposableSlots
import disposal.SequentialSlot
import draw.TransformTarget
import drawing.CanvasScope
import events.Event
import events.EventSummary
import events.EventsSettings
import events.FeatureRequestEvent
import events.FlagCounter
import events.FlagSummary
import events.IdentifyEvent
import events.IndexEvent
import events.IntSparseMap
import futures.FutureCompleter
import futures.FutureResolver
import geometry.OffsetValues
import geometry.SizeFactory
import geometry.SizeValues
import io.reactivex.rxjava3.core.m_2
import io.reactivex.rxjava3.core.r_2
import io.reactivex.rxjava3.core.y_2
import java.io.BufferedWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.EnumMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.TreeMap
import java.util.concurrent.Callable
import json.JsonSupport
import jsonstream.StreamJsonWriter
import logging.InternalLog
import migration.SchemaMigration
import observers.MaybeRelay
import packages.PackageManagers
import platform.HostView
import platform.PlatformWrapper
import pointer.PointerChange
import pointer.PointerEventBatch
import pointer.PointerRecord
import pointer.PointerSample
import pointer.PositionMapper
import pointer.ProcessedPointerEvent
import quirks.CompatQuirk
import relay.ObserverBridge
import scrolling.ScrollIntoViewDefaults
import scrolling.ScrollIntoViewPolicy
import sparse.LongKeyedMap
import state.PendingStateOwner
import state.StateRecord
import support.DelegateMarker
import tasks.PendingTask
import tasks.TaskContinuation
import viewcompat.ContentInfoSource
import viewcompat.InsetsControllerApi30
import viewcompat.InsetsControllerLegacy
import viewcompat.ViewCompatState

// `kind` selects which of the implemented roles this instance plays and how `delegate` is interpreted.
class TaggedDelegate(
    @JvmField var delegate: Any?,
    @JvmField val kind: Int,
) : FutureResolver, N5_2, ErrorEventLogger, TransformTarget, BreadcrumbReceiver, TaskContinuation, y_2<Any>, m_2<Any>,
    ContentInfoSource, ViewCommand, r_2<Any>, DelegateMarker, IndexedAnimations, ScrollIntoViewPolicy {

    /**
     * Builds the default delegate for a kind: 6 gets an empty migration map keyed by start
     * version, 7 an empty consent map, 16 no delegate, 20 an empty pointer-record map, 29 the
     * default scroll animation, and every other kind an empty HashSet.
     */
    constructor(kind: Int) : this(
        when (kind) {
            6 -> LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>()
            7 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            16 -> null
            20 -> LongKeyedMap<PointerRecord>()
            // The block reads `shared` first and discards it; the block's last expression,
            // `defaultAnimation`, becomes the delegate.
            29 -> {
                ScrollIntoViewDefaults.shared
                ScrollIntoViewDefaults.defaultAnimation
            }
            else -> HashSet<Any>()
        },
        kind,
    )

    /**
     * Kind 25 keeps the logger exactly as given.
     */
    constructor(internalLogger: InternalLog) : this(internalLogger, 25)
    /**
     * Stores the runtime's component, not the runtime itself, as kind 8.
     */
    constructor(runtime: AnalyticsRuntime) : this(runtime.component, 8)
    /**
     * Copies the entries into a new EnumMap, so later setConsent calls write into this copy and
     * not into the caller's map.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(
        EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply { putAll(map) }, 7,
    )

    /**
     * Kind 18 holds the ContextWriter that writeContext casts to; the false flag and the private
     * attribute names are passed to it as given.
     */
    constructor(settings: EventsSettings) : this(ContextWriter(false, settings.privateAttributes.toTypedArray()), 18)

    /**
     * The cast fails if the wrapper's lookup returns something other than a CompatQuirk.
     */
    constructor(wrapper: PlatformWrapper) : this(wrapper.find(CompatQuirk::class.java) as CompatQuirk, 5)

    /**
     * On API 30 and later the view-based controller also records the view; older levels use the
     * legacy controller. Both are stored as kind 22.
     */
    constructor(view: View) : this(
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerApi30(view).also { it.view = view }
        } else {
            InsetsControllerLegacy(view)
        },
        22,
    )

    /**
     * Wraps an existing WindowInsetsController with no view, also as kind 22.
     */
    constructor(controller: WindowInsetsController) : this(
        InsetsControllerApi30(null).also { it.controller = controller }, 22,
    )

    /**
     * Kind 21: the ContentInfo accessors and the ContentInfoCompat branch of toString read this
     * delegate.
     */
    constructor(info: ContentInfo) : this(info, 21)

    /**
     * Only valid when the delegate is an AnimationSettings.
     */
    override fun getDelegate(): AnimationSettings = delegate as AnimationSettings

    /**
     * Passes "clx" as the first argument and forwards name and params unchanged.
     */
    override fun onEvent(params: Bundle?, name: String?) {
        (delegate as EventConnectorImpl).logEvent("clx", name, params)
    }

    /**
     * Returns how far to scroll so an item of `size` at `offset` in a container of `containerSize`
     * comes into view, or 0 when no move is made.
     */
    override fun scrollDistance(offset: Float, size: Float, containerSize: Float): Float {
        var distance = offset
        val trailingEdge = size + offset
        // No move when the item fits (starts at or after 0 and ends within the container) or
        // overhangs both edges. Example: offset 10, size 20, container 100 ends at 30, so the
        // result is 0.
        if (offset >= 0.0f && trailingEdge <= containerSize || offset < 0.0f && trailingEdge > containerSize) {
            distance = 0.0f
        } else {
            // Otherwise the smaller of the two moves wins, with ties going to the overflow.
            // Example: offset -30, size 20, container 100 gives overflow -110, so -30 is kept;
            // offset 90, size 20 gives overflow 10, which is smaller than 90, so 10 is returned.
            val abs = Math.abs(offset)
            val overflow = trailingEdge - containerSize
            if (!(abs < Math.abs(overflow))) {
                distance = overflow
            }
        }
        return distance
    }

    /**
     * Kind 17 passes the disposable straight on, kind 19 stores it in the relay with setOnce, and
     * every other kind sets it into the bridge's sequential slot.
     */
    override fun onSubscribe(disposable: DisposableHandle) {
        when (kind) {
            17 -> (delegate as io.reactivex.rxjava3.core.d_2).onSubscribe(disposable)
            19 -> DisposableSlots.setOnce(delegate as MaybeRelay, disposable)
            else -> {
                val slot = (delegate as ObserverBridge).disposableSlot as SequentialSlot
                DisposableSlots.set(slot, disposable)
            }
        }
    }

    /**
     * Only bridge-backed kinds handle onNext; the value goes to the bridge's downstream.
     */
    override fun onNext(value: Any) {
        ((delegate as ObserverBridge).downstream as r_2<Any>).onNext(value)
    }

    /**
     * Routes the error the same way onSubscribe routes the disposable: kind 17 directly, 19
     * through the relay's downstream, others through the bridge's downstream.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            17 -> (delegate as io.reactivex.rxjava3.core.d_2).onError(e)
            19 -> (delegate as MaybeRelay).downstream.onError(e)
            else -> ((delegate as ObserverBridge).downstream as r_2<Any>).onError(e)
        }
    }

    /**
     * For kind 17 a success is reported as onComplete and the value is dropped; other kinds pass
     * the value to the relay's downstream.
     */
    override fun onSuccess(value: Any) {
        when (kind) {
            17 -> (delegate as io.reactivex.rxjava3.core.d_2).onComplete()
            else -> (delegate as MaybeRelay).downstream.onSuccess(value)
        }
    }

    /**
     * Kind 19 completes the relay's downstream; every other kind, kind 17 included, goes through
     * the bridge cast.
     */
    override fun onComplete() {
        when (kind) {
            19 -> (delegate as MaybeRelay).downstream.onComplete()
            else -> ((delegate as ObserverBridge).downstream as r_2<Any>).onComplete()
        }
    }

    /**
     * Records an "_err" event under "auto". A non-empty appId takes the app-specific path, which
     * checks the logger's state first and passes the current wall-clock time and appId; a null or
     * empty appId uses plain logEvent.
     */
    override fun logErrorEvent(appId: String?, label: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(appId)
        val logger = delegate as EventLogger
        if (!empty) {
            logger.verifyState()
            logger.clock()
            logger.logEventForApp(
                "auto",
                "_err",
                System.currentTimeMillis(),
                params,
                false,
                true,
                true,
                appId,
            )
            return
        }
        logger.clock()
        logger.logEvent("auto", "_err", params, true, true, System.currentTimeMillis())
    }

    /**
     * Streams the events and the summary as one JSON array and returns how many objects were
     * written. Events whose context is null or invalid, or whose type is not one of the three
     * handled here, are skipped and not counted.
     */
    @Throws(IOException::class)
    fun writeEvents(events: Array<Event>, summary: EventSummary, writer: BufferedWriter): Int {
        val json = StreamJsonWriter(writer)
        json.beginArray()
        var n = 0
        for (event in events) {
            val context = event.context
            if (context == null || !context.isValid) continue
            if (event is FeatureRequestEvent) {
                json.beginObject()
                val debug = event.debug
                // Debug events are labelled "debug" and written with redaction off; other feature
                // events are labelled "feature" and written with redaction on.
                writeKindAndDate(json, if (debug) "debug" else "feature", event.creationDate)
                json.name("key")
                json.stringValue(event.key)
                writeContext(event.context, json, !debug)
                // A negative version or variation means absent and the field is omitted; 0 is
                // still written.
                if (event.version >= 0) {
                    json.name("version")
                    json.longValue(event.version.toLong())
                }
                if (event.variation >= 0) {
                    json.name("variation")
                    json.longValue(event.variation.toLong())
                }
                // Both a null value and a JSON null are left out by writeOptionalValue.
                writeOptionalValue("value", event.value, json)
                writeOptionalValue("default", event.defaultValue, json)
                if (event.prereqOf != null) {
                    json.name("prereqOf")
                    json.stringValue(event.prereqOf)
                }
                if (event.reason != null) {
                    json.name("reason")
                    // The shared Gson instance serializes the reason directly into the same
                    // stream.
                    JsonSupport.gson.toJson(
                        event.reason,
                        EvaluationReason::class.java,
                        json,
                    )
                }
                json.endObject()
            } else if (event is IdentifyEvent) {
                json.beginObject()
                writeKindAndDate(json, "identify", event.creationDate)
                // Identify and index events carry only kind, creationDate and the unredacted
                // context.
                writeContext(event.context, json, false)
                json.endObject()
            } else if (event is IndexEvent) {
                json.beginObject()
                writeKindAndDate(json, "index", event.creationDate)
                writeContext(event.context, json, false)
                json.endObject()
            } else continue
            n++
        }
        // A summary object is added only when at least one flag was counted, and it adds one to
        // the returned count. Example: two valid feature events plus a non-empty summary return 3.
        if (summary.flags.isNotEmpty()) {
            json.beginObject()
            json.name("kind")
            json.stringValue("summary")
            json.name("startDate")
            json.longValue(summary.startDate)
            json.name("endDate")
            json.longValue(summary.endDate)
            json.name("features")
            json.beginObject()
            for (entry in summary.flags.entries) {
                val key = entry.key as String
                val flagSummary = entry.value as FlagSummary
                json.name(key)
                json.beginObject()
                writeOptionalValue("default", flagSummary.defaultValue, json)
                json.name("contextKinds")
                json.beginArray()
                for (contextKind in flagSummary.contextKinds as Set<String>) {
                    json.stringValue(contextKind)
                }
                json.endArray()
                json.name("counters")
                json.beginArray()
                // Counters form a two-level sparse map, version to variation to counter. Each pair
                // becomes one counter object, read in the maps' index order.
                var i = 0
                while (true) {
                    val versions: IntSparseMap = flagSummary.counters
                    if (i >= versions.size) break
                    val version = versions.keys[i]
                    val variations = versions.values[i] as IntSparseMap
                    for (k in 0..<variations.size) {
                        val variation = variations.keys[k]
                        val counter = variations.values[k] as FlagCounter
                        json.beginObject()
                        // A negative variation is omitted, and a negative version is replaced by
                        // "unknown": true.
                        if (variation >= 0) {
                            json.name("variation")
                            json.longValue(variation.toLong())
                        }
                        if (version >= 0) {
                            json.name("version")
                            json.longValue(version.toLong())
                        } else {
                            json.name("unknown")
                            json.booleanValue(true)
                        }
                        writeOptionalValue("value", counter.value, json)
                        json.name("count")
                        json.longValue(counter.count.toLong())
                        json.endObject()
                    }
                    ++i
                }
                json.endArray()
                json.endObject()
            }
            json.endObject()
            json.endObject()
            ++n
        }
        // The writer is flushed but not closed, so the caller still owns it.
        json.endArray()
        json.flush()
        return n
    }

    /**
     * Requires the kind-18 ContextWriter delegate. A multi-kind context becomes an object with
     * kind "multi" and one entry per individual context, keyed by that context's kind and written
     * with the third argument false. A single context is written directly with it true.
     */
    fun writeContext(context: LDContext, writer: StreamJsonWriter, redact: Boolean) {
        writer.name("context")
        val contextWriter = delegate as ContextWriter
        if (context.isMultiple) {
            writer.beginObject()
            writer.name("kind")
            writer.stringValue("multi")
            for (i in 0..<context.individualContextCount) {
                val individual = context.getIndividualContext(i)
                writer.name(individual.kind.c)
                contextWriter.write(individual, writer, false, redact)
            }
            writer.endObject()
        } else {
            contextWriter.write(context, writer, true, redact)
        }
    }

    /**
     * These ContentInfo accessors require kind 21 and read the wrapped ContentInfo.
     */
    override fun getLinkUri2(): Uri? {
        return (delegate as ContentInfo).linkUri
    }

    override fun getClip2(): ClipData {
        return (delegate as ContentInfo).clip
    }

    override fun getContentInfo(): ContentInfo {
        return (delegate as ContentInfo)
    }

    /**
     * The index is ignored, so every index returns the same FloatAnimation delegate.
     */
    override fun get(index: Int): FloatAnimation {
        return (delegate as FloatAnimation)
    }

    /**
     * Kind 2 binds the completer to a ChainedFuture and every other kind to a CombinedListFuture.
     * Either path throws through checkState if a completer is already set, and then returns a
     * descriptive string.
     */
    override fun setFutureResult(completer: FutureCompleter): Any {
        return when (kind) {
            2 -> {
                val chain = delegate as ChainedFuture
                Checks.checkState("The result can only set once!", chain.completer == null)
                chain.completer = completer
                "FutureChain[$chain]"
            }
            else -> {
                val listFuture = delegate as CombinedListFuture
                Checks.checkState("The result can only set once!", listFuture.completer == null)
                listFuture.completer = completer
                "ListFuture[$this]"
            }
        }
    }

    /**
     * Takes and clears the pending value while locked on the pending holder, then refreshes only
     * if a value was pending and it differs from the current one. Because the value is cleared
     * first, a second call with nothing new pending does nothing.
     */
    fun flushPending() {
        val owner = delegate as PendingStateOwner
        val pending = owner.pendingValue
        synchronized(pending) {
            val previous = owner.pendingValue.getAndSet(null) as Int?
            if (previous != null && previous != owner.currentValue()) {
                owner.refresh()
            }
        }
    }

    override fun getFlags(): Int {
        return (delegate as ContentInfo).flags
    }

    override fun getSource(): Int {
        return (delegate as ContentInfo).source
    }

    override fun getExtras2(): Bundle? {
        return (delegate as ContentInfo).extras
    }

    /**
     * Groups migrations by start version, then by end version in a TreeMap, so the ends for each
     * start stay sorted. A later migration with the same start and end replaces the earlier one
     * and logs a warning.
     */
    fun addMigrations(vararg migrations: SchemaMigration) {
        for (migration in migrations) {
            val start = migration.startVersion
            val map = delegate as LinkedHashMap<Int, TreeMap<Int, SchemaMigration>>
            var existing: TreeMap<Int, SchemaMigration>? = map[start]
            if (existing == null) {
                existing = TreeMap()
                map[start] = existing
            }
            val end = migration.endVersion
            if (existing.containsKey(end)) {
                Log.w("ROOM", "Overriding migration " + existing[end] + " with " + migration)
            }
            existing[end] = migration
        }
    }

    /**
     * Applies clipRect to the canvas transformer with the given bounds and clip op.
     */
    fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        (delegate as CanvasScope).transformer().clipRect(
            left,
            top,
            right,
            bottom,
            clipOp,
        )
    }

    /**
     * Returns true only when the "com.android.vending" package's versionCode reaches the fixed
     * threshold. A missing PackageManager, or any exception during the lookup, logs a verbose
     * message and returns false.
     */
    fun isPlayStoreCompatible(): Boolean {
        val core = delegate as AnalyticsCore
        val versionCode: Int
        try {
            val wrapper = PackageManagers.forContext(core.context)
            if (wrapper == null) {
                val logger = core.logger
                AnalyticsCore.ensureInitialized(logger)
                logger.verbose.log(
                    "Failed to get PackageManager for Install Referrer Play Store compatibility check",
                )
                return false
            }
            versionCode = wrapper.packageInfo(128, "com.android.vending").versionCode
        } catch (exception: Exception) {
            val logger = core.logger
            AnalyticsCore.ensureInitialized(logger)
            logger.verbose.logWithArg(
                exception,
                "Failed to retrieve Play Store version for Install Referrer",
            )
            return false
        }
        return versionCode >= 80837300
    }

    /**
     * Turns a batch of pointer samples into changes that pair each sample with that pointer's
     * previous state. The previous state is kept across calls in the kind-20 record map.
     */
    fun buildSnapshot(batch: PointerEventBatch, mapper: PositionMapper): ProcessedPointerEvent {
        val size = batch.pointers.size
        val changes = LongKeyedMap<PointerChange>(size)
        val pointers = batch.pointers
        for (i in 0..<pointers.size) {
            val sample = pointers[i] as PointerSample
            val records = delegate as LongKeyedMap<PointerRecord>
            val record = records.get(sample.id) as PointerRecord?
            val previousUptime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // A pointer with no record uses its current time and position as the previous ones and
            // counts as previously up. Otherwise the stored screen position is mapped back to
            // local coordinates by the mapper, which must be a HostView.
            if (record == null) {
                previousUptime = sample.uptime
                previousPosition = sample.position
                previousDown = false
            } else {
                previousPosition = (mapper as HostView).screenToLocal(record.positionOnScreen)
                previousUptime = record.uptime
                previousDown = record.down
            }
            changes.put(
                sample.id,
                PointerChange(
                    sample.id,
                    sample.uptime,
                    sample.position,
                    sample.down,
                    sample.pressure,
                    previousUptime,
                    previousPosition,
                    previousDown,
                    false,
                    sample.type,
                    sample.historical,
                    sample.scrollDelta,
                    sample.originalEventPosition,
                ),
            )
            // Pressed pointers are recorded for the next batch and released ones are removed, so
            // the map holds only pointers that are down. Example: down at uptime 10 and then up at
            // 20 gives previousUptime 10 and previousDown true in the second batch, and the record
            // is dropped.
            if (sample.down) {
                records.put(sample.id, PointerRecord(sample.uptime, sample.positionOnScreen, sample.down, sample.type))
            } else {
                records.remove(sample.id)
            }
        }
        return ProcessedPointerEvent(changes, batch)
    }

    /**
     * Rotates about the packed pivot by translating to it, rotating, then translating back.
     * Rotating before the first translate would turn around the origin instead.
     */
    fun rotateAround(degrees: Float, pivot: Long) {
        val transformer = (delegate as CanvasScope).transformer()
        transformer.translate(
            OffsetValues.x(pivot),
            OffsetValues.y(pivot),
        )
        transformer.rotate(degrees)
        transformer.translate(
            -OffsetValues.x(pivot),
            -OffsetValues.y(pivot),
        )
    }

    /**
     * The size is a packed Long, read through SizeValues.
     */
    fun getSize(): Long {
        return (delegate as CanvasScope).size()
    }

    /**
     * Uses the same translate, transform, translate-back order as rotateAround, so scaling happens
     * about the pivot.
     */
    fun scaleAround(scaleX: Float, scaleY: Float, pivot: Long) {
        val transformer = (delegate as CanvasScope).transformer()
        transformer.translate(
            OffsetValues.x(pivot),
            OffsetValues.y(pivot),
        )
        transformer.scale(scaleX, scaleY)
        transformer.translate(
            -OffsetValues.x(pivot),
            -OffsetValues.y(pivot),
        )
    }

    /**
     * Shrinks the drawing size by the insets and moves the origin to (left, top). Example: 100x80
     * with left 10, top 5, right 20, bottom 15 gives 70x60. A negative result throws before
     * anything changes, and the `!(x >= 0)` form also rejects NaN.
     */
    fun applyInsets(left: Float, top: Float, right: Float, bottom: Float) {
        val scope = delegate as CanvasScope
        val transformer = scope.transformer()
        val newSize = SizeFactory.of(
            SizeValues.width(getSize()) - (right + left),
            SizeValues.height(getSize()) - (bottom + top),
        )
        if (!(SizeValues.width(newSize) >= 0.0f) || !(SizeValues.height(newSize) >= 0.0f)) {
            throw IllegalArgumentException("Width and height must be greater than or equal to zero")
        }
        scope.updateSize(newSize)
        transformer.translate(
            left,
            top,
        )
    }

    /**
     * Maps a numeric code to a consent source; any code not listed, such as 10, stores UNSET.
     * Codes -20 and 0 both map to API.
     */
    fun setConsentFromCode(type: ConsentType, code: Int) {
        var source = ConsentSource.UNSET
        when (code) {
            -30 -> source = ConsentSource.TCF
            -20 -> source = ConsentSource.API
            -10 -> source = ConsentSource.MANIFEST
            0 -> source = ConsentSource.API
            30 -> source = ConsentSource.INITIALIZATION
        }
        (this.delegate as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    /**
     * Stores the source as given, null included; toString reads a null entry as UNSET.
     */
    fun setConsent(type: ConsentType, source: ConsentSource?) {
        (this.delegate as EnumMap<ConsentType, ConsentSource?>).put(type, source)
    }

    /**
     * Picks a channel from the level's ordinal: 0 is debug, 1 the error family, 4 the warning
     * family, 3 verbose, and any other ordinal info. Within errors and warnings, `monitored` takes
     * precedence, and `service` chooses the service channel only when not monitored.
     */
    fun logMeasurementEvent(level: L5_2, message: String?, args: List<Any?>, monitored: Boolean, service: Boolean) {
        val channel: LogChannel = when (level.ordinal) {
            0 -> (delegate as AnalyticsContext).logger().debug
            1 -> if (monitored) {
                (delegate as AnalyticsContext).logger().monitoredError
            } else if (!service) {
                (delegate as AnalyticsContext).logger().error
            } else {
                (delegate as AnalyticsContext).logger().serviceError
            }
            4 -> if (monitored) {
                (delegate as AnalyticsContext).logger().monitoredWarning
            } else if (!service) {
                (delegate as AnalyticsContext).logger().warning
            } else {
                (delegate as AnalyticsContext).logger().serviceWarning
            }
            3 -> (delegate as AnalyticsContext).logger().verbose
            else -> (delegate as AnalyticsContext).logger().info
        }
        // One to three args go to the matching overload. With no args or more than three, only the
        // message is logged and the args are dropped.
        when (args.size) {
            1 -> channel.logWithArg(args[0], message)
            2 -> channel.logWithTwoArgs(args[0], args[1], message)
            3 -> channel.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    /**
     * Requires a SwipeDismissBehavior delegate. A dismissible view is moved one full width
     * sideways and made transparent, and true is returned. Direction 0 moves it left in
     * right-to-left layout, 1 moves it left in left-to-right layout, and any other case moves it
     * right.
     */
    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        val swipeDismissBehavior = this.delegate as SwipeDismissBehavior<*>
        if (swipeDismissBehavior.canSwipeDismissView(view)) {
            val absoluteGravity = ViewCompatState.animatorMap
            val layoutDirection = view.layoutDirection == 1
            val swipeDirectionValue = swipeDismissBehavior.swipeDirection
            val offsetToLeft =
                (swipeDirectionValue == 0 && layoutDirection) || (swipeDirectionValue == 1 && !layoutDirection)
            view.offsetLeftAndRight(if (offsetToLeft) -view.width else view.width)
            view.setAlpha(0.0f)
            return true
        }
        return false
    }

    /**
     * Kind 7 encodes the consent map as "1" plus one code per consent type in enum order, with
     * missing entries as UNSET; fromEncodedConsents reads this format. Kind 13 returns the wrapped
     * Throwable's stack trace, 14 the state record's description, 21 a ContentInfoCompat label,
     * and other kinds the default.
     */
    override fun toString(): String {
        val kind = this.kind
        val delegate = this.delegate
        if (kind == 7) {
            val stringBuilder = StringBuilder("1")
            for (type in ConsentType.values()) {
                var source = (delegate as EnumMap<ConsentType, ConsentSource>)[type]
                if (source == null) {
                    source = ConsentSource.UNSET
                }
                stringBuilder.append(ConsentSource.toCode(source))
            }
            return stringBuilder.toString()
        }
        if (kind != 13) {
            if (kind == 14) {
                return (delegate as StateRecord).describe()
            }
            if (kind == 21) {
                return "ContentInfoCompat{$delegate}"
            }
            return super.toString()
        }
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter)
        (delegate as Throwable).printStackTrace(printWriter)
        return stringWriter.toString()
    }

    /**
     * Ignores the task, runs the Callable delegate on the calling thread and returns its result.
     */
    override fun then(task: PendingTask): Any? {
        return (this.delegate as Callable<*>).call()
    }

    companion object {
        /**
         * Volatile, so a write made on one thread is visible to readers on others.
         */
        @Volatile
        @JvmField
        var instance: TaggedDelegate? = null

        /**
         * Every event object starts with kind and then creationDate.
         */
        @JvmStatic
        fun writeKindAndDate(writer: StreamJsonWriter, kind: String, creationDate: Long) {
            writer.name("kind")
            writer.stringValue(kind)
            writer.name("creationDate")
            writer.longValue(creationDate)
        }

        /**
         * Writes nothing for a Kotlin null or a JSON null, so such fields are absent from the
         * output rather than written as null.
         */
        @JvmStatic
        fun writeOptionalValue(key: String, value: LDValue?, writer: StreamJsonWriter) {
            if (value != null) {
                if (!value.isNull) {
                    writer.name(key)
                    JsonSupport.gson.toJson(
                        value,
                        LDValue::class.java,
                        writer,
                    )
                }
            }
        }

        // Decodes a '1'-prefixed string holding one source code per consent type.
        @JvmStatic
        fun fromEncodedConsents(encoded: String): TaggedDelegate {
            // A string that is too short or lacks the leading '1' yields a default kind-7 instance
            // with an empty map. Otherwise character i+1 is decoded for the i-th consent type in
            // enum order.
            val map = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            if (encoded.length >= ConsentType.values().size && encoded[0] == '1') {
                ConsentType.values().forEachIndexed { i, type -> map[type] = ConsentSource.fromCode(encoded[i + 1]) }
                return TaggedDelegate(map)
            } else {
                return TaggedDelegate(7)
            }
        }
    }
}
