package app.ui.compose2

import androidx.compose.foundation.layout.BoxScope

/** The pane a ListDetailView's list or detail content is drawn in. */
interface ListDetailScope : BoxScope
