package com.alritor.crewtracksandroid.ui.settings

/** The settings page's model: one class under two names (the notification settings are its main page). */
typealias SettingsViewModel = NotificationSettingsViewModel

/** A settings page line (id, title, selected). */
typealias SettingOption = SettingsPage

/** The notification delivery channels (app push, email). */
typealias NotificationChannel = NotificationChannelType

/** The device (about) page's data. */
typealias SettingsPageData = AboutPageData

/** The settings page list's state (ListDetailContent). */
typealias SettingsViewModelState = List<SettingOption>

/** A page row of the settings list (SettingOptionItem). */
typealias SelectableOption = SettingsPage

/** The opt-in channel of a notification setting (compiled lambdas name it so). */
typealias OptInType = NotificationChannelType
