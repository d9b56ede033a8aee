/*
 * Holds three long column indices; copy casts both arguments to G2_2 and assigns e, f and g from
 * source to destination.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public final class G2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;

    public G2_2(int hello, boolean mutable) {
        super(hello, mutable);
    }

    @Override
    public final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
        G2_2 src = (G2_2) rawSrc;
        G2_2 dst = (G2_2) rawDst;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;
    }
}
