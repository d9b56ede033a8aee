/*
 * A coroutine body that saves one NotificationSettingsData through the view model's
 * updateNotificationSettings. create copies the captured view model and data into a fresh instance
 * for each start. invoke builds that instance and runs invokeSuspend at once, and invokeSuspend
 * returns Unit without ever suspending.
 */
package com.alritor.crewtracksandroid.ui.settings;

import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotificationSettingsSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationSettingsViewModel viewModel;
    public final NotificationSettingsData notificationData;

    public NotificationSettingsSaveCoroutine(NotificationSettingsViewModel viewModel, NotificationSettingsData data, Continuation continuation) {
        // Arity 2 matches the scope-and-continuation pair that invoke receives.
        super(2, continuation);
        this.viewModel = viewModel;
        this.notificationData = data;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new NotificationSettingsSaveCoroutine(viewModel, notificationData, continuation);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        // A new instance is made on every call, so repeated invocations each save the same
        // captured data again.
        NotificationSettingsSaveCoroutine coroutine = (NotificationSettingsSaveCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no save is attempted in that
        // case.
        kotlin.ResultKt.throwOnFailure(o);
        viewModel.updateNotificationSettings(notificationData);
        return Unit.INSTANCE;
    }
}
