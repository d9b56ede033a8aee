package com.alritor.crewtracksandroid.models;

import functions.Callback;
import functions.Function0;

import io.realm.V_2;

/**
 * Callback taking an Integer choice; kind 0 applies it to the timelog, any other kind confirms it.
 */
public final class TimelogFunction implements Callback {
    public final int kind;
    public final V_2 realm;
    public final Timelog timelog;
    public final Function0 callback;

    public TimelogFunction(V_2 realm, Timelog timelog, Function0 callback, int kind) {
        this.kind = kind;
        this.realm = realm;
        this.timelog = timelog;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        int kind = this.kind;
        // Unboxing throws if the argument is null or not an Integer.
        int intValue = (Integer) o;
        switch (kind) {
            case 0:
                return Timelog.applyWithChoice(realm, timelog, callback, intValue);
            default:
                return Timelog.confirmWithChoice(realm, timelog, callback, intValue);
        }
    }
}
