/*
 * Shows a ConfirmButton whose click appends "save" to clicks and whose registered
 * DisabledHelpRegistry callback appends the labels it receives to helpShown. Each test then reads
 * or taps the button through its semantics node. showButton searches the merged tree for the node
 * whose text is "SAVE", so the "Save" label is expected to be shown upper-cased. tap invokes that
 * node's OnClick action and idles the main looper. The three tests cover an enabled button acting,
 * a disabled button with labels handing them to the help callback instead, and a disabled button
 * without labels being marked Disabled.
 */
package app.ui.compose4

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.controls.ButtonColor
import app.theme.ButtonLabels
import app.theme.DisabledHelpRegistry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.alritor.crewtracksandroid.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ConfirmButtonTest {
    /**
     * JUnit makes a new instance for each test, so both lists start empty in every test.
     */
    private val clicks = mutableListOf<String>()
    private val helpShown = mutableListOf<ButtonLabels>()

    @After
    fun clearRegistry() {
        // showCallback lives on a shared object, so it is reset after each test; otherwise it
        // would keep appending to this test's lists.
        DisabledHelpRegistry.showCallback = null
    }

    /** Shows one ConfirmButton labelled "Save" and returns its button node (merged semantics). */
    private fun showButton(enabled: Boolean, labels: ButtonLabels?): SemanticsNode {
        // Set before the button is shown; each call appends the labels handed to it.
        DisabledHelpRegistry.showCallback = { helpShown += it }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ConfirmButton(onClick = { clicks += "save" }, text = "Save", color = ButtonColor.Green,
                enabled = enabled, labels = labels)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView) ?: error("no compose root")
        // In the merged tree the button's text folds into the button node, so the match yields the
        // node that holds the OnClick action and the Disabled flag. joinToString flattens the list
        // of texts before comparing.
        return findNode(root.semanticsOwner.rootSemanticsNode) {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "SAVE"
        } ?: error("no button labelled SAVE")
    }

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun findNode(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { findNode(it, match) }

    private fun tap(node: SemanticsNode) {
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        // A disabled button with labels must still expose a click action, since tapping it is how
        // the help is reached.
        assertNotNull("button takes no taps", click)
        click!!.invoke()
        // Idles so that work posted by the click runs before the assertions read clicks and
        // helpShown.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anEnabledButtonRunsItsAction() {
        tap(showButton(enabled = true, labels = null))
        assertEquals(listOf("save"), clicks)
        assertTrue(helpShown.isEmpty())
    }

    @Test
    fun aDisabledButtonWithAMessageExplainsWhyInsteadOfActing() {
        val why = ButtonLabels("Cannot save", "Clock in first.")
        tap(showButton(enabled = false, labels = why))
        assertTrue(clicks.isEmpty())
        assertEquals(listOf(why), helpShown)
    }

    @Test
    fun aDisabledButtonWithoutAMessageIsDisabled() {
        val node = showButton(enabled = false, labels = null)
        // getOrNull returns null when the node lacks the Disabled property, so a non-null value
        // means the node is marked disabled.
        assertNotNull(node.config.getOrNull(SemanticsProperties.Disabled))
        assertTrue(clicks.isEmpty())
    }
}
