/*
 * Routes many unrelated callback interfaces through one class. An integer mode, fixed at
 * construction, picks which branch each mode-aware method runs, and several methods ignore it and
 * forward straight to one helper. The largest method, parseFromJson, reads one JSON object into a
 * crash-report value for modes 20 to 24 and hands the reader to CrashJsonParsers.readValue for any
 * other mode. Every parsing branch follows the same pattern: beginObject, loop over names while
 * skipping unknown ones, endObject, then either build the result or throw IllegalStateException
 * naming each missing required property. Other mode switches choose a registrar call, a transition
 * callback, a transfer curve or an error-report tag, and the token callbacks write
 * CtFirebaseMessagingService.token and tokenUpdating.
 */
package app.compat

import android.content.Context
import android.util.Base64
import android.util.JsonReader
import android.util.Log
import app.analytics.ErrorReporter
import app.arch.ResultMapper
import app.color.TransferCurve
import app.components.ComponentCollector
import app.components.ComponentContainer
import app.components.ComponentFactory
import app.components.ComponentRegistrars
import app.crash.AddJobItemGeofenceState
import app.crash.BinaryImage
import app.crash.CrashReport
import app.crash.NativeLibraryInfo
import app.crash.RolloutAssignmentBuilder
import app.crash.RolloutVariant
import app.crash.ThreadDetails
import app.crash.json.CrashJsonParsers
import app.errors.ExceptionLog
import app.events.EventLogger
import app.inject.ComponentRegistration
import app.inject.ComponentRegistry
import app.logging.ErrorLogger
import app.platforminfo.ValueFetcher
import app.tasks.ErrorListener
import app.tasks.TaskCompleteListener
import app.tasks.TaskResult
import animation2.AnimationCallback
import app.transition.AnimationDispatcher
import app.transition.Transition
import com.alritor.crewtracksandroid.services.CtFirebaseMessagingService
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import java.io.IOException

/**
 * Joins the fixed prefix with the names collected by a parser branch. Each name is appended with a
 * leading space, so a branch missing both filename and contents yields "Missing required
 * properties: filename contents".
 */
private fun describeMissing(prefix: String, sb: StringBuilder): String =
    prefix + sb.toString()

/**
 * Implements several single-method callbacks in one class; `mode` selects
 * which variant each method runs.
 */
class DispatchAdapter(
    val mode: Int,
) : ComponentCollector,
    ResultMapper,
    TaskCompleteListener,
    ComponentFactory,
    EquipmentPhaseEquipmentIdField,
    ErrorListener,
    ComponentRegistry,
    ErrorLogger,
    ValueFetcher,
    TransferCurve,
    AnimationDispatcher {

    // Ignores mode and returns the registrar's own component list unchanged.
    override fun collectComponents(registrar: ComponentRegistrar): MutableList<Component<*>> =
        registrar.components

    // Ignores mode. The unchecked cast throws ClassCastException when o is non-null and not a
    // List, so callers must pass a List or null.
    override fun apply(o: Any?): Any? = TimelogDetail.fromList(o as List<*>?)

    override fun registerComponent(registration: ComponentRegistration) {
        ComponentRegistrars.register(registration)
    }

    // Modes 4, 5 and 6 each pick their own registrar function, and every other mode, including 0,
    // falls to the else branch.
    override fun fetchCommonValue(context: Context): String? = when (mode) {
        4 -> FirebaseCommonRegistrar.c(context)
        5 -> FirebaseCommonRegistrar.b(context)
        6 -> FirebaseCommonRegistrar.d(context)
        else -> FirebaseCommonRegistrar.a(context)
    }

    // Modes 12, 13 and 14 select distinct ExecutorsRegistrar functions, and any other mode uses
    // the else branch. The container is passed through untouched.
    override fun create(container: ComponentContainer): Any? = when (mode) {
        12 -> ExecutorsRegistrar.g(container)
        13 -> ExecutorsRegistrar.e(container)
        14 -> ExecutorsRegistrar.a(container)
        else -> ExecutorsRegistrar.d(container)
    }

    override fun logError(exception: Exception) {
        ExceptionLog.record(exception)
    }

    // In modes 26 and 27 the boolean arg is ignored and the callback is invoked directly. Mode 28
    // and every other mode hand arg on to the static AnimationDispatcher helpers.
    override fun dispatchTask(callback: AnimationCallback, transition: Transition, arg: Boolean) {
        when (mode) {
            26 -> callback.onTransitionEvent(transition)
            27 -> callback.onTransitionEnd(transition)
            28 -> AnimationDispatcher.dispatchOnce(callback, transition, arg)
            else -> AnimationDispatcher.dispatchRepeat(callback, transition, arg)
        }
    }

    // Modes 16 and 17 are exact inverses of each other: each splits at a threshold into a linear
    // segment and a power segment. Each works on the absolute value and restores the sign with
    // copySign, so negative inputs mirror positive ones. Any other mode returns the input
    // unchanged.
    override fun applyTransferCurve(value: Double): Double = when (mode) {
        16 -> {
            val s = if (value < 0) -value else value
            // Inverts mode 17. The 0.0031308... threshold equals 0.04045 times 0.0773..., the
            // point where mode 17's linear segment ends. Example: -0.0015480 is below the
            // threshold, 0.0015480 / 0.0773994 = 0.02, and copySign gives -0.02.
            var u = if (s >= 0.0031308049535603718) (Math.pow(s, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 else s / 0.07739938080495357
            Math.copySign(u, value)
        }
        17 -> {
            val s = if (value < 0) -value else value
            // Example: value -0.02 gives s = 0.02, which is below 0.04045, so u = 0.02 * 0.0773994
            // = 0.0015480 and the result is -0.0015480. Mode 16 maps this back to -0.02.
            var u = if (s >= 0.04045) Math.pow(0.9478672985781991 * s + 0.05213270142180095, 2.4) else s * 0.07739938080495357
            Math.copySign(u, value)
        }
        else -> value
    }

    // Mode 3 reports under the messaging tag and also raises tokenUpdating. Every other mode
    // reports under the CameraDriver tag and leaves the token state alone.
    override fun reportError(exception: Exception) {
        when (mode) {
            3 -> {
                val tag = "CtFirebaseMessaging"
                ErrorReporter.reportException(tag, exception)
                CtFirebaseMessagingService.tokenUpdating = true
            }
            else -> {
                ErrorReporter.reportException("CameraDriver", exception)
            }
        }
    }

    override fun logEvent(handler: ShiftRowClickHandler) {
        EventLogger.record(handler)
    }

    // Mode 1 only logs and returns, so it never touches the token fields. Every other mode treats
    // the task as a token request.
    override fun onComplete(task: TaskResult<*>) {
        if (mode == 1) {
            Log.d("Location Service", "Connected to FLPC for continuous location updates")
            return
        }
        if (!task.isSuccessful) {
            val exception = task.exception
            val tag = "CtFirebaseMessaging"
            // A failed task may carry no exception, so UnknownError stands in to keep
            // reportException from receiving null.
            ErrorReporter.reportException(tag, exception ?: UnknownError())
        } else {
            val tag = "CtFirebaseMessaging"
            ErrorReporter.log(tag, "Got registration token")
            // The cast assumes the successful result is a String or null. Any other type throws
            // ClassCastException before token or tokenUpdating is written.
            val token = task.result as String?
            CtFirebaseMessagingService.token = token
        }
        // Runs after both the failure and the success path, so tokenUpdating ends true whether or
        // not a token was stored.
        CtFirebaseMessagingService.tokenUpdating = true
    }

    @Throws(IOException::class)
    fun parseFromJson(reader: JsonReader): Any? {
        // Each case either returns a finished object or throws. Control reaches the final
        // readValue call only for modes outside 20 to 24.
        when (mode) {
            21 -> {
                var contents: ByteArray? = null
                var filename: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    val s: String = reader.nextName()
                    when (s) {
                        "filename" -> {
                            val `value`: String? = reader.nextString()
                            if (`value` == null) {
                                throw NullPointerException("Null filename")
                            }
                            filename = `value`
                        }
                        "contents" -> {
                            // Contents arrive Base64-encoded and are stored as the decoded bytes.
                            // A malformed string fails inside Base64.decode before any object is
                            // built.
                            val decoded: ByteArray? = Base64.decode(reader.nextString(), 2)
                            if (decoded == null) {
                                throw NullPointerException("Null contents")
                            }
                            contents = decoded
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Both fields are required. A duplicated key simply overwrites the earlier value,
                // because the loop keeps the last one read.
                if (filename != null && contents != null) {
                    return AddJobItemGeofenceState(filename, contents)
                }
                val missing = StringBuilder()
                if (filename == null) {
                    missing.append(" filename")
                }
                if (contents == null) {
                    missing.append(" contents")
                }
                throw IllegalStateException(describeMissing("Missing required properties:", missing))
            }
            22 -> {
                // Mode 22 fills a mutable builder field by field instead of tracking locals, and
                // build() is called once the object closes.
                val builder: RolloutAssignmentBuilder = RolloutAssignmentBuilder()
                reader.beginObject()
                while (reader.hasNext()) {
                    val fieldName: String = reader.nextName()
                    when (fieldName) {
                        "rolloutVariant" -> {
                            var rolloutId: String? = null
                            var variantId: String? = null
                            // rolloutVariant is a nested object with its own loop. Both of its ids
                            // are checked as soon as that inner object ends, before the outer loop
                            // continues.
                            reader.beginObject()
                            while (reader.hasNext()) {
                                val inner: String = reader.nextName()
                                when (inner) {
                                    "variantId" -> {
                                        val `value`: String? = reader.nextString()
                                        if (`value` == null) {
                                            throw NullPointerException("Null variantId")
                                        }
                                        variantId = `value`
                                    }
                                    "rolloutId" -> {
                                        val `value`: String? = reader.nextString()
                                        if (`value` == null) {
                                            throw NullPointerException("Null rolloutId")
                                        }
                                        rolloutId = `value`
                                    }
                                    else -> reader.skipValue()
                                }
                            }
                            reader.endObject()
                            if (rolloutId == null || variantId == null) {
                                val missing = StringBuilder()
                                if (rolloutId == null) {
                                    missing.append(" rolloutId")
                                }
                                if (variantId == null) {
                                    missing.append(" variantId")
                                }
                                throw IllegalStateException(describeMissing("Missing required properties:", missing))
                            }
                            builder.rolloutVariant = RolloutVariant(rolloutId, variantId)
                        }
                        "parameterKey" -> {
                            val `value`: String? = reader.nextString()
                            if (`value` == null) {
                                throw NullPointerException("Null parameterKey")
                            }
                            builder.parameterKey = `value`
                        }
                        "parameterValue" -> {
                            val `value`: String? = reader.nextString()
                            if (`value` == null) {
                                throw NullPointerException("Null parameterValue")
                            }
                            builder.parameterValue = `value`
                        }
                        "templateVersion" -> {
                            var templateVersion: Long = reader.nextLong()
                            builder.templateVersion = templateVersion
                            // A long has no null state, so bit 1 of initBits records that
                            // templateVersion was actually read. The string fields set no bit.
                            builder.initBits = builder.initBits or 1
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                return builder.build()
            }
            23 -> {
                var name: String? = null
                // importance defaults to 0, which cannot signal absence. Bit 1 of flags0 records
                // that the key was seen, so an explicit 0 still counts as present.
                var importance: Int = 0
                var frames: List<*>? = null
                var flags0: Int = 0
                reader.beginObject()
                while (reader.hasNext()) {
                    val s: String = reader.nextName()
                    when (s) {
                        "name" -> {
                            val `value`: String? = reader.nextString()
                            if (`value` == null) {
                                throw NullPointerException("Null name")
                            }
                            name = `value`
                        }
                        "importance" -> {
                            importance = reader.nextInt()
                            flags0 = flags0 or 1
                        }
                        "frames" -> {
                            // Each list element is read with a fresh adapter in mode 25. That mode
                            // has no case in this when, so parseFromJson on it falls through to
                            // CrashJsonParsers.readValue.
                            val valueList: List<*>? = CrashJsonParsers.readList(reader, DispatchAdapter(25))
                            if (valueList == null) {
                                throw NullPointerException("Null frames")
                            }
                            frames = valueList
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Example: {"name":"main","frames":[]} leaves flags0 at 0, so construction is
                // skipped and the message becomes "Missing required properties: importance".
                if (flags0 == 1 && name != null && frames != null) {
                    return ThreadDetails(name, importance, frames)
                }
                val builder = StringBuilder()
                if (name == null) {
                    builder.append(" name")
                }
                if (flags0 and 1 == 0) {
                    builder.append(" importance")
                }
                if (frames == null) {
                    builder.append(" frames")
                }
                throw IllegalStateException(describeMissing("Missing required properties:", builder))
            }
            24 -> {
                var uuid: String? = null
                var name: String? = null
                // len and addr default to 0. Bit 2 of flags0 marks that size was seen, and bit 1
                // marks baseAddress, so a real 0 is told apart from absence.
                var len: Long = 0
                var addr: Long = 0
                var flags0: Int = 0
                reader.beginObject()
                while (reader.hasNext()) {
                    val s: String = reader.nextName()
                    when (s) {
                        "name" -> {
                            val `value`: String? = reader.nextString()
                            if (`value` == null) {
                                throw NullPointerException("Null name")
                            }
                            name = `value`
                        }
                        "size" -> {
                            len = reader.nextLong()
                            flags0 = flags0 or 2
                        }
                        "uuid" -> {
                            // uuid is optional. It is Base64-decoded and then turned into text
                            // with CrashReport.CHARSET, and it stays null when the key is absent.
                            val uuidBytes: ByteArray = Base64.decode(reader.nextString(), 2)
                            uuid = String(uuidBytes, CrashReport.CHARSET)
                        }
                        "baseAddress" -> {
                            addr = reader.nextLong()
                            flags0 = flags0 or 1
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // Requiring flags0 to equal 3 means both bits are set. Example: only baseAddress
                // and name present gives flags0 = 1, and the message is "Missing required
                // properties: size".
                if (flags0 != 3 || name == null) {
                    val builder = StringBuilder()
                    if (flags0 and 1 == 0) {
                        builder.append(" baseAddress")
                    }
                    if (flags0 and 2 == 0) {
                        builder.append(" size")
                    }
                    if (name == null) {
                        builder.append(" name")
                    }
                    throw IllegalStateException(describeMissing("Missing required properties:", builder))
                }
                return BinaryImage(addr, len, name, uuid)
            }
            20 -> {
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    // Unlike the other branches, each value is assigned before its null check. A
                    // null therefore still aborts with NullPointerException before the
                    // required-property check runs.
                    when (reader.nextName()) {
                        "arch" -> {
                            arch = reader.nextString()
                            if (arch == null) {
                                throw NullPointerException("Null arch")
                            }
                        }
                        "libraryName" -> {
                            libraryName = reader.nextString()
                            if (libraryName == null) {
                                throw NullPointerException("Null libraryName")
                            }
                        }
                        "buildId" -> {
                            buildId = reader.nextString()
                            if (buildId == null) {
                                throw NullPointerException("Null buildId")
                            }
                        }
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                // All three strings are required. The message lists every absent one in the fixed
                // order arch, libraryName, buildId.
                if (arch == null || libraryName == null || buildId == null) {
                    val builder = StringBuilder()
                    if (arch == null) {
                        builder.append(" arch")
                    }
                    if (libraryName == null) {
                        builder.append(" libraryName")
                    }
                    if (buildId == null) {
                        builder.append(" buildId")
                    }
                    throw IllegalStateException(describeMissing("Missing required properties:", builder))
                }
                return NativeLibraryInfo(arch, libraryName, buildId)
            }
        }
        // Reached only by modes that have no case above, such as 25. The whole value is left to
        // the shared generic reader.
        return CrashJsonParsers.readValue(reader)
    }
}
