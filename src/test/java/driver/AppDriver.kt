package driver

import android.app.Activity
import android.app.DownloadManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.AdapterView
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.alritor.crewtracksandroid.FeatureFlag
import com.alritor.crewtracksandroid.network.ApiRequest
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.launchdarkly.sdk.LDValue
import app.featureflags.UserSession
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.alritor.crewtracksandroid.AppTestRunner
import com.alritor.crewtracksandroid.services.runStartedServices
import com.alritor.crewtracksandroid.ui.schedules.drawsImage
import com.alritor.crewtracksandroid.ui.schedules.serverRows
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.Executor

/**
 * The app's start under Robolectric, driven as a person would: opens the launcher activity, then reads
 * actions from standard input, one a line, and after each prints what the screen shows.
 *   tap TEXT (or #N TEXT: the Nth that shows it) | type LABEL TEXT (LABEL may be "quoted") | back | allow (the permission prompt) | sign (a stroke on the signature pad) | wait SECONDS
 *   | scroll [up] (the page a screen further) | screen | shot FILE.png
 *   | server MODEL (the rows of MODEL, e.g. timelogs, that the server stand-in holds; DeviceLocation: the locations posted to it;
 *     NotificationSettings: the user's notification settings)
 *   | toggle TEXT (the unlabelled checkbox or switch nearest the label TEXT)
 *   (a check box without words shows as "check box": tap #N check box; a clickable picture without words as "image": tap #N image)
 *   | pick FILE (answers the open gallery picker) | flag KEY VALUE (the flag service pushes a flag's new value, e.g. flag geofencing true)
 *   | location LATITUDE LONGITUDE [ACCURACY] (where the device is, as Play services' fused location reports it)
 * Downloads queued with Android's DownloadManager complete as its service completes them.
 * Started by build-tools/start-app.sh (not a test: surefire doesn't pick this class up).
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
// a phone of today's common size (Robolectric's default is a 320 × 470 dp phone of 2010, on which rows and buttons wrap)
@Config(qualifiers = "w411dp-h891dp", shadows = [AppDriver.FusedLocation::class])
class AppDriver {
    private val controllers = ArrayList<ActivityController<out Activity>>()
    private var resumedTop: Activity? = null
    private val frame by lazy { Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888) }

    @Test
    fun run() {
        // Frames on the paused clock: an endless animation (a progress spinner) doesn't hold the looper
        ShadowChoreographer.setPaused(true)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // a device has an Android ID (the login sends it); Robolectric's settings start without one
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "robolectric")
        // and its location switched on (Robolectric's starts with it off)
        shadowOf(context.getSystemService(android.location.LocationManager::class.java)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: error("no launcher activity in the manifest")
        open(launch)
        settle(0.5)
        val input = System.`in`.bufferedReader()
        while (true) {
            val line = input.readLine()?.trim() ?: break
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            // what the app throws while the action settles (an activity's or a dialog's crash) is shown, and the run goes on
            try {
                act(line)
                settle(0.2)
            } catch (e: Throwable) {
                println("! ${e.javaClass.simpleName}: ${e.message}")
                e.stackTrace.take(6).forEach { println("!   at $it") }
            }
            if (!line.startsWith("shot")) println(screen())
        }
    }

    private fun open(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        controllers += Robolectric.buildActivity(type, intent).setup()
        resumedTop = controllers.last().get()
    }

    private fun act(line: String) {
        val (verb, rest) = line.split(Regex("\\s+"), 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            "tap" -> patiently { tap(rest) }
            "type" -> {
                val label = if (rest.startsWith("\"")) rest.substring(1).substringBefore('"') else rest.substringBefore(' ')
                val text = rest.removePrefix(if (rest.startsWith("\"")) "\"$label\"" else label).trim()
                patiently { type(label, text) }
            }
            "toggle" -> patiently { toggle(rest) }
            "back" -> back()
            "allow" -> allow()
            "sign" -> patiently { sign() }
            "scroll" -> scroll(if (rest == "up") -1f else 1f)
            "wait" -> settle(rest.toDouble())
            "screen" -> {}
            "shot" -> shot(File(rest))
            "server" -> when (rest) {
                "DeviceLocation" -> postedLocations()
                "NotificationSettings" -> listOf(fetched("users/notifications"))
                else -> serverRows(rest)
            }.forEach { println("  $it") }
            "pick" -> pick(File(rest))
            "flag" -> rest.split(Regex("\\s+"), 2).let { FeatureFlag.ldClient.setFlag(it[0], LDValue.parse(it[1])) }
            "location" -> rest.split(Regex("\\s+")).map { it.toDouble() }.let { (latitude, longitude) ->
                FusedLocation.moveTo(Location("fused").apply {
                    this.latitude = latitude; this.longitude = longitude; accuracy = rest.split(Regex("\\s+")).getOrNull(2)?.toFloat() ?: 5f
                    time = System.currentTimeMillis(); elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
                })
            }
            else -> println("! unknown action: $verb")
        }
    }

    /** As a person waits a moment for what they mean to tap to show (a page still loading): tries again for up to five seconds. */
    private fun patiently(action: () -> Unit) {
        val end = System.nanoTime() + 5_000_000_000L
        while (true) {
            try {
                return action()
            } catch (e: IllegalStateException) {
                if (System.nanoTime() > end || e.message.orEmpty().endsWith("is disabled")) throw e
                settle(0.2)
            }
        }
    }

    /** Runs the main looper, lets background work post back, follows started and finished activities. */
    private fun settle(seconds: Double) {
        val end = System.nanoTime() + (seconds * 1e9).toLong()
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // a device draws each frame; views that animate while drawn (the drawer's slide) need it
            roots().forEach { draw(it, Canvas(frame)) }
            Thread.sleep(20)
            follow()
        } while (System.nanoTime() < end)
        follow()
    }

    private fun follow() {
        // the services the app starts (the sync, the photo upload) run as Android runs them
        runStartedServices()
        completeDownloads()
        val top = controllers.lastOrNull()?.get() ?: return
        // an intent for another app (no component here) isn't opened; an activity whose start fails ends there, as the
        // app would on a device, and the one beneath stays
        shadowOf(top).nextStartedActivity?.takeIf { it.component != null }?.let { intent ->
            runCatching { open(intent) }.onFailure { println("! ${intent.component!!.shortClassName} failed to start: ${it.javaClass.simpleName}: ${it.message}") }
        }
        controllers.toList().filter { it.get().isFinishing }.forEach {
            it.pause().stop().destroy()
            controllers -= it
        }
        // the activity beneath a finished one comes back to the front once (resumed again each frame, it reopens its page)
        controllers.lastOrNull()?.let { if (it.get() !== resumedTop) it.resume().visible().topActivityResumed(true); resumedTop = it.get() }
    }

    // as a device's frame does: the views' drawing time (what their animations run on) is the clock's when they draw
    private fun draw(root: View, canvas: Canvas) {
        ReflectionHelpers.getField<Any?>(root, "mAttachInfo")?.let { ReflectionHelpers.setField(it, "mDrawingTime", android.os.SystemClock.uptimeMillis()) }
        root.draw(canvas)
    }

    private fun roots(): List<View> =
        WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && it.isAttachedToWindow }

    // What shows the text and takes clicks itself (a dialog's button) comes before what only sits in something that
    // does, and that before a plain text (the dialog's title of the same words); "#N TEXT" takes the Nth of them
    private fun tap(what: String) {
        val nth = Regex("#(\\d+) (.*)").matchEntire(what)
        val text = words(nth?.groupValues?.get(2) ?: what)
        val index = (nth?.groupValues?.get(1)?.toInt() ?: 1) - 1
        for (root in roots().reversed()) {
            // an empty text shows its hint, as the screen lists it
            val views = findViews(root) { it is TextView && words(it.text.toString().ifEmpty { it.hint?.toString().orEmpty() }) == text || it.contentDescription?.let { d -> words(d.toString()) } == text }
            views.sortedBy { if (it.isClickable) 0 else if (clicker(it) != null || listRow(it) != null) 1 else 2 }.getOrNull(index)?.let {
                // a row of a list (ListView) takes the tap as the list's item click
                listRow(it)?.let { row -> (row.parent as AdapterView<*>).apply { getPositionForView(row).let { at -> performItemClick(row, at, getItemIdAtPosition(at)) } }; return }
                val v = clicker(it) ?: it
                check(v.isEnabled) { "\"$text\" is disabled" }
                v.performClick()
                return
            }
            val nodes = composeNodes(root).filter { words(label(it)) == text || text in words(label(it)).split(" · ") }
            nodes.sortedBy { if (SemanticsActions.OnClick in it.config) 0 else if (clicker(it) != null) 1 else 2 }.getOrNull(index)?.let { node ->
                val n = clicker(node)
                check(n == null || SemanticsProperties.Disabled !in n.config) { "\"$text\" is disabled" }
                val click = n?.config?.getOrNull(SemanticsActions.OnClick)
                if (click != null) click.action?.invoke() else touch(root, node)
                return
            }
        }
        error("nothing shows \"$text\"")
    }

    // an unlabelled checkbox or switch: the one nearest the text beside it (its label; "#N TEXT" the Nth such text); says its new state
    private fun toggle(what: String) {
        val nth = Regex("#(\\d+) (.*)").matchEntire(what)
        val text = words(nth?.groupValues?.get(2) ?: what)
        for (root in roots().reversed()) {
            val nodes = composeNodes(root)
            val at = nodes.filter { words(label(it)) == text }.getOrNull((nth?.groupValues?.get(1)?.toInt() ?: 1) - 1)?.boundsInWindow?.center ?: continue
            val box = nodes.filter { SemanticsProperties.ToggleableState in it.config }.minByOrNull { (it.boundsInWindow.center - at).getDistance() } ?: continue
            touch(root, box)
            settle(0.2)
            println("  beside \"$text\": ${composeNodes(root).firstOrNull { it.id == box.id }?.config?.getOrNull(SemanticsProperties.ToggleableState)}")
            return
        }
        error("nothing shows \"$text\"")
    }

    // the words as a person reads them: a no-break space or a run of spaces is one space
    private fun words(text: String) = text.replace('\u00a0', ' ').replace(Regex(" {2,}"), " ")

    private fun clicker(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }

    // the row of an AdapterView that holds the view, when nothing between them takes clicks itself
    private fun listRow(view: View): View? = generateSequence(view) { it.parent as? View }.takeWhile { !it.isClickable || it.parent is AdapterView<*> }
        .firstOrNull { it.parent is AdapterView<*> }

    private fun clicker(node: SemanticsNode): SemanticsNode? = generateSequence(node) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config }

    // a finger's tap at the middle of what shows the text (a row that takes taps through its pointer input)
    private fun touch(root: View, node: SemanticsNode) {
        val at = node.boundsInWindow.center
        val time = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, action, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    // the field typed into under each label: its placeholder (the label) is gone once it holds text, and typing there again finds it
    private val typedFields = HashMap<String, Int>()

    private fun type(label: String, text: String) {
        for (root in roots().reversed()) {
            findView(root) { it is EditText && (it.hint?.toString() == label || it.contentDescription?.toString() == label) }?.let {
                (it as EditText).setText(text)
                return
            }
            val nodes = composeNodes(root)
            val editable = { n: SemanticsNode -> n.config.getOrNull(SemanticsActions.SetText) != null }
            // the field itself carries the label, or was typed into under it, or the field follows a text showing it
            (nodes.firstOrNull { editable(it) && label in label(it) }
                ?: nodes.firstOrNull { editable(it) && it.id == typedFields[label] }
                ?: nodes.drop(nodes.indexOfFirst { label(it) == label }.takeIf { it >= 0 } ?: nodes.size).firstOrNull(editable))?.let {
                typedFields[label] = it.id
                it.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text))
                return
            }
        }
        error("no field labelled \"$label\"")
    }

    // a finger's swipe that moves the page (the topmost list that scrolls up and down) most of a screen
    private fun scroll(direction: Float) {
        for (root in roots().reversed()) {
            val lists = composeNodes(root).filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            if (lists.isNotEmpty()) {
                lists.forEach { it.config[SemanticsActions.ScrollBy].action?.invoke(0f, direction * it.size.height * 0.8f) }
                return
            }
            findView(root) { it.canScrollVertically(direction.toInt()) }?.let { it.scrollBy(0, (direction * it.height * 0.8f).toInt()); return }
        }
        error("nothing scrolls")
    }

    // a finger's stroke across the signature pad
    private fun sign() {
        for (root in roots().reversed()) {
            val pad = findView(root) { it.javaClass.simpleName.contains("Signature") } ?: continue
            val at = IntArray(2).also { pad.getLocationInWindow(it) }
            val y = at[1] + pad.height / 2f
            val time = android.os.SystemClock.uptimeMillis()
            val points = (1..9).map { at[0] + pad.width * it / 10f }
            points.forEachIndexed { i, x ->
                val action = when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; points.lastIndex -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE }
                root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + i * 20L, action, x, y + (i % 3) * 10f, 0))
            }
            return
        }
        error("no signature pad on screen")
    }

    // the person answers the system's permission prompt with "Allow"
    private fun allow() {
        val controller = controllers.lastOrNull() ?: return
        val activity = controller.get()
        val request = pendingPrompt() ?: error("no permission asked")
        answered = request
        // the prompt covers the app: it is paused, gets the answer, then resumes
        controller.pause()
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // as Android delivers it: the prompt's result to the activity's permission request, which also ends that request
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK,
            Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { android.content.pm.PackageManager.PERMISSION_GRANTED }))
        controller.resume()
    }

    /** Answers the open picker (ACTION_GET_CONTENT, PickVisualMedia) with FILE, as the gallery app would. */
    private fun pick(file: File) {
        val activity = controllers.lastOrNull()?.get() ?: return
        // requests for other results (a permission prompt's) are passed over
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .firstOrNull { it.intent.action != "android.content.pm.action.REQUEST_PERMISSIONS" } ?: error("no picker is open")
        println("  picker: ${request.intent.action} ${request.intent.type ?: ""}")
        val uri = android.net.Uri.parse("content://driver.pick/${file.name}")
        shadowOf(activity.contentResolver).registerInputStream(uri, file.readBytes().inputStream())
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    // the device's back key, delivered to the topmost window (the activity's own: its onBackPressed runs, as on a device)
    private fun back() {
        val top = roots().lastOrNull() ?: return
        top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
    }

    private fun shot(file: File) {
        val root = roots().firstOrNull() ?: error("no window")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in roots()) {
            // each window at its place on the screen (a dialog centred by its gravity), what it dims darkened behind it
            val params = window.layoutParams as android.view.WindowManager.LayoutParams
            if (params.flags and android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawARGB((params.dimAmount * 255).toInt(), 0, 0, 0)
            val at = android.graphics.Rect().also { android.view.Gravity.apply(params.gravity, window.width, window.height, android.graphics.Rect(0, 0, bitmap.width, bitmap.height), params.x, params.y, it) }
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            draw(window, canvas)
            canvas.restore()
        }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.path} (${bitmap.width}x${bitmap.height})")
    }

    private fun screen(): String = buildString {
        appendLine("== screen: ${controllers.lastOrNull()?.get()?.javaClass?.simpleName}")
        for (root in roots()) {
            if (root != controllers.lastOrNull()?.get()?.window?.decorView) appendLine("-- window")
            describe(root, this)
        }
        pendingPrompt()?.let { appendLine("-- system prompt: allow ${it.requestedPermissions.joinToString { p -> p.substringAfterLast('.') }}? (allow)") }
    }

    // the permission request the person hasn't answered yet
    private var answered: Any? = null
    private fun pendingPrompt() = controllers.lastOrNull()?.get()?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== answered }

    private fun describe(view: View, out: StringBuilder) {
        if (!view.isShown) return
        when {
            view is RootForTest -> composeNodes(view).forEach { node ->
                val text = label(node)
                if (text.isNotEmpty()) {
                    val kind = when {
                        node.config.getOrNull(SemanticsActions.SetText) != null -> "[field] "
                        SemanticsProperties.Disabled in node.config && SemanticsActions.OnClick in node.config -> "[disabled] "
                        node.config.getOrNull(SemanticsActions.OnClick) != null -> "[button] "
                        else -> ""
                    }
                    out.appendLine(kind + text)
                }
            }
            view is EditText -> out.appendLine("[field] ${view.hint ?: ""}: ${view.text}")
            view is WebView -> out.appendLine("[web page] ${view.url}")
            view is TextView -> {
                val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
                if (text.isNotBlank()) out.appendLine((if (!view.isClickable) "" else if (view.isEnabled) "[button] " else "[disabled] ") + text)
            }
            view.contentDescription != null && view.isClickable -> out.appendLine("[button] ${view.contentDescription}")
        }
        // a compose view's own children are the Android views it hosts (a WebView, a map)
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), out)
    }

    private fun composeNodes(root: View): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is RootForTest) {
                fun visit(n: SemanticsNode) {
                    out += n
                    n.children.forEach(::visit)
                }
                visit(v.semanticsOwner.rootSemanticsNode)
            } else if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun label(node: SemanticsNode): String {
        val c = node.config
        return listOfNotNull(
            c.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
            c.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
            c.getOrNull(SemanticsProperties.EditableText)?.text?.let { ": $it" },
        ).filter { it.isNotEmpty() }.joinToString(" · ").ifEmpty { if (SemanticsProperties.ToggleableState in c) "check box" else if (SemanticsActions.OnClick in c && node.drawsImage()) "image" else "" }
    }

    private fun findView(v: View, match: (View) -> Boolean): View? = findViews(v, match).firstOrNull()

    private fun findViews(v: View, match: (View) -> Boolean): List<View> {
        if (!v.isShown) return emptyList()
        val out = if (match(v)) mutableListOf(v) else mutableListOf()
        if (v is ViewGroup) for (i in 0 until v.childCount) out += findViews(v.getChildAt(i), match)
        return out
    }

    /** What the server stand-in kept of the locations the app posted (devices/locations). */
    private fun postedLocations(): List<Any> = fetched("devices/locations").asJsonArray.toList()

    /** The server stand-in's answer to the user's GET of PATH (users/notifications: the user's notification settings). */
    private fun fetched(path: String): com.google.gson.JsonElement {
        val connection = URL("${ApiRequest.SERVER_TARGET}/api/0.5/$path").openConnection()
        connection.setRequestProperty("Authorization", "Token ${UserSession.token}")
        return connection.getInputStream().reader().use { com.google.gson.JsonParser.parseReader(it) }
    }

    // when the driver first saw each queued download: the service takes a moment over it
    private val queuedAt = HashMap<Long, Long>()

    /**
     * Android's download service: a queued request (DownloadManager.enqueue) is fetched from its address with its headers
     * into its destination about two seconds later, marked successful (or failed), and its completion is announced.
     */
    private fun completeDownloads() {
        val requests = ReflectionHelpers.getStaticField<Map<Long, DownloadManager.Request>>(ShadowDownloadManager::class.java, "requestMap")
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        for ((id, request) in synchronized(ShadowDownloadManager::class.java) { requests.toMap() }) {
            val download = shadowOf(request)
            if (download.status == DownloadManager.STATUS_SUCCESSFUL || download.status == DownloadManager.STATUS_FAILED) continue
            if (System.nanoTime() - queuedAt.getOrPut(id) { System.nanoTime() } < 2_000_000_000L) continue
            val file = File(download.destination.path!!)
            val connection = URL(download.uri.toString()).openConnection() as HttpURLConnection
            download.requestHeaders.forEach { connection.setRequestProperty(it.first, it.second) }
            val done = runCatching { connection.inputStream.use { input -> file.outputStream().use { input.copyTo(it) } } }.isSuccess
            download.totalSize = file.length()
            download.bytesSoFar = file.length()
            download.status = if (done) DownloadManager.STATUS_SUCCESSFUL else DownloadManager.STATUS_FAILED
            println("  download $id ${if (done) "complete" else "failed"}: ${download.uri} -> ${file.path}")
            context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).setPackage(context.packageName)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        }
    }

    /**
     * Google Play services' fused location provider (its service isn't on the JVM), as the start command's device has it:
     * the device is where the last `location` action put it; until then a request for the current location waits.
     */
    @Implements(className = "com.google.android.gms.internal.location.zzbi", isInAndroidSdk = false)
    class FusedLocation {
        companion object {
            private var location: Location? = null
            private val waiting = ArrayList<TaskCompletionSource<Location>>()
            private val updates = LinkedHashMap<LocationCallback, Executor>()

            fun moveTo(at: Location) {
                location = at
                waiting.forEach { it.trySetResult(at) }
                waiting.clear()
                updates.forEach { (callback, executor) -> executor.execute { callback.onLocationResult(LocationResult.create(listOf(at))) } }
            }
        }

        @Implementation
        fun getLastLocation(): Task<Location> = Tasks.forResult(location)

        @Implementation
        fun getCurrentLocation(request: CurrentLocationRequest, token: CancellationToken?): Task<Location> =
            location?.let { Tasks.forResult(it) } ?: TaskCompletionSource<Location>().also { waiting += it }.task

        @Implementation
        fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> = getCurrentLocation(CurrentLocationRequest.Builder().build(), token)

        @Implementation
        fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper?): Task<Void> =
            Handler(looper ?: Looper.myLooper()!!).let { handler -> requestLocationUpdates(request, Executor { handler.post(it) }, callback) }

        @Implementation
        fun requestLocationUpdates(request: LocationRequest, executor: Executor, callback: LocationCallback): Task<Void> {
            updates[callback] = executor
            location?.let { at -> executor.execute { callback.onLocationResult(LocationResult.create(listOf(at))) } }
            return Tasks.forResult(null)
        }

        @Implementation
        fun removeLocationUpdates(callback: LocationCallback): Task<Void> {
            updates.remove(callback)
            return Tasks.forResult(null)
        }
    }

    companion object {
        /** Starts the company-server stand-in, points the app at it, and runs the driver. */
        @JvmStatic
        fun main(args: Array<String>) {
            val data = args.getOrElse(0) { "stubs/server/example-data.json" }
            val server = stubserver.StubServer()
            System.setProperty("server.target", server.start(0, data))
            val result = JUnitCore.runClasses(AppDriver::class.java)
            result.failures.forEach { println("! ${it.message}\n${it.trace}") }
            server.stop()
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
