package com.alritor.crewtracksandroid.ui.schedules

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.dialog.SignaturePad
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the app's windows show (compose dialogs included), read and tapped as a person does. */
class Screen(@Suppress("unused") private val activity: Activity) {
    /** The views of every window shown (the activity's and its dialogs'). */
    fun views(): List<View> = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }.flatMap { views(it) }

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** The compose roots, laid out as the screen shows them (a frame's layout, which the tests' paused frames may not have run). */
    private fun roots(): List<RootForTest> = views().filterIsInstance<RootForTest>().onEach { it.measureAndLayoutForTest() }

    /** Lays the compose roots out, as a device's frame does before it draws (a list's slide to the next folder, a dialog over a page). */
    fun layout() { roots() }

    /** Whether some text on the screen holds [text] (the screen laid out first). */
    fun shows(text: String): Boolean = texts().any { it.contains(text, ignoreCase = true) }

    fun texts(): List<String> = roots().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { t -> t.text } }

    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    /** Whether an element showing or described by [text] takes taps (isn't disabled). */
    fun enabled(text: String): Boolean = roots().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }.any {
        (it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.equals(text, ignoreCase = true) } == true
            || it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { d -> d.equals(text, ignoreCase = true) } == true)
            && SemanticsProperties.Disabled !in it.config }

    /** Taps the compose element showing [text] or described by it, a button before a plain text (or its nearest clickable parent). */
    fun tap(text: String) {
        val shown = roots().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
            .filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text.equals(text, ignoreCase = true) } == true
                || it.config.getOrNull(SemanticsProperties.ContentDescription)?.any { d -> d.equals(text, ignoreCase = true) } == true }
        val node = (shown.lastOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: shown.lastOrNull())
            ?: error("nothing shows \"$text\"")
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        (n ?: error("not clickable: $text")).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Taps the first clickable picture without words (a photo's thumbnail: an Image's painter on the node) in a shown
     *  compose root (the closed drawer's isn't); false while none shows. */
    fun tapImage(): Boolean = roots().filter { (it as View).isShown }.flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config && SemanticsProperties.ContentDescription !in it.config
            && it.drawsImage() }
        ?.let { it.config[SemanticsActions.OnClick].action!!.invoke() } == true

    /** Types [text] into the compose text field that follows the label [label]. */
    fun type(label: String, text: String) {
        val all = views().filterIsInstance<RootForTest>().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        val at = all.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }
        val field = all.drop(at).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    /** Draws a stroke on the signature dialog's pad and confirms it. */
    fun sign() {
        val pad = views().first { it is SignaturePad }
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 5f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_UP to 80f))
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 20f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        tap("Confirm")
    }
}

/** A node that draws a picture itself: an Image's painter among its modifiers. */
fun SemanticsNode.drawsImage() = layoutInfo.getModifierInfo().any { "Painter" in it.modifier.javaClass.simpleName }
