package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** Full-width divider lines of the given colour and thickness, for the compiled composable classes. */
object HorizontalDivider {
    @JvmStatic @JvmName("Divider") @Composable
    fun Divider(modifier: Modifier = Modifier, color: Color, thickness: Dp) =
        androidx.compose.material3.HorizontalDivider(modifier, thickness, color)

    @JvmStatic @JvmName("Primary") @Composable
    fun Primary(modifier: Modifier = Modifier, color: Color, thickness: Dp) = Divider(modifier, color, thickness)

    @JvmStatic @JvmName("Secondary") @Composable
    fun Secondary(modifier: Modifier = Modifier, color: Color, thickness: Dp) = Divider(modifier, color, thickness)
}
