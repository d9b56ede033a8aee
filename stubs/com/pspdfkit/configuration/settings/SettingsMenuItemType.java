// Stand-in for the PSPDFKit SDK's enum com.pspdfkit.configuration.settings.SettingsMenuItemType.
package com.pspdfkit.configuration.settings;

public enum SettingsMenuItemType { PAGE_TRANSITION, PAGE_LAYOUT, SCROLL_DIRECTION, THEME, SCREEN_AWAKE, PRESETS }
