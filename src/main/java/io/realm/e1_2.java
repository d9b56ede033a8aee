/*
 * Holds twelve long column keys and copies all of them from one instance to another, overwriting
 * the target's values.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * Column keys for one model, one long per column.
 */
public final class e1_2 extends ColumnInfo
{
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long n;
    public long o;
    public long p;
    
    /**
     * Casts both arguments to e1_2, so any other ColumnInfo subclass throws ClassCastException; a
     * null source or target fails at the first field access.
     */
    @Override
    public final void copy(final ColumnInfo source, final ColumnInfo target) {
        final e1_2 from = (e1_2)source;
        final e1_2 to = (e1_2)target;
        to.e = from.e;
        to.f = from.f;
        to.g = from.g;
        to.h = from.h;
        to.i = from.i;
        to.j = from.j;
        to.k = from.k;
        to.l = from.l;
        to.m = from.m;
        to.n = from.n;
        to.o = from.o;
        to.p = from.p;
    }
    
    public e1_2(final int n, final boolean b) {
        super(n, b);
    }
}
