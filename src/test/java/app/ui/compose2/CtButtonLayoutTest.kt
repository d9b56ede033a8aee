/*
 * Checks how CtButtonLayout places two fixed-size boxes by rendering it in a bare
 * ComponentActivity and reading the boxes' bounds from the Compose semantics tree. layOut composes
 * the footer and idles the main looper so composition and layout run. It then walks the views to
 * the Compose root with findRoot and searches the unmerged semantics tree by test tag with
 * findNode. A 300dp footer holds both 100dp boxes (200dp) in one row. At 150dp only one box fits
 * per row, so the tests expect them stacked and left-aligned.
 */
package app.ui.compose2

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.alritor.crewtracksandroid.AppTestRunner
import org.robolectric.Shadows.shadowOf

/** A dialog's footer buttons sit side by side when they fit, and stack when they don't. */
@RunWith(AppTestRunner::class)
class CtButtonLayoutTest {
    /** Two 100dp buttons in a footer [footerWidth] dp wide; returns their bounds. */
    private fun layOut(footerWidth: Int): Pair<Rect, Rect> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            CtButtonLayout.render(modifier = Modifier.width(footerWidth.dp), minSize = 8f, maxSize = 8f) {
                Box(Modifier.testTag("cancel").width(100.dp).height(40.dp))
                Box(Modifier.testTag("save").width(100.dp).height(40.dp))
            }
        }
        // Without idling, the composition has not run yet, no semantics nodes exist and the tag
        // lookup fails with "no cancel button".
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.window.decorView) ?: error("no compose root")
        // The unmerged tree keeps each Box as its own node carrying its test tag; findNode returns
        // the first match in depth-first order.
        fun bounds(tag: String) = findNode(root.semanticsOwner.unmergedRootSemanticsNode) {
            it.config.getOrNull(SemanticsProperties.TestTag) == tag
        }?.boundsInRoot ?: error("no $tag button")
        return bounds("cancel") to bounds("save")
    }

    /**
     * Depth-first over the view hierarchy from the decor view; returns the first view implementing
     * RootForTest, the host setContent installed, or null when there is none.
     */
    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun findNode(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { findNode(it, match) }

    @Test
    fun buttonsThatFitShareOneRow() {
        val (cancel, save) = layOut(footerWidth = 300)
        // The 0.5 px tolerance absorbs rounding when dp are converted to pixels.
        assertEquals(cancel.top, save.top, 0.5f)
        assertTrue("save sits right of cancel", save.left >= cancel.right)
    }

    @Test
    fun buttonsTooWideForTheRowAreStacked() {
        val (cancel, save) = layOut(footerWidth = 150)
        // 150dp leaves room for one 100dp box, so the second must start at or below the first
        // one's bottom edge.
        assertTrue("save sits below cancel", save.top >= cancel.bottom)
        assertEquals(cancel.left, save.left, 0.5f)
    }
}
