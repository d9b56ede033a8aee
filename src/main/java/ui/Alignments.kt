package ui

import androidx.compose.ui.Alignment

/** The alignments the compiled layouts use. */
object Alignments {
    val start: Alignment.Horizontal get() = Alignment.Start
}
