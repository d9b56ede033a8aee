package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** Runs [handler] on this element's pointer input, restarted whenever [key] changes. */
fun Modifier.handleInput(key: Any?, handler: PointerInputEventHandler): Modifier = pointerInput(key, handler)
