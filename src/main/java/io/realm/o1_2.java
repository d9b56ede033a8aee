/*
 * Adds three long column values, e, f and g, to ColumnInfo; copy casts both arguments to o1_2, so
 * another subclass fails with ClassCastException.
 */
package io.realm;

public final class o1_2
        extends io.realm.internal.ColumnInfo {
    public long e;
    public long f;
    public long g;

    @Override
    public final void copy(io.realm.internal.ColumnInfo rawSrcColumnInfo, io.realm.internal.ColumnInfo rawDstColumnInfo) {
        final o1_2 src = (o1_2) rawSrcColumnInfo;
        final o1_2 dst = (o1_2) rawDstColumnInfo;
        dst.e = src.e;
        dst.f = src.f;
        dst.g = src.g;

    }

    public o1_2(int capacity, boolean mutableColumns) {
        super(capacity, mutableColumns);
    }
}
