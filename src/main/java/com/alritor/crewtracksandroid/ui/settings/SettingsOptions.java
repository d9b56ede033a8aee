package com.alritor.crewtracksandroid.ui.settings;

import java.util.List;

import collections.ArrayUtils;

/**
 * The fixed setting options, ids 1 to 3, searched by id when chosen.
 */
public abstract class SettingsOptions {
    public static final List items = ArrayUtils.listOf(new SettingOption[]{new SettingOption(1, 2131952296, true), new SettingOption(2, 2131952318, true),
            new SettingOption(3, 2131952320, true)});
}
