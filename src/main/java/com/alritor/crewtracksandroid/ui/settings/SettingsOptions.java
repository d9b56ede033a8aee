/*
 * A fixed list of three settings pages with ids 1, 2 and 3, searched by id in
 * SettingsItemCollector.
 */
package com.alritor.crewtracksandroid.ui.settings;

import java.util.List;


public abstract class SettingsOptions {
    public static final List<SettingsPage> items = java.util.Arrays.asList(new SettingsPage[]{new SettingsPage(1, 2131952296, true), new SettingsPage(2, 2131952318, true),
            new SettingsPage(3, 2131952320, true)});
}
