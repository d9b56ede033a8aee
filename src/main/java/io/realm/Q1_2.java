/*
 * Extends ColumnInfo with five long slots, e through i. copy casts both arguments to Q1_2,
 * throwing ClassCastException on a mismatch, and then overwrites all five in dest.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class Q1_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;


    @Override
    public final void copy(ColumnInfo other, ColumnInfo dest) {
        final Q1_2 src = (Q1_2) other;
        final Q1_2 dst = (Q1_2) dest;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
        dst.i = src.i;
    }



    public Q1_2(int num, boolean isMutable) {
        super(num, isMutable);
    }
}
