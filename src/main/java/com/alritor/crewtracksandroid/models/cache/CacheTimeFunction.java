/*
 * Defers one of three per-date total queries until a Realm is supplied: kind 0 calls
 * CacheEquipmentTime's totalForDateWithoutEquipment, kind 1 calls CacheLabor's totalLaborForDate,
 * and any other kind calls CacheProduction's totalProductionForDate. Each receives the stored
 * amount, date and flag, followed by the realm.
 */
package com.alritor.crewtracksandroid.models.cache;

import kotlin.jvm.functions.Function1;

import io.realm.Realm;

import java.util.Date;

public final class CacheTimeFunction implements Function1 {
    public final int kind;
    public final int amount;
    public final boolean flag;
    public final Date date;

    /**
     * The caller chooses kind here, and any value other than 0 or 1 reaches the production branch,
     * like the three-argument constructor.
     */
    public CacheTimeFunction(Date date, int amount, int kind, boolean flag) {
        this.kind = kind;
        this.amount = amount;
        this.flag = flag;
        this.date = date;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    Date date = this.date;
                    Realm realm = (Realm) o;
                    return CacheEquipmentTime.Companion.totalForDateWithoutEquipment(amount, date, flag, realm);
                }
            case 1:
                {
                    Date date = this.date;
                    Realm realm = (Realm) o;
                    // Calls through the companion instance.
                    return CacheLabor.Companion.totalLaborForDate(amount, date, flag, realm);
                }
            default:
                {
                    boolean flag = this.flag;
                    Realm realm = (Realm) o;
                    return CacheProduction.Companion.totalProductionForDate(amount, this.date, flag, realm);
                }
        }
    }

    /**
     * Fixes kind at 2, which selects the production query.
     */
    public CacheTimeFunction(Date date, int amount, boolean flag) {
        kind = 2;
        this.amount = amount;
        this.date = date;
        this.flag = flag;
    }
}
