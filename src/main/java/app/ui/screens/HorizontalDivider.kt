package app.ui.screens

import compose.compose
import androidx.compose.ui.unit.dp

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

    /** The compiled form: the modifier (bit 0 of [defaults] leaves it out), colour, thickness in dp, the composer and the changed word. */
    @JvmStatic
    fun draw(modifier: Modifier?, color: Color, thickness: Float, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        composer.compose { Divider(if (defaults and 1 == 0 && modifier != null) modifier else Modifier, color, thickness.dp) }
}
