package interop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import binding.ViewBinding

/**
 * Shows a view binding inside Compose: the binding is inflated once with [factory] (unattached),
 * its root is placed with [modifier], and [update] runs on the binding after every recomposition.
 */
@Composable
fun <T : ViewBinding> BindingView(
    factory: (LayoutInflater, ViewGroup?, Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context -> factory(LayoutInflater.from(context), null, false).also { holder[0] = it }.root },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (holder[0] as T).update()
        },
    )
}
