package app.widgets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.ThemeColors
import com.alritor.crewtracksandroid.R

/** The small pencil that marks a row as editable. */
@Composable
fun EditableIcon(modifier: Modifier = Modifier) =
    Icon(painterResource(R.drawable.ic_edit_small), contentDescription = null, modifier = modifier, tint = ThemeColors.onSurface)
