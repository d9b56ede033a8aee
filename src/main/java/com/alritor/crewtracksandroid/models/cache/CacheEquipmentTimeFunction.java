/*
 * Captures a date, two ints and a flag, and when called with a Realm returns
 * CacheEquipmentTime.Companion.totalForDateWithEquipment for them.
 */
package com.alritor.crewtracksandroid.models.cache;

import kotlin.jvm.functions.Function1;

import io.realm.Realm;

import java.util.Date;

public final class CacheEquipmentTimeFunction implements Function1 {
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
        // The argument must be a Realm realm, or the cast throws.
        Realm realm = (Realm) o;
        // The argument order differs from the constructor's: amount, offset and flag come first,
        // then the date and the realm.
        return CacheEquipmentTime.Companion.totalForDateWithEquipment(amount, offset, flag, date, realm);
    }
}
