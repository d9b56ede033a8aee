/*
 * Extends ColumnInfo with eight public long slots, e through l. copy overwrites each of them in
 * dest with the value from other, and both arguments must be O1_2 or the casts throw
 * ClassCastException.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class O1_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;
    public long j;
    public long k;
    public long l;


    @Override
    public final void copy(ColumnInfo other, ColumnInfo dest) {
        final O1_2 src = (O1_2) other;
        final O1_2 dst = (O1_2) dest;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
        dst.i = src.i;
        dst.j = src.j;
        dst.k = src.k;
        dst.l = src.l;
    }



    public O1_2(int num, boolean isMutable) {
        super(num, isMutable);
    }
}
