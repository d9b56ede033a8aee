package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A page's content in a box filling the page, after the page's ScreenSetup. */
@Composable
fun PageContainer(content: @Composable BoxScope.() -> Unit) {
    ScreenSetup()
    Box(Modifier.fillMaxSize(), content = content)
}
