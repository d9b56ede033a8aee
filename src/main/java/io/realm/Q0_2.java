/*
 * Extends ColumnInfo with four long slots, e through h. copy casts both arguments to Q0_2 and
 * moves every slot's value from other into dest.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class Q0_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;


    @Override
    public final void copy(ColumnInfo other, ColumnInfo dest) {
        final Q0_2 src = (Q0_2) other;
        final Q0_2 dst = (Q0_2) dest;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
    }



    public Q0_2(int num, boolean isMutable) {
        super(num, isMutable);
    }
}
