/*
 * Collects BasicAlertDialogResourceStrings from a flow and shows each one in a new
 * MessageDialogFragment through the fragment's showDialog.
 */
package com.alritor.crewtracksandroid.ui.settings;

import kotlinx.coroutines.flow.FlowCollector;

import app.dialog.BasicAlertDialogResourceStrings;
import app.dialog.MessageDialogFragment;

import kotlin.coroutines.Continuation;

public final class SettingsStateCollector implements FlowCollector {
    public final SettingsFragment fragment;

    @Override
    public Object emit(Object o, Continuation continuation) {
        BasicAlertDialogResourceStrings strings = (BasicAlertDialogResourceStrings) o;
        // A new dialog is built for each emission, so repeated values show repeated dialogs.
        MessageDialogFragment dialog = new MessageDialogFragment(strings);
        fragment.showDialog(dialog);
        return kotlin.Unit.INSTANCE;
    }

    public SettingsStateCollector(SettingsFragment fragment) {
        this.fragment = fragment;
    }
}
