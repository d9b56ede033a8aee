/*
 * Holds five column keys, e through i, on top of ColumnInfo; copy casts both arguments to this
 * type and moves all five keys from source to destination.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class c2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;
    public long i;

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        c2_2 srcInfo = (c2_2) src;
        c2_2 dstInfo = (c2_2) dst;
        dstInfo.e = srcInfo.e;
        dstInfo.f = srcInfo.f;
        dstInfo.g = srcInfo.g;
        dstInfo.h = srcInfo.h;
        dstInfo.i = srcInfo.i;
    }

    public c2_2(int capacity, boolean mutable) {
        super(capacity, mutable);
    }
}
