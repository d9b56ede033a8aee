/*
 * Holds four long column indices; copy casts both arguments to E2_2, throwing ClassCastException
 * otherwise, and copies e through h from source to destination.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class E2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;

    public E2_2(int hello, boolean mutable) {
        super(hello, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        E2_2 src = (E2_2) rawSrc;
        E2_2 dst = (E2_2) rawDst;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
    }
}
