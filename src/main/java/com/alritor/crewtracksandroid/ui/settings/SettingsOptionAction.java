/*
 * Binds one SettingOption to a callback, so a no-argument invoke passes the option on and returns
 * Unit, dropping the callback's own result.
 */
package com.alritor.crewtracksandroid.ui.settings;

import kotlin.jvm.functions.Function1;
import com.alritor.crewtracksandroid.network.messages.NotificationSettingsResponse.SettingOption;
import kotlin.jvm.functions.Function0;

import app.sync.ScreenActionLambda;

import kotlin.Unit;

public final class SettingsOptionAction implements Function0 {
    public final Function1 callback;
    public final SettingOption option;

    /**
     * Takes a ScreenActionLambda but stores it as a Function1, which is all invoke needs.
     */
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
