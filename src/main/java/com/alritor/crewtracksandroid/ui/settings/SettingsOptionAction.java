package com.alritor.crewtracksandroid.ui.settings;

import functions.Callback;
import functions.Function0;

import app.sync.ScreenActionLambda;

import base.Unit;

/**
 * Zero-argument action that passes its bound option to the callback.
 */
public final class SettingsOptionAction implements Function0 {
    public final Callback callback;
    public final SettingOption option;

    public SettingsOptionAction(ScreenActionLambda callback, SettingOption option) {
        this.callback = callback;
        this.option = option;
    }

    @Override
    public Object invoke() {
        callback.invoke(option);
        return Unit.INSTANCE;
    }
}
