/*
 * Supplies the content of an animated region as a three-argument function: it casts the second
 * argument to a composer, builds a modifier from fillMaxWidth and size, keeps one SelectorLambda
 * per page edge, and passes both to ArchivedReportsCard.Content before returning oa.K_2.a.
 */
package app.ui.compose2

import androidx.compose.ui.Modifier
import app.ui.lambdas.SelectorLambda
import app.ui2.ArchivedReportsCard

/** Content shown inside an AnimatedVisibility: the archived reports card. */
class AnimatedVisibilityLambda(
    val size: Float,
    val pageEdge: PageEdge
) : Ca.q_2 {
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        o as U.g0_2
        val composer = o1 as o0.p_2?
        (o2 as Number).toInt()
        val modifier = androidx.compose.foundation.layout.g_2.c(
            androidx.compose.foundation.layout.g_2.`fillMaxWidth$default`(Modifier.Companion, 0.0f, 1, null),
            size
        )
        val composerImpl = composer as o0.w_2
        composerImpl.W(28085309)
        val edge = pageEdge
        val changed = composerImpl.g(edge)
        var onArchive = composerImpl.K()
        // Remembered callback, recreated only when the page edge changes.
        if (changed || onArchive == o0.o_2.a) {
            // A fresh callback carries selector 7 together with the current edge value.
            onArchive = SelectorLambda(edge, 7)
            composerImpl.i0(onArchive)
        }
        val callback = onArchive as Ca.l_2
        composerImpl.t(false)
        ArchivedReportsCard.Content(modifier, callback, composerImpl, 0)
        return oa.K_2.a
    }
}
