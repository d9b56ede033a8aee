/*
 * Extends ColumnInfo with four long slots, e through h. copy casts both arguments to O2_2 and
 * moves all four values from other into dest.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class O2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;


    @Override
    public final void copy(ColumnInfo other, ColumnInfo dest) {
        final O2_2 src = (O2_2) other;
        final O2_2 dst = (O2_2) dest;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
    }



    public O2_2(int num, boolean isMutable) {
        super(num, isMutable);
    }
}
