/*
 * A coroutine body that asks the PendingNotificationSync singleton to refresh notifications and
 * then completes. create ignores the scope and builds a new instance with arity 2. invoke creates
 * one and runs invokeSuspend directly, which returns Unit without suspending.
 */
package com.alritor.crewtracksandroid.ui.settings;

import kotlin.jvm.functions.Function2;

import app.sync.PendingNotificationSync;

import kotlin.ResultKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new SettingsCoroutine(2, continuation);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        SettingsCoroutine coroutine = (SettingsCoroutine) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, so the refresh is skipped.
        ResultKt.throwOnFailure(o);
        PendingNotificationSync sync = PendingNotificationSync.INSTANCE;
        sync.refreshNotifications();
        return Unit.INSTANCE;
    }

    /**
     * The arity i is passed on to SuspendLambda, and create always passes 2.
     */
    public SettingsCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }
}
