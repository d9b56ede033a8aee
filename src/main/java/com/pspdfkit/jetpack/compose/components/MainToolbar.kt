/*
 * Draws a Compose top app bar for a PDF document and splits the menu configuration's default item
 * ids into icons shown in the bar and an overflow dropdown. MainToolbar collects the configuration
 * from the DocumentState as Compose state, so each new configuration recomputes the bar's icons
 * and redraws both the bar and the dropdown. Taps on enabled items in either place are sent by id
 * to the fragment implementation's onOptionsItemSelectedById. When the fragment reports that a
 * document has loaded, the toolbar asks the DocumentState to update its configuration.
 */
package com.pspdfkit.jetpack.compose.components

import android.content.Context
import android.view.MenuItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pspdfkit.R
import com.pspdfkit.compose.theme.UiColorScheme
import com.pspdfkit.compose.theme.UiTheme
import com.pspdfkit.compose.theme.uiColors
import com.pspdfkit.internal.jetpack.compose.ComposePdfFragment
import com.pspdfkit.internal.ui.menu.PdfActivityMenu
import com.pspdfkit.internal.ui.menu.PdfActivityMenuConfiguration
import com.pspdfkit.internal.ui.theme.UiTheme
import com.pspdfkit.compose.theme.colors
import com.pspdfkit.jetpack.compose.interactors.DocumentState
import com.pspdfkit.jetpack.compose.utilities.ExperimentalPSPDFKitApi
import kotlinx.coroutines.launch

private const val LOG_TAG = "PSPDF.MainToolbar"

/**
 * Lists every hidden menu id as an icon followed by its title. Taps on disabled items call
 * nothing, so the menu stays open and the caller's onClick never sees that id.
 */
@Composable
private fun DropDownBox(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    configuration: PdfActivityMenuConfiguration,
    onClick: (Int) -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onDismissRequest,
        modifier = Modifier.background(UiTheme.colors.mainToolbar.popup.backgroundColor),
    ) {
        // Hidden ids are the complement of the action ids, so each default id shows up either here
        // or in the bar, never in both.
        configuration.getHiddenMenu().forEach { id ->
            DropdownMenuItem(
                onClick = {
                    if (configuration.isMenuItemEnabled(id)) {
                        onClick(id)
                    }
                },
            ) {
                // Alpha is applied as a separate image alpha here, while the bar's icons fold it
                // into the tint colour instead.
                Image(
                    painter = painterResource(id = configuration.getMenuItemIconId(id)),
                    contentDescription = configuration.getMenuItemTitle(id),
                    colorFilter = ColorFilter.tint(Color(configuration.getMenuItemIconTint(id))),
                    alpha = configuration.getMenuItemIconAlpha(id),
                )

                Spacer(Modifier.width(8.dp))

                // A null title gives an empty label, while the content description above receives
                // the null as is.
                Text(
                    text = configuration.getMenuItemTitle(id) ?: "",
                    color = UiTheme.colors.mainToolbar.textColor,
                )
            }
        }
    }
}

@Composable
@ExperimentalPSPDFKitApi
public fun MainToolbar(
    modifier: Modifier = Modifier,
    documentState: DocumentState,
    colorScheme: UiColorScheme = uiColors,
    title: (@Composable (title: String) -> Unit)? = null,
    navigationIcon: @Composable (tint: Color) -> Unit = {},
    actions: @Composable RowScope.(tint: Color) -> Unit = {},
) {
    val context = LocalContext.current
    val coroutine = rememberCoroutineScope()
    // The dropdown and the overflow button share this flag; dismissing the dropdown or choosing an
    // item sets it back to false.
    var expanded by remember { mutableStateOf(false) }
    val configuration by documentState.configurationState.collectAsState()
    // Keyed on the current title, so the state is rebuilt whenever getTitle returns a different
    // value on recomposition; a null title becomes an empty string.
    var titleName by remember(documentState.getTitle()) {
        mutableStateOf(documentState.getTitle() ?: "")
    }
    // Keyed on the configuration object, so the action ids are filtered again only when a new
    // configuration arrives.
    val actionIcons by remember(configuration) {
        mutableStateOf(configuration.getActionMenu())
    }

    // Runs once while MainToolbar stays in composition. The fragment must be a ComposePdfFragment,
    // or the cast throws.
    LaunchedEffect(Unit) {
        (documentState.fragment as ComposePdfFragment).setOnDocumentLoadedCallback {
            // Launched in the remembered scope, so the update is tied to MainToolbar's lifetime
            // and is cancelled when the toolbar leaves composition.
            coroutine.launch {
                documentState.updateConfiguration()
            }
        }
    }

    // Every UiTheme.colors lookup below resolves against the colorScheme passed in.
    UiTheme(colorScheme) {
        // Anchors the overflow dropdown to the top end of the toolbar.
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopEnd,
        ) {
            Box(modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.TopEnd)) {
                DropDownBox(
                    expanded = expanded,
                    onDismissRequest = {
                        expanded = false
                    },
                    configuration = configuration,
                    onClick = {
                        expanded = false
                        documentState.fragment.implementation.onOptionsItemSelectedById(it)
                    },
                )
            }
        }

        TopAppBar(
            title = {
                if (title != null) {
                    // A caller-supplied title slot takes precedence. Otherwise the title text
                    // appears only when the resource boolean is true, and the title area stays
                    // empty when it is false.
                    title(titleName)
                } else if (context.resources.getBoolean(R.bool.pspdf__display_document_title_in_actionbar)) {
                    Text(
                        text = titleName,
                        color = UiTheme.colors.mainToolbar.textColor,
                    )
                }
            },
            navigationIcon = {
                navigationIcon(Color(configuration.menuItemIconTint))
            },
            actions = {
                for (id in actionIcons) {
                    // Disabled items ignore taps. The icon alpha goes into the tint colour, so an
                    // alpha of 0.5 draws the icon with a half-transparent tint.
                    IconButton(
                        onClick = {
                            if (configuration.isMenuItemEnabled(id)) {
                                documentState.fragment.implementation.onOptionsItemSelectedById(id)
                            }
                        },
                    ) {
                        Icon(
                            painter = painterResource(id = configuration.getMenuItemIconId(id)),
                            contentDescription = configuration.getMenuItemTitle(id),
                            tint = Color(configuration.getMenuItemIconTint(id)).copy(alpha = configuration.getMenuItemIconAlpha(id)),
                        )
                    }
                }

                actions.invoke(this, Color(configuration.menuItemIconTint))

                // Toggles the overflow dropdown.
                IconButton(
                    onClick = {
                        expanded = !expanded
                    },
                ) {
                    // Uses the configuration's general tint with no per-item alpha. The button
                    // appears even when the hidden list is empty.
                    Icon(
                        imageVector = Icons.Filled.MoreVert,
                        contentDescription = null,
                        tint = Color(configuration.menuItemIconTint),
                    )
                }
            },
            backgroundColor = UiTheme.colors.mainToolbar.backgroundColor,
        )
    }
}

/**
 * Keeps the default order and selects only the ids marked SHOW_AS_ACTION_ALWAYS.
 */
private fun PdfActivityMenu.Configuration.getActionMenu(): List<Int> {
    return defaultMenuItemIds.filter { getShowAsAction(it) == MenuItem.SHOW_AS_ACTION_ALWAYS }
}

/**
 * Takes every id that is not SHOW_AS_ACTION_ALWAYS, including ids marked if-room or never, so the
 * two lists split the default ids between them.
 */
private fun PdfActivityMenu.Configuration.getHiddenMenu(): List<Int> {
    return defaultMenuItemIds.filter { getShowAsAction(it) != MenuItem.SHOW_AS_ACTION_ALWAYS }
}
