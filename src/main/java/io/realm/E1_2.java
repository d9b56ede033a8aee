/*
 * Holds eight long column indices, e through l, for one table's column info; copy casts both
 * arguments to E1_2, so any other ColumnInfo subtype throws ClassCastException, and copies all
 * eight from source to destination.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class E1_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;

    public E1_2(int hello, boolean mutable) {
        super(hello, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        E1_2 src = (E1_2) rawSrc;
        E1_2 dst = (E1_2) rawDst;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
        dst.i = src.i;
        dst.j = src.j;
        dst.k = src.k;
        dst.l = src.l;
    }
}
