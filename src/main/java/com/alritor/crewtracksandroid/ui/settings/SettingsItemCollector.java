/*
 * Collects page ids from a flow and, when an id matches an entry in SettingsOptions.items, asks
 * the fragment to navigate to that page.
 */
package com.alritor.crewtracksandroid.ui.settings;

import kotlinx.coroutines.flow.FlowCollector;

import android.util.DisplayMetrics;

import java.util.Iterator;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SettingsItemCollector implements FlowCollector {
    public final SettingsFragment fragment;

    @Override
    public Object emit(Object o, Continuation continuation) {
        int intValue = ((Number) o).intValue();
        Iterator iterator = ((Iterable) SettingsOptions.items).iterator();
        Object option;
        // Linear search that stops at the first page whose id equals the value, or leaves option
        // null when the list runs out.
        do {
            if (!iterator.hasNext()) {
                option = null;
                break;
            }
            option = iterator.next();
        } while (((SettingsPage) option).getId() != intValue);
        SettingsPage settingOption = (SettingsPage) option;
        // An id with no matching page is ignored.
        if (settingOption != null) {
            SettingsFragment fragment = this.fragment;
            DisplayMetrics displayMetrics = fragment.getResources().getDisplayMetrics();
            // True when the width exceeds 600 dp: for example, 1600 px at density 2.0 is 800 dp,
            // which gives true.
            fragment.navigateToPage(settingOption, displayMetrics.widthPixels / displayMetrics.density > 600.0F);
        }
        return Unit.INSTANCE;
    }

    public SettingsItemCollector(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
