/*
 * Collects NetworkState values from a flow and mirrors them into the view model's isConnected
 * state.
 */
package com.alritor.crewtracksandroid.ui.settings;

import kotlinx.coroutines.flow.FlowCollector;

import app.actions.NetworkState;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ConnectionStateCollector implements FlowCollector<Object> {
    public final NotificationSettingsViewModel viewModel;

    @Override
    public Object emit(Object o, Continuation<? super Unit> continuation) {
        NetworkState state = (NetworkState) o;
        // Only Connected yields true, and every other state, including null, sets false.
        viewModel.isConnected.setValue(state == NetworkState.Connected);
        return Unit.INSTANCE;
    }

    public ConnectionStateCollector(NotificationSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
