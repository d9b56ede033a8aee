package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The place a page header keeps for the sync state when it shows no title; it takes the space it
 * is given.
 */
@Composable
fun SyncStatus(modifier: Modifier = Modifier) {
    Box(modifier)
}
