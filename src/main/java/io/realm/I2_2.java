/*
 * Holds four long column indices; copy casts both arguments to I2_2 and assigns e through h from
 * source to destination, touching no base class state in this method.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class I2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;
    public long h;

    public I2_2(int hello, boolean mutable) {
        super(hello, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        I2_2 src = (I2_2) rawSrc;
        I2_2 dst = (I2_2) rawDst;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
        dst.h = src.h;
    }
}
