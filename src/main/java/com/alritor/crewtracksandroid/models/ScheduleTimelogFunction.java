/*
 * Adapts a schedule, organization, Realm, timelog and callback into a one-argument function that
 * takes an AlritorActivity and forwards everything to a static Timelog method. The constructor
 * used fixes kind: the order starting with the schedule sets 0 and leads to applyWithActivity,
 * while the order starting with the timelog sets 1 and leads to confirmWithActivity. invoke
 * returns whatever that Timelog method returns.
 */
package com.alritor.crewtracksandroid.models;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import com.alritor.crewtracksandroid.activities.AlritorActivity;

import io.realm.Realm;

public final class ScheduleTimelogFunction implements Function1 {
    /**
     * Only 0 or 1, fixed by which constructor ran and never changed afterwards.
     */
    public final int kind;
    public final Schedule schedule;
    public final Organization organization;
    public final Realm realm;
    public final Timelog timelog;
    public final Function0 callback;

    public ScheduleTimelogFunction(Schedule schedule, Organization organization, Realm realm, Timelog timelog, Function0 callback) {
        kind = 0;
        this.schedule = schedule;
        this.organization = organization;
        this.realm = realm;
        this.timelog = timelog;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                {
                    Function0 callback = this.callback;
                    // Throws ClassCastException unless the argument is a AlritorActivity.
                    AlritorActivity activity = (AlritorActivity) o;
                    return Timelog.applyWithActivity(schedule, organization, realm, timelog, callback, activity);
                }
            default:
                {
                    Function0 callback = this.callback;
                    AlritorActivity activity = (AlritorActivity) o;
                    Timelog timelog = this.timelog;
                    return Timelog.confirmWithActivity(schedule, organization, realm, timelog, callback, activity);
                }
        }
    }

    /**
     * Overload resolution picks this constructor when the timelog comes first, which sets kind to
     * 1 and routes invoke to the confirm branch.
     */
    public ScheduleTimelogFunction(Timelog timelog, Schedule schedule, Organization organization, Realm realm, Function0 callback) {
        kind = 1;
        this.timelog = timelog;
        this.schedule = schedule;
        this.organization = organization;
        this.realm = realm;
        this.callback = callback;
    }
}
