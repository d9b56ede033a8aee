/*
 * Builds animated popup menus with Compose. AnimatedPopup wraps a Popup around AnimatedVisibility
 * and keeps that Popup composed while its exit transition runs. PopupMenu reads visibility, offset
 * and items from a PopupMenuState and drives two AnimatedPopups with them: a fading main menu
 * placed by MenuPositionProvider, and a vertically expanding drop-down placed by
 * DropDownPositionProvider at an anchor that the main provider's callback writes into local state.
 * The local showDropDown flag keeps the two apart, because the main menu can be expanded only
 * while it is false and the drop-down only while it is true.
 */
package com.pspdfkit.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

/**
 * Shows content in a Popup placed by popupPositionProvider and animates it in and out with the
 * given enter and exit transitions, driven by expanded.
 */
@Composable
public fun AnimatedPopup(
    modifier: Modifier = Modifier,
    properties: PopupProperties = PopupProperties(),
    expanded: Boolean,
    popupPositionProvider: PopupPositionProvider,
    onDismiss: (() -> Unit)? = null,
    enter: EnterTransition = fadeIn(),
    exit: ExitTransition = fadeOut(),
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // Remembered so the animation progress survives recomposition, and it starts hidden so the
    // first time expanded is true the enter transition plays instead of content appearing at once.
    val transitionState = remember { MutableTransitionState(false) }
    // Reassigned on every recomposition, so each change of expanded starts the matching enter or
    // exit animation.
    transitionState.targetState = expanded
    // Keep the popup in the composition until the exit animation has finished.
    if (transitionState.currentState || transitionState.targetState || !transitionState.isIdle) {
        Popup(
            popupPositionProvider = popupPositionProvider,
            onDismissRequest = onDismiss,
            properties = properties
        ) {
            // Shares transitionState with the check above, so visibility and the Popup's lifetime
            // stay in step.
            AnimatedVisibility(
                visibleState = transitionState,
                modifier = modifier,
                enter = enter,
                exit = exit,
                content = content
            )
        }
    }
}

@Composable
public fun PopupMenu(
    popupMenuState: PopupMenuState,
    appearance: PopupMenuAppearance = PopupMenuAppearance.default(),
    onDismiss: () -> Unit = {}
) {
    val show = popupMenuState.showPopup
    val offset = popupMenuState.offset
    val items = popupMenuState.items
    val elevation = appearance.elevation
    val colors = appearance.colors
    val animationDuration = appearance.animationDuration

    var showDropDown by remember { mutableStateOf(false) }
    var overFlowItemCount by remember { mutableIntStateOf(0) }
    var dropDownAnchor by remember { mutableStateOf(IntOffset.Zero) }
    // itemsList and popupOffset copy the state only while show is true, so when the menu closes
    // the exit animation still uses the last items and position instead of new values.
    var itemsList by remember { mutableStateOf(items) }
    var popupOffset by remember { mutableStateOf(offset) }
    if (show) {
        popupOffset = offset
        itemsList = items
    }

    // The padding reserves room for the drawn shadow, mostly below the box. With an elevation of
    // 4.dp it is 8dp at start and end, 4dp on top and 16dp at the bottom.
    val shadowModifier = Modifier
        .padding(
            start = elevation.times(2),
            top = elevation,
            end = elevation.times(2),
            bottom = elevation.times(4)
        )
        .shadow(elevation, shape = appearance.shape)

    val backgroundColor = colors.backgroundColor
    val foregroundColor = colors.foregroundColor

    // Hidden while the drop-down is open. When showDropDown goes back to false and show is still
    // true, it expands again.
    AnimatedPopup(
        properties = PopupProperties(clippingEnabled = false),
        expanded = show && !showDropDown,
        popupPositionProvider = MenuPositionProvider(popupOffset) { dropDownAnchor = it },
        onDismiss = { onDismiss() },
        enter = fadeIn(animationSpec = tween(appearance.animationDuration)),
        exit = fadeOut(animationSpec = tween(appearance.animationDuration))
    ) {
        Box(
            modifier = shadowModifier
                .background(
                    color = backgroundColor,
                    shape = appearance.shape
                )
                .padding(
                    start = appearance.containerHorizontalPadding,
                    end = appearance.containerHorizontalPadding
                )
        ) {}
    }

    AnimatedPopup(
        expanded = showDropDown,
        popupPositionProvider = DropDownPositionProvider(dropDownAnchor),
        onDismiss = {
            onDismiss()
            showDropDown = false
        },
        enter = expandVertically(animationSpec = tween(animationDuration), expandFrom = Alignment.Top) +
            fadeIn(animationSpec = tween(animationDuration)),
        exit = shrinkVertically(animationSpec = tween(animationDuration), shrinkTowards = Alignment.Top) +
            fadeOut(animationSpec = tween(animationDuration))
    ) {
        Box(
            modifier = shadowModifier
                .background(
                    color = backgroundColor,
                    shape = appearance.shape
                )
                .padding(
                    start = appearance.containerHorizontalPadding,
                    end = appearance.containerHorizontalPadding
                )
        ) {
            // takeLast returns the last overFlowItemCount entries, so 5 items with a count of 2
            // give items 4 and 5. A count of 0 gives an empty list, and a count above the size
            // gives the whole list.
            val overflowItems = itemsList.takeLast(overFlowItemCount)
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
            ) {
                overflowItems.forEach { item ->
                    TextButton(
                        onClick = {
                            showDropDown = false
                            onDismiss()
                            item.action()
                        },
                        modifier = Modifier
                            .widthIn(min = 1.dp)
                            .align(Alignment.Start)
                    ) {
                        Text(text = item.text, style = LocalTextStyle.current.copy(color = foregroundColor))
                    }
                }
                // The back button only clears showDropDown, which lets the main menu expand again
                // if show is still true.
                TextButton(
                    onClick = { showDropDown = false },
                    modifier = Modifier
                        .widthIn(min = 1.dp)
                        .align(Alignment.Start)
                ) {
                    Icon(
                        painter = rememberVectorPainter(image = Icons.AutoMirrored.Filled.ArrowBack),
                        contentDescription = null,
                        modifier = Modifier,
                        tint = foregroundColor
                    )
                }
            }
        }
    }
}
