/*
 * Feeds text to an IntField and records what its onValueChange reports. type composes a field
 * holding 3 with the given limit and finds the node that offers SetText in the unmerged tree. It
 * replaces the text as typing would, idles the looper and returns the reported values. The cases
 * are: "7" under a limit of 10 gives 7, "25" is capped to 10, "abc" reports nothing, and emptied
 * text reports 0.
 */
package app.ui.compose4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.alritor.crewtracksandroid.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** The whole-number field (hours, quantities): what typing reports to the page. */
@RunWith(AppTestRunner::class)
class IntFieldTest {
    /**
     * Refilled per test, because JUnit creates a fresh instance for each test method.
     */
    private val reported = mutableListOf<Int>()

    /** Shows an IntField holding 3, limited to [limit], types [text] into it and returns what it reported. */
    private fun type(text: String, limit: Int?): List<Int> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            IntField(value = 3, onValueChange = { reported += it }, modifier = Modifier, onFocusLost = {},
                zeroValue = null, limit = limit, textStyle = TextStyle(), maxLines = 1)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView) ?: error("no compose root")
        // The first node found offering SetText is taken as the editable field.
        val field = findNode(root.semanticsOwner.unmergedRootSemanticsNode) {
            it.config.getOrNull(SemanticsActions.SetText) != null
        } ?: error("no text field")
        // SetText replaces the field's whole text with the given string; the lookup above
        // guarantees the action exists, so the indexed read does not throw.
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        // Lets recomposition and any posted work finish before the list is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return reported
    }

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun findNode(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { findNode(it, match) }

    @Test
    fun aNumberIsReported() {
        assertEquals(listOf(7), type("7", limit = 10))
    }

    @Test
    fun aNumberOverTheLimitIsReportedAsTheLimit() {
        // 25 exceeds the limit of 10, so the value reported is 10, not 25.
        assertEquals(listOf(10), type("25", limit = 10))
    }

    @Test
    fun textThatIsNoNumberChangesNothing() {
        assertEquals(emptyList<Int>(), type("abc", limit = 10))
    }

    @Test
    fun anEmptiedFieldCountsAsZero() {
        // Unlike "abc", an empty field still reports a value, and that value is 0.
        assertEquals(listOf(0), type("", limit = 10))
    }
}
