package app.ui.screens

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Holds a dialog part sized by [modifier]; the content learns the room it gets from the constraints scope. */
@Composable
fun DialogContainer(modifier: Modifier, content: @Composable BoxWithConstraintsScope.() -> Unit) {
    BoxWithConstraints(modifier = modifier) { content() }
}
