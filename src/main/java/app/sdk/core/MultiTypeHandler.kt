/*
 * Implements many callback and provider interfaces on one class, where most overrides do nothing
 * or return a fixed value. The type value only changes toString. The real work is in a few
 * methods: syncing a card drawable with its CardView and setting padding, and trimming repeated
 * stack frames. The companion's static helpers close streams, list the base and split APK paths,
 * build a retry policy, and search those APKs for native library entries per ABI. findLibraryEntry
 * and findAbisWithLibrary both start from getApkPaths, so split APKs are searched along with the
 * base one.
 */
package app.sdk.core

import android.content.Context
import android.graphics.Rect
import android.util.Log
import androidx.camera.core.impl.M_2
import androidx.camera.core.impl.q0_2
import androidx.camera.core.impl.x_2
import androidx.cardview.widget.CardView
import androidx.datastore.core.CorruptionException
import cards.CardDrawable
import cards.CardUtils
import config.ConfigListener
import device.DeviceInfo
import app.device.PendingState
import dispatch.FutureTransforms
import dispatcher.Handler
import features.EvictorHandler
import features.Feature
import flows.BlockFlow
import flows.FlowSource
import flows.LazyStartBlock
import flows.StartStrategy
import flowstate.MaterialPhaseRow
import functional.Condition
import futures.ListenableFutureHandle
import holders.Holder
import jobs.TaskHandler
import listeners.Listener
import logging.Logger
import network.Label
import org.json.JSONObject
import providers.Provider
import reporting.Reporter
import results.ResultProvider
import retry.Jitter
import sdk.SdkCore
import serialization.Serializer
import settings.ConfigHandler
import settings.Options
import settings.RetryPolicy
import sink.LevelHandler
import startup.Initializer
import tasks.Callback
import tasks.TaskResult
import timing.Ticker
import userinfo.UserInfoHandler
import values.ValueProvider
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.regex.Pattern
import java.util.zip.ZipFile

class MultiTypeHandler(val type: Int) : ConfigListener, ResultProvider, ValueProvider, Listener, Handler, Initializer, Callback,
    TaskHandler, Label, Condition, StartStrategy, ConfigHandler, Provider,
    LevelHandler, UserInfoHandler, EvictorHandler,
    x_2, Reporter, Ticker {

    /**
     * The holder must carry a CardDrawable first and a CardView second. The drawable is updated
     * and invalidated only when its elevation or either flag differs from the view's.
     */
    fun applyCardCornerRadius(
        holder: Holder,
        elevation: Float,
    ) {
        val cardDrawable = holder.first as CardDrawable
        val cardView = holder.second as CardView
        val useCompatPadding = cardView.useCompatPadding
        val preventCornerOverlap = cardView.preventCornerOverlap
        if (elevation != cardDrawable.elevation || cardDrawable.useCompatPadding != useCompatPadding || cardDrawable.preventCornerOverlap != preventCornerOverlap) {
            cardDrawable.elevation = elevation
            cardDrawable.useCompatPadding = useCompatPadding
            cardDrawable.preventCornerOverlap = preventCornerOverlap
            cardDrawable.updateBounds(null)
            cardDrawable.invalidateSelf()
        }
        // Without compat padding the holder gets zero padding on all sides.
        if (!cardView.useCompatPadding) {
            holder.setPadding(0, 0, 0, 0)
            return
        }
        // The drawable is read again after the update, so padding uses the new elevation and the
        // current radius.
        val cardDrawable2 = holder.first as CardDrawable
        val f = cardDrawable2.elevation
        val f2 = cardDrawable2.radius
        // Padding is rounded up to whole pixels, e.g. 4.2 becomes 5.
        val horizontal =
            Math.ceil(CardUtils.calculateHorizontalPadding(f, f2, cardView.preventCornerOverlap).toDouble()).toInt()
        val vertical =
            Math.ceil(CardUtils.calculateVerticalPadding(f, f2, cardView.preventCornerOverlap).toDouble()).toInt()
        holder.setPadding(horizontal, vertical, horizontal, vertical)
    }

    override fun invoke(demoHandler: MultiTypeHandler, settingsJson: JSONObject): RetryPolicy {
        // The settings JSON is ignored; the policy always comes from createRetryPolicy.
        return createRetryPolicy(demoHandler)
    }

    override fun setLogLevel(i: Int) {
    }

    override fun onInitialize(sdkCore: SdkCore, context: Context) {
    }

    override fun onAttach(context: Context?) {
    }

    override fun apply(it: Any?): Any? {
        return it
    }

    override fun onNotified(feature: Feature?, flag: Boolean) {
    }


    override fun setCustomKeys(properties: Map<Any, Any?>) {
    }

    override fun handleCorruption(exception: CorruptionException): Any? {
        // The corruption is rethrown unchanged, so no replacement value is ever produced.
        throw exception
    }

    override fun e(config: M_2) {
    }

    override fun isEnabled(feature: Feature): Boolean {
        return false
    }

    override fun g(): Rect {
        // A new empty Rect on each call.
        return Rect()
    }

    override fun h(value: Int) {
    }


    // Collapses repeated sequences of frames, keeping at most 10 occurrences of each.
    override fun trimRepeatedFrames(frames: Array<StackTraceElement>): Array<StackTraceElement> {
        // seenFrames holds each frame's index from its last visit. Meeting a frame again at
        // distance d checks whether the d frames from here repeat the d frames before. Example:
        // twelve identical frames: index 0 is appended, and indices 1 to 9 each match a 1-frame
        // block and are copied while repeatedFrames climbs to 10. Indices 10 and 11 are skipped,
        // leaving 10 frames.
        val seenFrames = HashMap<StackTraceElement, Int>()
        val trimmedFrames = frames.clone()
        var trimmedIndex = 0
        var repeatedFrames = 1
        var index = 0
        while (index < frames.size) {
            val frame = frames[index]
            val frameIndex = index
            var shouldAppendFrame = true
            val lastSeenIndex = seenFrames[frame]
            if (lastSeenIndex != null) {
                val patternLength = index - lastSeenIndex
                // A repeat is only tested when the whole block of d frames fits before the end of
                // the array.
                if (index + patternLength <= frames.size) {
                    var matchedPattern = true
                    var patternIndex = 0
                    while (patternIndex < patternLength) {
                        if (frames[lastSeenIndex + patternIndex] != frames[index + patternIndex]) {
                            matchedPattern = false
                            break
                        }
                        patternIndex++
                    }
                    if (matchedPattern) {
                        val framesToCopy = index - lastSeenIndex
                        // repeatedFrames counts the first, appended occurrence as 1, so at most 9
                        // matched copies follow it before later repeats are dropped.
                        if (repeatedFrames < 10) {
                            System.arraycopy(frames, index, trimmedFrames, trimmedIndex, framesToCopy)
                            trimmedIndex += framesToCopy
                            repeatedFrames++
                        }
                        // Together with the index++ below, this skips the d frames just matched,
                        // whether or not they were copied.
                        index += framesToCopy - 1
                        shouldAppendFrame = false
                    }
                }
            }
            if (shouldAppendFrame) {
                trimmedFrames[trimmedIndex++] = frames[index]
                // Any frame outside a repeated block resets the count, so a later run of repeats
                // can again keep up to 10.
                repeatedFrames = 1
            }
            // Stores the index where this block started, not the advanced index.
            seenFrames[frame] = frameIndex
            index++
        }
        val result = trimmedFrames.copyOfRange(0, trimmedIndex)
        // When nothing was removed the original array is returned, not the copy.
        return if (trimmedIndex < frames.size) result else frames
    }

    override fun j(sessionConfig: q0_2) {
    }

    override fun k(list: java.util.ArrayList<*>, i: Int, j: Int): ListenableFutureHandle {
        // Returns an already-completed future holding an empty list, whatever the arguments.
        return FutureTransforms.immediate(Collections.emptyList<Any>())
    }

    override fun onFlush() {
    }

    override fun getTimestamp(): Long {
        // Wall-clock milliseconds; getElapsedTime below reads the same clock.
        return System.currentTimeMillis()
    }
    override fun createSerializer(): Serializer {
        return com.google.gson.internal.e_2(18)
    }

    override fun o(): M_2? {
        return null
    }

    override fun getElapsedTime(): Long {
        return System.currentTimeMillis()
    }

    override fun onMessage(i: Int, obj: Any?){

    }

    override fun createFlow(phaseRow: MaterialPhaseRow): FlowSource {
        val block = LazyStartBlock(phaseRow, null)
        return BlockFlow(block, 2)
    }

    override fun createEmptyUserInfo(): PendingState {
        return PendingState() }

    override fun setUserInfo(userInfo: PendingState){

    }

    override fun toString(): String {
        return when (type) {
            // Only type 17 has its own text; every other type uses the default Object form.
            17 -> "SharingStarted.Lazily"
            else -> super.toString()
        }
    }

    override fun test(it: Any?): Boolean {
        // Accepts every input, including null.
        return true
    }

    override fun then(task: TaskResult<*>): Any? {
        // A failed task is logged with its exception; the result is null either way.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException())
        }
        return null
    }

    override fun u(){
    }

    override fun onResume(){
    }

    override fun createDefaultInfo(): DeviceInfo {
        return DeviceInfo()
    }

    companion object {
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Null is ignored and an IOException from close is swallowed; other exceptions still
            // propagate.
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignore: IOException) {}
            }
        }

        @JvmStatic
        fun getApkPaths(context: Context): Array<String> {
            // The base APK always comes first, followed by any split APKs in the order the system
            // lists them.
            val appInfo = context.applicationInfo
            val sourceApk = appInfo.sourceDir
            val splitSourceDirs = appInfo.splitSourceDirs
            return if (splitSourceDirs == null || splitSourceDirs.isEmpty()) {
                arrayOf(sourceApk)
            } else {
                arrayOf<String>(sourceApk, *splitSourceDirs)
            }
        }

        @JvmStatic
        fun createRetryPolicy(demoHandler: MultiTypeHandler): RetryPolicy {
            val jitter = Jitter(8, false)
            val options = Options(true, false, false)
            // Expires one hour from now.
            val instant = System.currentTimeMillis() + 3600000

            // The handler argument plays no part in the policy built here.
            return RetryPolicy(instant, jitter, options, 10.0, 1.2, 60)
        }

        // Looks for the library under each ABI in every APK; returns the open archive and its entry.
        @JvmStatic
        fun findLibraryEntry(
            context: Context, abis: Array<String>, libName: String, logger: Logger,
        ): Holder? {
            // APKs are searched in getApkPaths order and ABIs in the caller's order, so the first
            // match in that order wins.
            for (sourceDir in getApkPaths(context)) {
                var apk: ZipFile? = null
                // Opening is tried up to five times; an APK that never opens is skipped.
                for (i in 0 until 5) {
                    try {
                        apk = ZipFile(File(sourceDir), ZipFile.OPEN_READ)
                        break
                    } catch (ioe: IOException) {}
                }
                if (apk == null) {
                    continue
                }
                for (j in 0 until 5) {
                    for (abi in abis) {
                        // Entry names have the form lib, separator, ABI, separator, library name.
                        val entryName = "lib" + File.separatorChar + abi +
                                File.separatorChar + libName
                        Logger.debug("Looking for %s in APK %s...", entryName, sourceDir)
                        val lib = apk.getEntry(entryName)
                        if (lib != null) {
                            // The returned ZipFile is still open and the caller owns it; it is
                            // closed here only when none of its entries match.
                            return Holder(9).apply {
                                first = apk
                                second = lib
                            }
                        }
                    }
                }
                try {
                    apk.close()
                } catch (ignored: IOException) {
                }
            }
            // Null when no APK holds the library under any of the given ABIs.
            return null
        }

        @JvmStatic
        fun findAbisWithLibrary(context: Context, libName: String): Array<String> {

            // The single capture group matches the directory between lib and the library name,
            // which must not contain a separator.
            val libPattern = Pattern.compile(
                "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)" +
                        File.separatorChar + libName
            )
            // A set, so an ABI found in several APKs appears once and the result has no defined
            // order.
            val result = HashSet<String>()
            for (apkPath in getApkPaths(context)) {
                var apk: ZipFile? = null
                try {
                    // Unlike findLibraryEntry, each APK gets one opening attempt before it is
                    // skipped.
                    apk = ZipFile(File(apkPath), ZipFile.OPEN_READ)
                } catch (e: IOException) {
                    continue
                }
                val entries = apk.entries()
                while (entries.hasMoreElements()) {
                    val zipEntry = entries.nextElement()
                    val matcher = libPattern.matcher(zipEntry.name)
                    if (matcher.matches()) {
                        result.add(matcher.group(1))
                    }
                }
                closeQuietly(apk)
            }
            return result.toTypedArray<String>()
        }
    }
}
