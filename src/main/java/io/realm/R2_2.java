/*
 * Extends ColumnInfo with eight long slots, e through l. copy casts both arguments to R2_2 and
 * then assigns each of the eight slots in dest from other. A slot added later needs its own line
 * in copy.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class R2_2 extends ColumnInfo {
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
        final R2_2 src = (R2_2) other;
        final R2_2 dst = (R2_2) dest;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
        dst.i = src.i;
        dst.j = src.j;
        dst.k = src.k;
        dst.l = src.l;
    }



    public R2_2(int num, boolean isMutable) {
        super(num, isMutable);
    }
}
