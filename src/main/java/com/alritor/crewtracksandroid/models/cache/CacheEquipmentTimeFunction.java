package com.alritor.crewtracksandroid.models.cache;

import functions.Callback;

import io.realm.V_2;

import java.util.Date;

/**
 * Callback that totals equipment time for a date, using the realm passed at invoke.
 */
public final class CacheEquipmentTimeFunction implements Callback {
    public final int amount;
    public final int offset;
    public final boolean flag;
    public final Date date;

    public CacheEquipmentTimeFunction(Date date, int amount, int offset, boolean flag) {
        this.amount = amount;
        this.offset = offset;
        this.flag = flag;
        this.date = date;
    }

    @Override
    public final Object invoke(Object o) {
        Date date = this.date;
        // The argument must be a V_2 realm, or the cast throws.
        V_2 realm = (V_2) o;
        return CacheEquipmentTime.Companion.totalForDateWithEquipment(amount, offset, flag, date, realm);
    }
}
