package com.alritor.crewtracksandroid.ui.settings;

import flows.FlowCollectorSink;

import app.actions.NetworkState;

import coroutines.Continuation;

import base.Unit;

/**
 * Mirrors network state into the view model as a connected flag.
 */
public final class ConnectionStateCollector implements FlowCollectorSink {
    public final NotificationSettingsViewModel viewModel;

    @Override
    public Object emit(Object o, Continuation continuation) {
        NetworkState state = (NetworkState) o;
        // Every state other than Connected counts as disconnected.
        viewModel.isConnected.setValue(state == NetworkState.Connected);
        return Unit.INSTANCE;
    }

    public ConnectionStateCollector(NotificationSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
