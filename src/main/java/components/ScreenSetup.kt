package components

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

/**
 * Called first by a page's content: the window resizes for the soft keyboard while the page is
 * shown, so its fields and footer buttons stay in view.
 */
@Composable
fun ScreenSetup() {
    val window = (LocalContext.current as? Activity)?.window
    DisposableEffect(window) {
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        onDispose { }
    }
}
