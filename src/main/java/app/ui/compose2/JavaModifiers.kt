@file:JvmName("JavaModifiers")

package app.ui.compose2

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.dp

// Modifiers taking dp values, for the compiled Java classes: Kotlin gives the library's own forms
// names with a hash suffix that Java can't call.

/** [modifier] with [all] dp of padding on each side. */
fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

/** [modifier] moved by [x] and [y] dp. */
fun offset(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

/** Where the pointer of [change] is now, along x in px. */
fun positionX(change: PointerInputChange): Float = change.position.x
