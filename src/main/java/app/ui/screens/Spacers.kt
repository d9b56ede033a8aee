package app.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Empty space of the size [modifier] gives, in a lazy list item. */
@Composable
fun ItemSpacer(modifier: Modifier) = Spacer(modifier)

/** Empty space of the size [modifier] gives, between stacked content. */
@Composable
fun VerticalSpacer(modifier: Modifier) = Spacer(modifier)

/** Empty space that takes the share of a row's width that [modifier] (a weight) gives it. */
@Composable
fun FlexSpacer(modifier: Modifier) = Spacer(modifier)
