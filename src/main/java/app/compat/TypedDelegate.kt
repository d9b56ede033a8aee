/*
 * Packs many unrelated callback roles into one class: the kind given at construction picks the
 * role, and target holds the object that role works on. Constructors set target to a parcel, an
 * atomic string, fling physics, a content builder, a gesture detector or a handler; most instance
 * methods then cast target to the one type their role needs, so calling a method meant for another
 * role throws ClassCastException. applyToValue and toText branch on kind itself. The three session
 * methods share state through the helper's preferences: the start flag set by
 * startSessionIfForeground and updateSessionState is cleared only by startSession. Companion
 * helpers guess MIME types, turn events into JSON and build consent instances.
 */
package app.compat

import android.app.ActionBar
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.Context
import android.graphics.drawable.Drawable
import android.media.Image
import android.net.Uri
import android.os.BadParcelableException
import android.os.Bundle
import android.os.Looper
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.GestureDetector
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.profileinstaller.ProfileInstallReceiver
import app.analytics.EventReceiver
import app.animation.DecaySpec
import app.arch.ValueFunction
import app.breadcrumbs.BreadcrumbProvider
import app.breadcrumbs.BreadcrumbSink
import app.callbacks.InstallDiagnostics
import app.clock.WallClock
import app.common.Checks
import app.concurrent.ListenableFutureHandle
import app.content.ContentBuilder
import app.content.ContentPayload
import app.crashlytics.BreadcrumbJob
import app.crashlytics.BreadcrumbReceiver
import app.crashlytics.CrashController
import app.crashlytics.TaskWaits
import app.crashlytics.UncaughtExceptionJob
import app.events.AnalyticsEventListener
import app.fling.FlingMath
import app.fling.FlingPhysics
import app.fling.PlatformFriction
import app.fling.Splines
import app.measurement.AnalyticsHelper
import app.measurement.ConsentSettings
import app.measurement.ConsentState
import app.measurement.MeasurementApp
import app.measurement.MeasurementComponent
import app.measurement.ReportCallback
import app.measurement.TriggerHelper
import app.reflect.ReflectiveFunction
import app.settings.SettingsProvider
import app.speech.TextToSpeechService
import app.tasks.CancelListener
import app.tasks.CancellableTask
import app.time.ElapsedTimer
import app.time.TimeSource
import app.timing.ElapsedSource
import app.transform.ValueMapper
import app.ui2.HandlerFactory
import app.view.ContentInfoCalls
import app.webkit.BoundaryCasts
import app.webview.ProviderFactory
import app.worker.WorkerCallback
import com.google.android.gms.internal.measurement.v0_2
import com.google.android.gms.internal.measurement.x0_2
import com.google.android.gms.internal.measurement.y0_2
import dispatch.FutureTransforms
import dispatch.ViewActionListener
import functional.Mapper
import geometry.Density
import geometry.UnitType
import geometry.UnitValue
import geometry.UnitValues
import java.io.PrintWriter
import java.io.StringWriter
import java.net.URLConnection
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.util.Locale
import java.util.Objects
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

// One implementation shared by several roles; `kind` selects the role and `target` holds its state.
@Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "APP_LINT", "UNCHECKED_CAST")
class TypedDelegate(@JvmField val kind: Int) : ViewActionListener, InstallDiagnostics, ValueMapper, ReportCallback, EventReceiver, BreadcrumbProvider, Mapper, CancelListener, ContentBuilder, ProviderFactory, WallClock, DecaySpec, ElapsedSource, WorkerCallback, ActionBarDrawerToggle.Delegate {
    /**
     * Holds the state for the current role; registerListener can replace it later, and the other
     * methods read it through an unchecked cast.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }

    constructor(target: MeasurementComponent) : this(8) {
        Checks.notNull(target)
        this.target = target
    }

    constructor(target: TriggerHelper, name: String) : this(10) {
        this.target = target
    }

    /**
     * Kind 27 treats data as Base64 and rebuilds a parcel for readDimension; any other kind stores
     * data unchanged in an AtomicReference, which getValue and setValue then share.
     */
    constructor(data: String, kind: Int) : this(kind) {
        if (kind == 27) {
            // Restores a parcel from its Base64 form
            val parcel = Parcel.obtain()
            target = parcel
            val dataBytes = Base64.decode(data, Base64.DEFAULT)
            parcel.unmarshall(dataBytes, 0, dataBytes.size)
            // unmarshall leaves the read position at the end of the data, so without this rewind
            // the first readByte in readDimension would read past the content.
            parcel.setDataPosition(0)
        } else {
            target = AtomicReference(data)
        }
    }

    constructor(target: TimeSource) : this(23) {
        this.target = target
    }

    constructor(density: Density) : this(24) {
        val tonalSpec = PlatformFriction.value
        val initialFlingDecay = FlingPhysics(0)
        initialFlingDecay.friction = tonalSpec
        // The deceleration is worked out once from the screen density and kept on the physics
        // object, and computeFlingDistance scales distances by it on every call.
        initialFlingDecay.coefficient = FlingMath.computeDeceleration(0.84f, density.density)
        target = initialFlingDecay
    }

    constructor() : this(28) {
        // The handler is bound to the main looper, so work posted through it runs on the UI thread
        // whatever thread built this instance.
        target = HandlerFactory.create(Looper.getMainLooper())
    }

    constructor(context: Context, listener: GestureDetector.OnGestureListener) : this(21) {
        @Suppress("DEPRECATION")
        target = GestureDetector(context, listener, null)
    }

    constructor(clipData: ClipData, flags: Int) : this(20) {
        target = ContentInfoCalls.builderOf(clipData, flags)
    }

    constructor(v2Builder: ContentPayload) : this(20) {
        ContentInfoCalls.prepare()
        // requireNonNull throws NullPointerException at once if the payload yields no platform
        // ContentInfo, before any builder is made; prepare() runs first.
        val javaContentInfoBuilder = Objects.requireNonNull<ContentInfo>(v2Builder.impl.toContentInfo())
        target = ContentInfoCalls.builderFrom(javaContentInfoBuilder)
    }

    companion object {
        @JvmStatic
        fun guessMimeType(url: String): String {
            // The platform table is tried first; the extension switch below is used only when it
            // returns null.
            var mimeType: String? = URLConnection.guessContentTypeFromName(url)
            if (mimeType == null) {
                val fileExtensionIndex = url.lastIndexOf('.')
                // With no dot at all, for example "README", there is no extension to match and the
                // result is text/plain.
                if (fileExtensionIndex == -1) {
                    return "text/plain"
                }
                // The last dot in the whole string is used, so "a.b/file" gives the extension
                // "b/file", which matches no case and ends as text/plain.
                val extension = url.substring(fileExtensionIndex + 1)
                // The match ignores case, so "clip.OPUS" is lowered to "opus" and gives audio/ogg.
                mimeType = when (extension.lowercase(Locale.ROOT)) {
                    "gz", "tgz" -> "application/gzip"
                    "js", "mjs" -> "text/javascript"
                    "bmp" -> "image/bmp"
                    "css" -> "text/css"
                    "gif" -> "image/gif"
                    "htm", "html", "shtm", "ehtml", "shtml" -> "text/html"
                    "ico" -> "image/x-icon"
                    "jpg", "pjp", "jfif", "jpeg", "pjpeg" -> "image/jpeg"
                    "m4a" -> "audio/x-m4a"
                    "m4v", "mp4" -> "video/mp4"
                    "mht", "mhtml" -> "multipart/related"
                    "mp3" -> "audio/mpeg"
                    "mpg", "mpeg" -> "video/mpeg"
                    "oga", "ogg", "opus" -> "audio/ogg"
                    "ogm", "ogv" -> "video/ogg"
                    "pdf" -> "application/pdf"
                    "png" -> "image/png"
                    "svg", "svgz" -> "image/svg+xml"
                    "tif", "tiff" -> "image/tiff"
                    "wav" -> "audio/wav"
                    "xht", "xhtm", "xhtml" -> "application/xhtml+xml"
                    "xml" -> "text/xml"
                    "zip" -> "application/zip"
                    "apng" -> "image/apng"
                    "flac" -> "audio/flac"
                    "json" -> "application/json"
                    "wasm" -> "application/wasm"
                    "webm" -> "video/webm"
                    "webp" -> "image/webp"
                    "woff" -> "application/font-woff"
                    else -> null
                }
            }
            // Unknown extensions fall through to null, so the method never returns null and
            // text/plain stands in for anything it cannot name.
            return mimeType ?: "text/plain"
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun eventToJson(
            bundle: Bundle,
            name: String
        ): String {
            val json = JSONObject()
            val parameters = JSONObject()

            // Copy every bundle entry into the parameters object.
            for (key in bundle.keySet()) {
                // Values go in as the bundle returns them, so a bundle with key "x" set to 1 and
                // name "tap" gives a name of "tap" and a parameters object holding x: 1; a value
                // JSONObject rejects throws JSONException to the caller.
                parameters.put(key, bundle.get(key))
            }

            json.put("name", name)
            json.put("parameters", parameters)
            return json.toString()
        }

        @JvmStatic
        fun ofSingleChar(value: String): TypedDelegate {
            val state: ConsentState
            // Exactly one character is needed: both "" and "ab" give UNINITIALIZED, while "g" is
            // passed to fromChar.
            if (TextUtils.isEmpty(value) || value.length > 1) {
                state = ConsentState.UNINITIALIZED
            } else {
                state = ConsentSettings.fromChar(value.get(0))
            }
            // Kind 7 stores the state as target with no other setup.
            return TypedDelegate(state, 7)
        }
    }

    fun handleUncaughtException(settingsProvider: SettingsProvider?, t: Thread, ex: Throwable) {
        val controller = target as CrashController
        // Locking on the controller makes crashes reported from several threads at once run one
        // after another instead of racing.
        synchronized(controller) {
            val message = "Handling uncaught exception \"$ex\" from thread ${t.name}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            val currentTimestamp = System.currentTimeMillis()
            // The timestamp is taken before the job is queued, so it marks when the crash arrived
            // rather than when the worker gets to it.
            val event = controller.worker.submitTask(UncaughtExceptionJob(controller, currentTimestamp, ex, t, settingsProvider))
            try {
                // Blocks the crashing thread until the job ends; a timeout or any other failure is
                // logged and swallowed, so this method itself never throws from the wait.
                TaskWaits.await(event)
            } catch (e: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e)
            }
        }
    }

    override fun getCurrentTime(): Long {
        return System.currentTimeMillis()
    }

    override fun getElapsedTime(): Long {
        // Reads the timer held in target, so kind 23 instances built from a TimeSource reach this
        // only if target is an ElapsedTimer.
        return (target as ElapsedTimer).elapsedMillis()
    }

    override fun setActionBarUpIndicator(upDrawable: Drawable?, contentDescRes: Int) {
        val activity = target as Activity
        val ab: ActionBar? = activity.actionBar
        // Activities with no action bar leave these calls as no-ops rather than failing.
        if (ab != null) {
            ab.setHomeAsUpIndicator(upDrawable)
            ab.setHomeActionContentDescription(contentDescRes)
        }
    }

    override fun setActionBarDescription(contentDescRes: Int) {
        val activity = target as Activity
        val ab: ActionBar? = activity.actionBar
        ab?.setHomeActionContentDescription(contentDescRes)
    }

    override fun setLinkUri(uri: Uri?) {
        ContentInfoCalls.setLinkUri(target as ContentInfo.Builder, uri)
    }

    override fun setExtras(extras: Bundle?) {
        ContentInfoCalls.setExtras(target as ContentInfo.Builder, extras)
    }

    override fun setValue(value: String) {
        (target as AtomicReference<String>).set(value)
    }

    override fun getValue(): String {
        return (target as AtomicReference<String>).get()
    }

    override fun setClipData(clip: ClipData?) {
        ContentInfoCalls.setClip(target as ContentInfo.Builder, clip)
    }

    override fun getActionBarThemedContext(): Context {
        val activity = target as Activity
        val ab: ActionBar? = activity.actionBar
        // Without an action bar the activity's own context is returned, so the result is never
        // null.
        return ab?.themedContext ?: activity
    }

    override fun applyToValue(state: Any?): Any? {
        when (kind) {
            // Kind 15 holds a Class and only checks the type with Class.cast, which throws
            // ClassCastException on a mismatch; every other kind invokes the reflective function
            // with a one-element argument array.
            15 -> { return (target as Class<*>).cast(state) }
            else -> { return (target as ReflectiveFunction).function.call(arrayOf<Any?>(state)) }
        }
    }

    fun registerEventListener(listener: AnalyticsEventListener) {
        val host: x0_2 = target as x0_2
        // The duplicate check and the add happen under one lock, so two threads registering the
        // same listener cannot both pass the check.
        val wrapper = synchronized(host.e) {
            for (i in 0 until host.e.size) {
                // Each stored pair keeps the caller's listener first, and equality is by equals,
                // so registering the same listener twice only logs a warning and returns.
                if (listener == (host.e.get(i) as Pair<*, *>).first) {
                    Log.w(host.a, "OnEventListener already registered.")
                    return
                }
            }
            val created = v0_2(listener)
            host.e.add(Pair(listener, created))
            created
        }
        // When the host's h is non-null the wrapper is registered directly; on success the method
        // returns, and on any of the caught exceptions it falls through to the queued retry below.
        if (host.h != null) {
            try {
                host.h.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: RemoteException) {
                Log.w(host.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: BadParcelableException) {
                Log.w(host.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalArgumentException) {
                Log.w(host.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: IllegalStateException) {
                Log.w(host.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NetworkOnMainThreadException) {
                Log.w(host.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: NullPointerException) {
                Log.w(host.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: SecurityException) {
                Log.w(host.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            } catch (e: UnsupportedOperationException) {
                Log.w(host.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        // Reached either when h is null or after a caught failure, so the wrapper is always handed
        // over one way or the other unless it was a duplicate.
        host.b(y0_2(host, wrapper, 2))
    }

    fun startSessionIfForeground() {
        val analyticsHelper = target as AnalyticsHelper
        analyticsHelper.checkOnWorkerThread()
        val preferences = analyticsHelper.preferences()

        // Nothing changes when the preferences say no new session is due.
        if (!preferences.shouldStartSession(analyticsHelper.clock().currentTimeMillis())) {
            return
        }

        // The flag is set before the foreground check, so a background app keeps it and
        // updateSessionState starts the session on its next call.
        analyticsHelper.preferences().startSessionFlag.set(true)
        val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(runningAppProcessInfo)
        // Only IMPORTANCE_FOREGROUND counts; any other importance, visible included, returns with
        // the flag still set.
        if (runningAppProcessInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return
        }

        analyticsHelper.logger().verbose.log("Detected application was in foreground")
        startSession(analyticsHelper.clock().currentTimeMillis())
    }

    fun updateSessionState(timestamp: Long, isBackgroundBundle: Boolean) {
        val analyticsHelper = target as AnalyticsHelper
        analyticsHelper.checkOnWorkerThread()
        AnalyticsHelper.ensureInitialized(analyticsHelper)
        // An expired session sets the start flag and tells the app state, but the session itself
        // starts only through the flag check below.
        if (analyticsHelper.preferences().shouldStartSession(timestamp)) {
            analyticsHelper.preferences().startSessionFlag.set(true)
            analyticsHelper.appState().onSessionExpired()
        }

        // Persist the new timestamp
        analyticsHelper.preferences().lastActivityTime.set(timestamp)
        if (analyticsHelper.preferences().startSessionFlag.get()) {
            startSession(timestamp)
        }
    }

    fun startSession(timestamp: Long) {
        val analyticsHelper = target as AnalyticsHelper
        analyticsHelper.checkOnWorkerThread()
        // When the app is disabled this returns before the flag is cleared, so a pending start
        // stays pending.
        if (!(analyticsHelper.host as MeasurementApp).isEnabled()) {
            return
        }
        analyticsHelper.preferences().lastActivityTime.set(timestamp)
        val elapsedRealtime = analyticsHelper.clock().elapsedRealtime()
        analyticsHelper.logger().verbose.logValue(elapsedRealtime, "Session started, time")
        // The session id is the timestamp in whole seconds by integer division: 5_999 ms gives 5.
        val timestampMs = timestamp / 1000

        analyticsHelper.eventLogger().setUserProperty(timestamp, timestampMs, "auto", "_sid")

        // The id is stored and the flag cleared only after the user property is written, so both
        // the property and the stored id hold the same seconds value.
        analyticsHelper.preferences().sessionId.set(timestampMs)
        analyticsHelper.preferences().startSessionFlag.set(false)
        val bundle =
            Bundle()
        bundle.putLong("_sid", timestampMs)
        // The "_s" event carries the same id under "_sid" as the user property.
        analyticsHelper.eventLogger().logEvent(timestamp, bundle, "auto", "_s")

        val currentFfr = analyticsHelper.preferences().ffrValue.get()
        // The "_ssr" event is logged only when a stored _ffr value exists; an empty or null value
        // skips it.
        if (!TextUtils.isEmpty(currentFfr)) {
            val bundle =
                Bundle()
            bundle.putString("_ffr", currentFfr)
            analyticsHelper.eventLogger().logEvent(timestamp, bundle, "auto", "_ssr")
        }
    }

    override fun onEvent(name: String, bundle: Bundle) {
        (target as BreadcrumbSink?)?.let { counter ->
            try {
                // The prefix marks the JSON text so the breadcrumb can be told apart from other
                // entries.
                val searchStr = "\$A\$:${eventToJson(bundle, name)}"
                val l = counter as BreadcrumbReceiver
                val core = l.core
                // Breadcrumb times are stored relative to the core's start time, not as wall-clock
                // times.
                val deltaTimestamp = System.currentTimeMillis() - core.startTime
                val sessionIdentifierSupplier = core.controller

                val w = BreadcrumbJob(sessionIdentifierSupplier, deltaTimestamp, searchStr)
                // The job is queued on the controller's worker, so the event is written later and
                // off the caller's thread.
                sessionIdentifierSupplier.worker.submit(w)
            } catch (e: JSONException) {
                // A bundle that cannot be turned into JSON is dropped with a warning; the event is
                // not retried.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    override fun registerListener(listener: BreadcrumbSink?) {
        // Replaces whatever target held; passing null makes onEvent a no-op afterwards.
        target = listener
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun applyToFuture(state: Any?): ListenableFutureHandle {
        // The function runs on the calling thread before the immediate future is built, so the
        // future is already finished when returned.
        return FutureTransforms.immediate((target as ValueFunction).apply(state))
    }

    override fun isNavigationVisible(): Boolean {
        val activity = target as Activity
        val ab: ActionBar? = activity.actionBar
        // Tests one bit of the option mask: options holding DISPLAY_HOME_AS_UP give true, and a
        // missing action bar gives false.
        return ab != null && (ab.displayOptions and ActionBar.DISPLAY_HOME_AS_UP) != 0
    }

    override fun sendReport(url: String, status: Int, error: Throwable?, body: ByteArray?, headers: MutableMap<*, *>?) {
        (target as TriggerHelper).handleResponse(true, status, error, body)
    }

    override fun computeScrollPosition(velocity: Float, elapsedNanos: Long): Float {
        // Integer division drops part-milliseconds, so 1_999_999 ns counts as 1 ms.
        val elapsedMillis = elapsedNanos / 1000000L
        val decayAnimationSpecImpl = (target as FlingPhysics)
        val jd = decayAnimationSpecImpl.flingInfo(velocity)
        val durationNanos = jd.duration

        val animationNanos: Float
        if (durationNanos > 0) {
            // Gives the fraction of the fling that has elapsed; a non-positive duration jumps
            // straight to the end of the spline.
            animationNanos = elapsedMillis.toFloat() / durationNanos
        } else {
            animationNanos = 1f
        }

        val easingMultiplier = (Splines.sample(animationNanos))
        // The spline's velocity factor scales the average speed over the fling, and the sign
        // follows the fling's own velocity.
        return Math.signum(jd.velocity) * easingMultiplier.velocityFactor * jd.distance / (durationNanos) * 1000.0f
    }

    override fun computeFlingDistance(startValue: Float, velocity: Float): Float {
        val decaySpecImpl = target as FlingPhysics
        val deceleration = decaySpecImpl.deceleration(velocity)
        val rateMinusOne = FlingMath.decelerationRate - 1.0
        val distanceScale = (decaySpecImpl.friction * decaySpecImpl.coefficient).toDouble()
        // The distance grows exponentially with the deceleration and is scaled by friction times
        // the stored coefficient.
        val distance = (Math.exp(FlingMath.decelerationRate / rateMinusOne * deceleration) * distanceScale).toFloat()
        // The sign of the velocity sets the direction: velocity -800 with distance 120 from start
        // 50 ends at -70.
        return Math.signum(velocity) * distance + startValue
    }

    override fun computeVelocityOffset(startValue: Float, startVelocity: Float, elapsedNanos: Long): Float {
        val elapsedMillis = elapsedNanos / 1000000L
        val decayAnimationSpecImpl = (target as FlingPhysics)
        val jd = decayAnimationSpecImpl.flingInfo(startVelocity)
        val durationNanos = jd.duration

        val animationNanos: Float
        if (durationNanos > 0) {
            animationNanos = elapsedMillis.toFloat() / durationNanos
        } else {
            animationNanos = 1f
        }

        val easingMultiplier = (Splines.sample(animationNanos))
        // Returns a position, not a velocity: with distance 200, a distance factor of 0.5 and
        // start 10 the result is 110.
        return Math.signum(jd.velocity) * jd.distance * easingMultiplier.distanceFactor + startValue
    }

    override fun onCanceled() {
        CancellableTask.completionOf(target as CancellableTask).cancel()
    }

    override fun getSplineDuration(velocity: Float): Long {
        val decaySpecImpl = (target as FlingPhysics)
        val mDuration = decaySpecImpl.deceleration(velocity)
        // The exponential gives seconds, scaled to whole milliseconds and cut off by toLong; 0.25
        // becomes 250 ms.
        val animationDurationMillis = (Math.exp(mDuration / (FlingMath.decelerationRate - 1.0)) * 1000.0).toLong()
        // Converts milliseconds to nanoseconds, so 250 ms returns 250_000_000.
        return animationDurationMillis * 1000000L
    }

    override fun build(): ContentPayload {
        val contentInfo = (target as ContentInfo.Builder).build()
        // Each call builds a new ContentInfo from the builder's current settings and wraps it in a
        // new payload.
        return ContentPayload(TextToSpeechService(contentInfo))
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.setFlags(target as ContentInfo.Builder, flags)
    }

    override fun getStatics(): StaticsBoundaryInterface {
        // The factory's raw statics object is adapted to the boundary interface through
        // BoundaryCasts before it is returned.
        return BoundaryCasts.castTo(StaticsBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).statics) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryCasts.castTo(WebkitToCompatConverterBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter) as WebkitToCompatConverterBoundaryInterface
    }

    override fun logProfileDiagnostic(code: Int) {
        // Codes outside 1 to 5 map to an empty message but are still logged.
        val message = when (code) {
            1 -> "DIAGNOSTIC_CURRENT_PROFILE_EXISTS"
            2 -> "DIAGNOSTIC_CURRENT_PROFILE_DOES_NOT_EXIST"
            3 -> "DIAGNOSTIC_REF_PROFILE_EXISTS"
            4 -> "DIAGNOSTIC_REF_PROFILE_DOES_NOT_EXIST"
            5 -> "DIAGNOSTIC_PROFILE_IS_COMPRESSED"
            else -> ""
        }
        Log.d("ProfileInstaller", message)
    }

    override fun getSupportedFeatures2(): Array<String> {
        return ((target as WebViewProviderFactoryBoundaryInterface).supportedFeatures)
    }

    override fun onResultReceived(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (code) {
            // Only codes 6, 7 and 8 log as errors, and for them data must be a Throwable or null,
            // or the cast throws before the result code is stored.
            6,
            7,
            8 -> Log.e("ProfileInstaller", message, data as Throwable?)
            else -> Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun getDefaultValue(): Float {
        return 0F
    }

    override fun getThemeUpIndicator(): Drawable? {
        val attrs = intArrayOf(android.R.attr.homeAsUpIndicator)
        // The drawable is looked up through the action bar style of the themed context, so a theme
        // that changes the action bar style changes the result.
        val a = getActionBarThemedContext().obtainStyledAttributes(null, attrs, android.R.attr.actionBarStyle, 0)
        val result = a.getDrawable(0)
        // The typed array is recycled only after the drawable has been read, since reading after
        // recycle is not allowed.
        a.recycle()
        return result
    }

    fun toText(): String {
        // Kind 13 holds a Throwable and returns its full stack trace as text; any other kind
        // decodes target as UTF-8 bytes, and null gives an empty string.
        if (kind == 13) {
            val errors = StringWriter()
            val printWriter = PrintWriter(errors)
            val error: Throwable = target as Throwable
            error.printStackTrace(printWriter)
            return errors.toString()
        } else {
            val rawBytes = target as ByteArray?
            return rawBytes?.let { String(it, Charset.forName("UTF-8")) } ?: ""
        }
    }

    fun getPlaneBuffer(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    fun getRowStride2(): Int {
        return (target as Image.Plane).rowStride
    }

    fun readDimension(): Long {
        val parcel: Parcel = target as Parcel
        // The first byte picks the unit: 1 is sp, 2 is em, anything else is unspecified.
        val unitType = parcel.readByte().toInt()
        val unit = when (unitType) {
            1 -> UnitType.sp
            2 -> UnitType.em
            else -> UnitType.unspecified
        }
        // An unspecified unit returns without reading a float, so the parcel position moves by one
        // byte in that case and by a byte plus a float otherwise.
        return if (UnitType.isSame(unit, UnitType.unspecified)) {
            UnitValue.unspecified
        } else {
            UnitValues.of(parcel.readFloat(), unit)
        }
    }

    fun getPixelStride2(): Int {
        return (target as Image.Plane).pixelStride
    }
}
