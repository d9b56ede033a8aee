/*
 * Extends ColumnInfo with three long slots, e, f and g. copy casts both arguments to S1_2 and
 * moves all three from other into dest.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class S1_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;


    @Override
    public final void copy(ColumnInfo other, ColumnInfo dest) {
        final S1_2 src = (S1_2) other;
        final S1_2 dst = (S1_2) dest;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
    }



    public S1_2(int num, boolean isMutable) {
        super(num, isMutable);
    }
}
