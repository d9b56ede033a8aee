/*
 * Wraps a Realm, timelog and callback as a function of one Integer choice. It forwards all four to
 * Timelog.applyWithChoice when kind is 0, and to confirmWithChoice for any other kind.
 */
package com.alritor.crewtracksandroid.models;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import io.realm.Realm;

public final class TimelogFunction implements Function1 {
    public final int kind;
    public final Realm realm;
    public final Timelog timelog;
    public final Function0 callback;

    public TimelogFunction(Realm realm, Timelog timelog, Function0 callback, int kind) {
        this.kind = kind;
        this.realm = realm;
        this.timelog = timelog;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // Unboxing throws ClassCastException for a non-Integer argument and NullPointerException
        // for null, before any branch runs.
        int intValue = (Integer) o;
        switch (kind) {
            case 0:
                return Timelog.applyWithChoice(realm, timelog, callback, intValue);
            default:
                return Timelog.confirmWithChoice(realm, timelog, callback, intValue);
        }
    }
}
