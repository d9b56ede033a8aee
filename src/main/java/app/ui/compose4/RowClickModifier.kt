package app.ui.compose4

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** [modifier] made tappable, running [onClick], unless [disabled]. */
fun RowClickModifier(modifier: Modifier, disabled: Boolean, onClick: () -> Unit): Modifier = modifier.clickable(enabled = !disabled, onClick = onClick)
