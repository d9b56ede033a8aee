/*
 * Maps settings enums and the current SettingsState to drawable and string resource IDs for the
 * settings menu. Icons and labels for an item depend on the option values currently held in the
 * state. Menu types these functions do not handle get 0 instead of a resource, so callers must
 * check for it.
 */
package com.pspdfkit.ui.settings.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.pspdfkit.R
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.ui.settings.SettingsState

/**
 * Every direction other than HORIZONTAL falls through to the vertical icon.
 */
@get:DrawableRes
internal val PageScrollDirection.icon: Int
    get() = when(this) {
        PageScrollDirection.HORIZONTAL -> R.drawable.pspdf__ic_settings_horizontal
        else -> R.drawable.pspdf__ic_settings_vertical
    }

/**
 * PER_PAGE ignores the direction. Any other mode picks a continuous icon by the state's scroll
 * direction; for example, CONTINUOUS with HORIZONTAL gives the continuous horizontal icon.
 */
@DrawableRes
internal fun SettingsState.getDirectionIcon(it: PageScrollMode):Int {
    return when (it) {
        PageScrollMode.PER_PAGE -> R.drawable.pspdf__ic_settings_jump
        else -> when (options.scrollDirection) {
            PageScrollDirection.HORIZONTAL -> R.drawable.pspdf__ic_settings_continuous_horizontal
            else -> R.drawable.pspdf__ic_settings_continuous_vertical
        }
    }
}

@DrawableRes
internal fun PageLayoutMode.getIcon(): Int {
    return when (this) {
        PageLayoutMode.SINGLE -> R.drawable.pspdf__ic_settings_single_layout
        PageLayoutMode.DOUBLE -> R.drawable.pspdf__ic_settings_double_layout
        else -> R.drawable.pspdf__ic_settings_automatic_layout
    }
}
/**
 * The label names the option currently selected for the given item; for example, PAGE_LAYOUT with
 * DOUBLE gives the double label. Any other item type, such as SCREEN_AWAKE, returns 0.
 */
@StringRes
internal fun SettingsState.getLabel(type: SettingsMenuItemType): Int {
    return when (type) {
        SettingsMenuItemType.PAGE_TRANSITION -> when (options.scrollMode) {
            PageScrollMode.PER_PAGE -> R.string.pspdf__settings_menu_jump
            else -> R.string.pspdf__settings_menu_continuous
        }
        SettingsMenuItemType.PAGE_LAYOUT -> when (options.layoutMode) {
            PageLayoutMode.SINGLE -> R.string.pspdf__settings_menu_single
            PageLayoutMode.DOUBLE -> R.string.pspdf__settings_menu_double
            else -> R.string.pspdf__settings_menu_auto
        }
        SettingsMenuItemType.SCROLL_DIRECTION -> when (options.scrollDirection) {
            PageScrollDirection.HORIZONTAL -> R.string.pspdf__settings_menu_horizontal
            else -> R.string.pspdf__settings_menu_vertical
        }
        else -> 0
    }
}

/**
 * Only three item types have a title; any other type returns 0.
 */
@get:StringRes
internal val SettingsMenuItemType.title: Int
    get() = when (this) {
        SettingsMenuItemType.PAGE_TRANSITION -> R.string.pspdf__settings_menu_page_transition
        SettingsMenuItemType.PAGE_LAYOUT -> R.string.pspdf__settings_menu_page_layout
        SettingsMenuItemType.SCROLL_DIRECTION -> R.string.pspdf__settings_menu_scroll_direction
        else -> 0
    }
