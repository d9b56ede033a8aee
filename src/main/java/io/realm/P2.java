/*
 * Extends ColumnInfo with two long slots, e and f. copy casts both arguments to P2 and copies both
 * slots from other into dest.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class P2 extends ColumnInfo {
    public long e;
    public long f;


    @Override
    public final void copy(ColumnInfo other, ColumnInfo dest) {
        final P2 src = (P2) other;
        final P2 dst = (P2) dest;
        dst.e = src.e;
        dst.f = src.f;
    }



    public P2(int num, boolean isMutable) {
        super(num, isMutable);
    }
}
